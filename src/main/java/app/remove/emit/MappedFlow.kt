package app.remove.emit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * R8's merged map/filter flow (w3.y_2): each value of [upstream] goes through the CaseEmitter
 * branch for [kind] (case = kind - 1): kind 13 passes only true (a loading flag), kind 15 the
 * "remove_background" count of a CounterState, kind 24 the PRO_USER preference, and so on.
 */
class MappedFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(CaseEmitter(collector, kind - 1))
    }
}
