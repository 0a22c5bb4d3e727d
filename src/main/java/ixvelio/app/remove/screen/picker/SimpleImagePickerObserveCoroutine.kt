package ixvelio.app.remove.screen.picker

/**
 * Hands state to callSuperPickupImageState only after nk.f_2.o has returned for the loading state.
 */
internal suspend fun SimpleImagePickerActivity.observeSimpleImagePicker(state: es.p_2) {
    nk.f_2.o(w3.y_2(toolViewModel.loadingState, 13))
    SimpleImagePickerActivity.callSuperPickupImageState(this@observeSimpleImagePicker, state)
}
