/*
 * Rebuilds ResizeActivity.ResizeData from a parcel by reading an aspect ratio, then a background
 * item, then a Uri, so the writing side must use the same order.
 */
package ixvelio.app.remove.melvovan.screen.editor.resize;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.melvovan.data.template.AspectRatio;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem;

public final class ResizeDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        Intrinsics.checkNotNullParameter(source, "parcel");
        // readParcelable can yield null, so the Uri passed on may be null.
        return new ResizeActivity.ResizeData(AspectRatio.CREATOR.createFromParcel(source), EditorMenuBackgroundItem.CREATOR.createFromParcel(source), (Uri) (source.readParcelable(ResizeActivity.ResizeData.class.getClassLoader())));
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResizeActivity.ResizeData[size];
    }
}
