/*
 * Passes each distinct settings-store value to ProUserCollector; collectLatest cancels the
 * handling of an older value once a newer one arrives.
 */
package app.lanrivel

import app.util.IxveLioUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun ObserveSubscriptionCoroutine(viewModel: EditorViewModel) {
    IxveLioUtils.getSettingsStore().distinctUntilChanged().collectLatest { value ->
        ProUserCollector(viewModel, null).invoke(value, null)
    }
}
