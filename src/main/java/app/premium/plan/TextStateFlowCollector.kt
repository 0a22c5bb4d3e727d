/*
 * Runs a TextStateCollector in the input scope's event scope, passing block each event's
 * imprecise-input flag.
 */
package app.premium.plan

import pointer.InputScope

class TextStateFlowCollector(
    private val scope: InputScope,
    private val block: (Boolean) -> Unit,
) {
    suspend operator fun invoke() {
        scope.withEventScope(
            TextStateCollector(
                block
            )::collect)
    }
}
