/*
 * Click handler whose behaviour is fixed by mode: mode 0 launches StepBackCoroutine in the given
 * scope, and any other mode launches QueueDrainCoroutine and records a walkthrough analytics
 * event. Both paths receive the pager state and the completion callback.
 */
package app.onboarding

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
internal class OnboardingActionLambda(
    private val mode: Int,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val onComplete: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                scope.launch { StepBackCoroutine(pagerState, onComplete) }
            }
            else -> {
                scope.launch { QueueDrainCoroutine(pagerState, onComplete).run() }
                // The step name uses the page read at click time, e.g. page 2 gives "step_2"; mode
                // 0 logs no event.
                val stepNum = "step_" + pagerState.currentPage
                val bundle = bundleOf("step" to stepNum)
                Firebase.analytics.logEvent("ONBOARD_WALKTHROUGH_CLICK_BACK", bundle)
            }
        }
    }
}
