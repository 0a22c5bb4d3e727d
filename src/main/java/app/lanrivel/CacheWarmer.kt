/*
 * Feeds the data store's values through MappedFlow to a new VelvaVelCollector for each value.
 * conflate drops values the collector falls behind on, and collectLatest cancels an unfinished
 * handler once a newer value arrives.
 */
package app.lanrivel

import appcontext.AppContextHolder
import app.remove.emit.MappedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import app.fragment.dataStore

class CacheWarmer(
    private val viewModel: EditorViewModel,
) {

    /**
     * Suspends for as long as the data flow keeps emitting, so it should run in a coroutine scope
     * the caller can cancel.
     */
    suspend fun warm() {
        val data = AppContextHolder.context()
            .dataStore
            .data
        MappedFlow(data, 25)
            .conflate()
            .collectLatest { VelvaVelCollector(viewModel, null).invoke(it, null) }
    }
}
