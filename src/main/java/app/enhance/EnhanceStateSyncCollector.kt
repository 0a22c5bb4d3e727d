/*
 * Calls syncState() whenever the settings store emits a value unlike the previous one.
 */
package app.enhance

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import app.util.IxveLioUtils

internal suspend fun EnhanceViewModel.syncEnhanceState() {
    IxveLioUtils.getSettingsStore().distinctUntilChanged().collectLatest {
        syncState()
    }
}
