package ixvelio.app.remove.screen.picker

/**
 * Passes pickerDelegate.value.l to nk.f_2.e, forwarding each value to onPickerStateChanged.
 */
internal suspend fun SimpleImagePickerActivity.collectSimpleImagePickerState() {
    nk.f_2.e(pickerDelegate.value.l) { onPickerStateChanged(it) }
}
