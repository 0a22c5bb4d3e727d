package app.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchActionLambda(
    private val scope: CoroutineScope,
    private val repository: androidx.compose.foundation.pager.PagerState,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        // Kind 0 scrolls the pager to page 1 (StepAdvanceCoroutine); any other value launches
        // LoadLoopCoroutine (page 2), so unknown kinds never fail.
        when (kind) {
            0 -> scope.launch { StepAdvanceCoroutine(repository) }
            else -> scope.launch { LoadLoopCoroutine(repository).invoke() }
        }
    }
}
