/*
 * One click listener class serves the three kinds of item on the image picker grid. The kind
 * chosen at construction decides which ImagePickerController handler gets the click, and that
 * handler receives the model, view holder, view and position.
 */
package ixvelio.app.remove.screen.picker;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import app.gallery.models.AddPhotoViewHolder;
import app.gallery.models.CameraEpoxyModel;
import app.gallery.models.CameraViewHolder;
import app.gallery.models.EmptyImageEpoxyModel;
import app.gallery.models.SnapImageEpoxyModel;
import app.gallery.models.SnapImageViewHolder;

public final class ImagePickerEpoxyClickHandler implements OnModelClickListener {

    // Which model this listener serves: 0 snap image, 1 add photo, otherwise camera.
    public final int kind;
    public final ImagePickerController controller;

    public ImagePickerEpoxyClickHandler(ImagePickerController imagePickerController, int i10) {
        this.kind = i10;
        this.controller = imagePickerController;
    }

    @Override 
    public final void onClick(EpoxyModel model, Object obj, View view, int i10) {
        int kind = this.kind;
        ImagePickerController imagePickerController = this.controller;
        switch (kind) {
            case 0:
                // Model and holder are cast to the types of the chosen kind, so a listener
                // attached to a model of another kind fails with ClassCastException on click.
                ImagePickerController.onSnapImageClick(imagePickerController, (SnapImageEpoxyModel) model, (SnapImageViewHolder) obj, view, i10);
                return;
            case 1:
                ImagePickerController.onAddPhotoClick(imagePickerController, (EmptyImageEpoxyModel) model, (AddPhotoViewHolder) obj, view, i10);
                return;
            // Every kind other than 0 and 1 goes to the camera handler, not only 2.
            default:
                ImagePickerController.onCameraClick(imagePickerController, (CameraEpoxyModel) model, (CameraViewHolder) obj, view, i10);
                return;
        }
    }
}
