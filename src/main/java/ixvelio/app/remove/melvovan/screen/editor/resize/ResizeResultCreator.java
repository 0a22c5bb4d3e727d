/*
 * Rebuilds ResizeActivity.ResizeResult from a parcel by reading two aspect ratios and then a
 * string, which must match the write order. The string comes from readString and may be null.
 */
package ixvelio.app.remove.melvovan.screen.editor.resize;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.melvovan.data.template.AspectRatio;

public final class ResizeResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        Intrinsics.checkNotNullParameter(source, "parcel");
        return new ResizeActivity.ResizeResult(AspectRatio.CREATOR.createFromParcel(source), AspectRatio.CREATOR.createFromParcel(source), source.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResizeActivity.ResizeResult[size];
    }
}
