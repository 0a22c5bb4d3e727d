package w3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * R8-merged group of the app's mapped/filtered flows: `y_2(upstream, kind)` collects upstream
 * through the merged collector [app.remove.emit.CaseEmitter], whose case is kind - 1.
 * - 13: loading state (Boolean) filtered to true, so `first()` waits until loading is on.
 * - 24: settings from the DataStore data: the pro-user flag ("PRO_USER" stored as true).
 */
class y_2(
    private val upstream: Flow<*>,
    private val kind: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(app.remove.emit.CaseEmitter(collector, kind - 1))
    }
}
