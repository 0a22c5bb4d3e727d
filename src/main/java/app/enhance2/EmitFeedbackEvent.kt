/*
 * Publishes the chosen loading-title string resource as the view model's current progress state.
 */
package app.enhance2

import app.uistate.ProgressLoadingState

internal suspend fun EnhanceViewModel.emitFeedbackEvent(
       keep: kotlin.jvm.internal.Ref.IntRef
    ) {
    progressState.value = ProgressLoadingState(keep.element)
}
