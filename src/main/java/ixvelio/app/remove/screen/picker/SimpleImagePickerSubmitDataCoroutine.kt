package ixvelio.app.remove.screen.picker

internal suspend fun SimpleImagePickerActivity.submitSimpleImagePickerData() {
    // Pushes a fresh data set into the picker controller.
    imagePickerController.submitData(eg.b_2.t())
}
