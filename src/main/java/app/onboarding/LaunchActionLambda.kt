package app.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchActionLambda(
    private val scope: CoroutineScope,
    private val repository: b0.i0_2,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        // Kind 0 launches SkyWizardViewModel; any other value launches LoadLoopCoroutine, so
        // unknown kinds never fail.
        when (kind) {
            0 -> scope.launch { SkyWizardViewModel(repository).invoke() }
            else -> scope.launch { LoadLoopCoroutine(repository).invoke() }
        }
    }
}
