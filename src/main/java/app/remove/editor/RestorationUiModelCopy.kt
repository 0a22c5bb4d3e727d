package app.remove.editor

import anime.editor.MediaType
import app.uistate.ProgressLoadingState
import ixvelio.app.remove.data.SaveImageResult

/** The data-class copy for Kotlin callers: every field not named keeps its value. */
fun RestorationUiModel.copy(
    editBitmapFilePath: String? = this.editBitmapFilePath,
    imageId: String? = this.imageId,
    outputImageId: String? = this.outputImageId,
    outputFilePath: String? = this.outputFilePath,
    progressLoading: ProgressLoadingState? = this.progressLoading,
    hasError: Boolean = this.hasError,
    saveImageResult: SaveImageResult? = this.saveImageResult,
    showImageSavedMessage: Boolean = this.showImageSavedMessage,
    showVideoSavedMessage: Boolean = this.showVideoSavedMessage,
    videoUrl: String? = this.videoUrl,
    videoGalleryPath: String? = this.videoGalleryPath,
    videoInternalStoragePath: String? = this.videoInternalStoragePath,
    tab: MediaType = this.tab,
    availableSaveCount: Int? = this.availableSaveCount,
): RestorationUiModel = RestorationUiModel(
    editBitmapFilePath, imageId, outputImageId, outputFilePath, progressLoading, hasError, saveImageResult,
    showImageSavedMessage, showVideoSavedMessage, videoUrl, videoGalleryPath, videoInternalStoragePath, tab, availableSaveCount,
)
