package ixvelio.app.remove.screen.picker

/**
 * Sets resultDelivered to true only after the y_2.R call with 1000L returns.
 */
internal suspend fun SimpleImagePickerActivity.delaySimpleImagePicker() {
    com.facebook.internal.y_2.R(1000L)
    resultDelivered = true
}
