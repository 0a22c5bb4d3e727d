/*
 * A single Epoxy click listener class shared by three kinds of picker item. kind decides whether a
 * click goes to the controller's empty-slot, camera or image handler, which receives the model,
 * holder, view and position.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import app.gallery.models.AddPhotoViewHolder;
import app.gallery.models.CameraEpoxyModel;
import app.gallery.models.CameraViewHolder;
import app.gallery.models.EmptyImageEpoxyModel;
import app.gallery.models.SnapImageEpoxyModel;
import app.gallery.models.SnapImageViewHolder;

public final class GalleryPickerClickHandler implements OnModelClickListener {
    public final int kind;
    public final GalleryImagePickerController controller;

    public GalleryPickerClickHandler(GalleryImagePickerController imageController, int i) {
        this.kind = i;
        this.controller = imageController;
    }

    @Override
    public final void onClick(EpoxyModel epoxyModel, Object holder, View v, int position) {
        int kind = this.kind;
        GalleryImagePickerController controller = this.controller;
        // 0 is the empty item and 1 the camera; any other kind means an image. The casts assume
        // the listener was attached to the matching model and holder types, and throw
        // ClassCastException otherwise.
        switch (kind) {
            case 0:
                GalleryImagePickerController.onEmptyClick(controller, (EmptyImageEpoxyModel) epoxyModel, (AddPhotoViewHolder) holder, v, position);
                return;
            case 1:
                GalleryImagePickerController.onCameraClick(controller, (CameraEpoxyModel) epoxyModel, (CameraViewHolder) holder, v, position);
                return;
            default:
                GalleryImagePickerController.onImageClick(controller, (SnapImageEpoxyModel) epoxyModel, (SnapImageViewHolder) holder, v, position);
        }
    }
}
