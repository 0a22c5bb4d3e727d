/*
 * Base for crop choices that pairs an id with an icon resource and a label that getLabel resolves
 * as a string resource through the given Context.
 */
package ixvelio.app.remove.screen.photoeditor.crop;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public abstract class CropOption {

    public final String id;
    public final int labelRes;
    public final int iconRes;

    public CropOption(int labelRes, String id, int iconRes) {
        this.id = id;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public String getId() {
        return this.id;
    }

    public String getLabel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Resolves labelRes as a string resource. FixedRatio passes -1 here and overrides this
        // method.
        String string = context.getString(this.labelRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
