/*
 * Immutable UI action that carries a crop rectangle. It is compared and hashed by that rectangle
 * alone, so two actions with equal rects are equal.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.graphics.Rect;

import app.uistate.UiAction;
import kotlin.jvm.internal.Intrinsics;

public final class CropBitmap implements UiAction {
    public final Rect rect;

    public CropBitmap(Rect rect) {
        this.rect = rect;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CropBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rect, ((CropBitmap) obj).rect)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Rect rect = this.rect;
        // A null rect hashes to 0, which matches equals, where two null rects count as equal.
        return rect == null ? 0 : rect.hashCode();
    }

    public final String toString() {
        return "CropBitmap(rect=" + this.rect + ")";
    }
}
