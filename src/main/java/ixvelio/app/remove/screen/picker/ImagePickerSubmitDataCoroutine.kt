package ixvelio.app.remove.screen.picker

internal suspend fun ImagePickerActivity.submitImagePickerData() {
    // Pushes a fresh data set into the picker controller.
    imagePickerController.submitData(eg.b_2.t())
}
