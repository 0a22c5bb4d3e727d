/*
 * Keeps the whole inflated item view as root, assigned in bindView, so the camera model can attach
 * its click listener to it.
 */
package app.gallery.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

import kotlin.jvm.internal.Intrinsics;

public final class CameraViewHolder extends EpoxyHolder {
    public View root;

    @Override
    public final void bindView(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.root = itemView;
    }
}
