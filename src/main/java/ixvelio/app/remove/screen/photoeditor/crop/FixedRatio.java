/*
 * Crop choice for a fixed aspect ratio whose label comes from its two ratio numbers instead of a
 * string resource. It keeps its own copies of id and icon, which the overridden getters, equals,
 * hashCode and toString read.
 */
package ixvelio.app.remove.screen.photoeditor.crop;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class FixedRatio extends CropOption {

    public final String id;
    public final int iconRes;
    public final int aspectRatioX;
    public final int aspectRatioY;

    public FixedRatio(String id, int iconRes, int aspectRatioX, int aspectRatioY) {
        // -1 fills the base label-resource slot, which this class never reads because getLabel is
        // overridden.
        super(-1, id, iconRes);
        this.id = id;
        this.iconRes = iconRes;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    @Override
    public final int getIconRes() {
        return iconRes;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final String getLabel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Example: aspectRatioX 16 and aspectRatioY 9 give "16:9". The context is checked for null
        // but otherwise unused.
        return aspectRatioX + ":" + aspectRatioY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FixedRatio)) {
            return false;
        }
        FixedRatio fixedRatio = (FixedRatio) other;
        // Null-safe id comparison, followed by exact matches on the icon and both ratio numbers.
        if (!Intrinsics.areEqual(this.id, fixedRatio.id)) {
            return false;
        }
        if (this.iconRes != fixedRatio.iconRes) {
            return false;
        }
        if (this.aspectRatioX != fixedRatio.aspectRatioX) {
            return false;
        }
        return this.aspectRatioY == fixedRatio.aspectRatioY;
    }

    @Override
    public final int hashCode() {
        // Combines id, iconRes and both ratio numbers with factor 31, the same fields equals
        // compares.
        int idHash = this.id.hashCode();
        int partial = (idHash * 31) + this.iconRes;
        return (((partial * 31) + this.aspectRatioX) * 31) + this.aspectRatioY;
    }

    @Override
    public final String toString() {
        return "FixedRatio(id=" + this.id + ", iconRes=" + this.iconRes + ", aspectRatioX=" + this.aspectRatioX + ", aspectRatioY=" + this.aspectRatioY + ")";
    }
}
