package ixvelio.app.remove.screen.picker

import androidx.paging.PagingData

/**
 * Gives imagePickerController a PagingData with no items. It can only be called from a coroutine.
 */
internal suspend fun ImagePickerActivity.submitImagePickerData() {
    imagePickerController.submitData(PagingData.empty())
}
