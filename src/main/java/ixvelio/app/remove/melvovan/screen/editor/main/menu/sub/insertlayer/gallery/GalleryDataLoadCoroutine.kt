package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope

// Clears the image grid by submitting empty paging data
class GalleryDataLoadCoroutine(
    val owner: GalleryFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Submitting empty paging data removes all images from the grid.
        owner.imagePickerController.submitData(PagingData.empty())
    }
}
