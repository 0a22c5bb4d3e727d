/*
 * Callback that launches an EditorUiState2, built from the flag, repository and host, on the given
 * scope without waiting for it.
 */
package app.home.popup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.h0_2

class PopupLaunchAction(
    private val scope: CoroutineScope,
    private val enabled: Boolean,
    private val repository: h0_2,
    private val host: HomeNavigator,
) : () -> Unit {
    override fun invoke() {
        val block = EditorUiState2(enabled, repository, host)
        scope.launch { block() }
    }
}
