/*
 * Supplies the screen's controller and its "generate more" action, chosen by kind. Any kind other
 * than 0 builds a BackgroundGenerationController wired with a kind-0 click handler and a kind-0
 * initializer as the generate-more callback. Kind 0 shows the paywall unless blockUntilDone
 * returns true, and otherwise loads the next template batch.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import androidx.lifecycle.viewModelScope
import app.util.IxveLioUtils.blockUntilDone
import kotlinx.coroutines.launch

class BackgroundGenerationInitializer(
    private val activity: BackgroundGenerationActivity,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        when(kind) {
            0 -> {
                if (!blockUntilDone()) {
                    activity.showPaywall()
                    return Unit
                }

                val viewModel = activity.viewModel

                // Launching in viewModelScope lets loading outlive a recreated activity and ends
                // only when the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.loadMoreTemplates()
                }

                return Unit
            }
            else -> {
                return BackgroundGenerationController().apply {
                    setCallback(BackgroundGenerationClickHandler(activity, 0))
                    setGenMoreCallback(BackgroundGenerationInitializer(activity, 0))
                }
            }
        }
    }
}
