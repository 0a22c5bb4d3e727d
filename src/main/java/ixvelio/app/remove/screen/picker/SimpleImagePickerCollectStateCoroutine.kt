package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.flow.collectLatest

internal suspend fun SimpleImagePickerActivity.collectSimpleImagePickerState() {
    // Forwards each picker state emission to onPickerStateChanged.
    pickerDelegate.value.l.collectLatest { onPickerStateChanged(it) }
}
