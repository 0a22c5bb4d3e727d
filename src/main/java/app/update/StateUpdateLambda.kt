/*
 * Sets pan on a LazyModes block to the captured state and clears scaledPan, with kind choosing the
 * flags. Kind 0 sets an absolute pan without overPan, kind 2 an absolute pan with overPan, and
 * kind 1 or any other kind a relative pan with overPan.
 */
package app.update

import app.updatespec.LazyModes

private class StateUpdateLambda(
    private val state: EditorUiState,
    private val kind: Int,
) : (LazyModes) -> Unit {
    override fun invoke(modes: LazyModes) {
        when (kind) {
            0 -> with(modes) { pan = state; scaledPan = null; panRelative = false; overPan = false }
            1 -> with(modes) { pan = state; scaledPan = null; panRelative = true; overPan = true }
            2 -> with(modes) { pan = state; scaledPan = null; panRelative = false; overPan = true }
            else -> with(modes) { pan = state; scaledPan = null; panRelative = true; overPan = true }
        }
    }
}
