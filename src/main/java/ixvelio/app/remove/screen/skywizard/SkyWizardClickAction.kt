package ixvelio.app.remove.screen.skywizard

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The revert popup's confirm (kind 0): the history is dropped and the sky and its sliders go back
 * to the screen's start (no sky, sky 100, filter 50).
 */
class SkyWizardClickAction(private val activity: SkyWizardActivity, private val kind: Int) : () -> Unit {

    override fun invoke() {
        val viewModel = activity.toolViewModel
        viewModel.undoStack.clear()
        viewModel.redoStack.clear()
        @Suppress("UNCHECKED_CAST")
        (viewModel.uiState as MutableStateFlow<SkyWizardUiModel>).update {
            it.copy(selectedItemId = null, skyAlpha = 100f, averageColorAlpha = 50f)
        }
        Firebase.analytics.logEvent("SKY_EDITOR_REVERT_CLICK_OK", Bundle())
    }
}
