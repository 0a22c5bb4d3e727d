package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.flow.first

internal suspend fun SimpleImagePickerActivity.observeSimpleImagePicker(state: es.p_2) {
    // Observes loading state before forwarding to the superclass handler.
    w3.y_2(toolViewModel.loadingState, 13).first()
    SimpleImagePickerActivity.callSuperPickupImageState(this@observeSimpleImagePicker, state)
}
