package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.delay

internal suspend fun SimpleImagePickerActivity.delaySimpleImagePicker() {
    // The flag is only set after a one second wait.
    delay(1000L)
    resultDelivered = true
}
