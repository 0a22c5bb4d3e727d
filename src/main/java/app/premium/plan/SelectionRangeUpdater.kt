/*
 * Each call reads the current offset from offsetProvider and wraps it in a LoadStateListener with
 * a start or end handle and a position. It then stores that listener in the receiver under
 * EditorViewBinding.
 */
package app.premium.plan

import com.bumptech.glide.c_2
import selection.SelectionHandle
import semantics.PropertyReceiver

class SelectionRangeUpdater(
    private val offsetProvider: ZoomableImageView,
    private val reversed: Boolean,
    private val expanded: Boolean,
) : (PropertyReceiver) -> Unit {
    override fun invoke(state: PropertyReceiver) {
        // The offset is read once so that the stored offset and its visibility flag describe the
        // same value.
        val offset = offsetProvider.currentOffset()
        val key = EditorViewBinding
        val loadState = LoadStateListener(
            type = if (reversed) {
                SelectionHandle.SelectionStart
            } else {
                SelectionHandle.SelectionEnd
            },
            offset = offset,
            position = if (expanded) {
                1
            } else {
                3
            },
            isVisible = c_2.l0(offset)
        )
        state.set(key, loadState)
    }
}
