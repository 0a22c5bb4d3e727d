package ixvelio.app.remove.screen.picker

/**
 * Hands state to callSuperPickupImageState only after nk.f_2.o returns for the loading state.
 */
internal suspend fun ImagePickerActivity.observeImagePicker(state: es.p_2) {
    nk.f_2.o(w3.y_2(toolViewModel.loadingState, 13))
    ImagePickerActivity.callSuperPickupImageState(this@observeImagePicker, state)
}
