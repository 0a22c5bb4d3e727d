/*
 * Shows a paged grid of gallery images. A camera tile comes first, or a full-row empty tile when
 * there are no models. Picking an image hands its URI to the fragment and logs an analytics event.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import android.os.Bundle
import com.google.firebase.ktx.Firebase
import com.google.firebase.analytics.ktx.analytics
import androidx.paging.PagingData
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import eq.ImageItem as PickerImage
import app.gallery.models.CameraModelViewModel_ as CameraEpoxyModel_
import app.gallery.models.EmptyImageEpoxyModel_
import app.gallery.models.LoadingEpoxyModel_
import app.gallery.models.SnapImageModelViewModel_ as SnapImageEpoxyModel_

class GalleryImagePickerController(
    private val listener: GalleryCallback
) : PagingDataEpoxyController<PickerImage>() {

    /**
     * Paging supplies the models, and this method adds one extra tile in front before passing the
     * list to the base class.
     */
    override fun addModels(models: List<EpoxyModel<*>>) {
        val modelList = mutableListOf<EpoxyModel<*>>()
        // With 0 models, the list holds only the empty tile. With 10 models, it holds 11, with the
        // camera tile first. Both tiles open the camera.
        if (models.isEmpty()) {
            modelList.add(
                EmptyImageEpoxyModel_()
                    .id("EmptyImageEpoxyModel")
                    .spanSizeOverride { _, _, _ -> FULL_ROW_SPAN_COUNT }
                    .clickListener { _, _, _, _ ->
                        (listener as GalleryFragment).launchCamera()
                    }
            )
        } else {
            modelList.add(
                CameraEpoxyModel_()
                    .id("CameraModelView")
                    .clickListener { _, _, _, _ ->
                        (listener as GalleryFragment).launchCamera()
                    }
            )
        }
        modelList.addAll(models)
        super.addModels(modelList.toList())
    }

    override fun buildItemModel(currentPosition: Int, item: PickerImage?): EpoxyModel<*> {
        // A null item is a page position that has not loaded yet, so it is shown as a loading
        // cell.
        return if (item != null) {
            SnapImageEpoxyModel_()
                .imageUri(item.uri)
                .id(item.id)
                .onClickListener { model, _, _, _ ->
                    (listener as GalleryFragment).onImagePicked(model.imageUri(), false)
                    // The analytics event is logged after the fragment has handled the picked URI,
                    // and it carries an empty Bundle.
                    Firebase.analytics.logEvent("IMAGE_PICKER_GALLERY", Bundle())
                }
        } else {
            LoadingEpoxyModel_()
                .id("LoadingEpoxyModel")
        }
    }

    /**
     * This only delegates to the paging base class, and it suspends until the given paging data is
     * replaced or cancelled.
     */
    override suspend fun submitData(pagingData: PagingData<PickerImage>) {
        super.submitData(pagingData)
    }

    companion object {
        /**
         * This is fixed at 3, so the empty tile fills a whole row only when the grid has three
         * spans.
         */
        private const val FULL_ROW_SPAN_COUNT = 3
    }
}
