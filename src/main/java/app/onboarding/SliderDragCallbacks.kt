package app.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * The walkthrough slider's drag (ProgressStateCollector): while the press began on the handle
 * (HomeStateUpdater kind 3 set isDragging), the handle follows the finger inside the image's
 * width and onMoved gets its place as a percentage of that width.
 */
class ProgressUpdate(
    private val onMoved: (Float) -> Unit,
    private val isDragging: MutableState<Boolean>,
    private val handle: MutableState<Offset>,
    private val width: Float,
) : (PointerInputChange) -> Unit {
    override fun invoke(change: PointerInputChange) {
        if (!isDragging.value) return
        val x = change.position.x.coerceIn(0f, width)
        handle.value = handle.value.copy(x = x)
        onMoved(x / width * 100f)
    }
}

/** The slider's lift: the drag ends (kind as R8 numbered it; only this one is called). */
class StateCleanup(private val isDragging: MutableState<Boolean>, private val kind: Int) : (PointerInputChange) -> Unit {
    override fun invoke(change: PointerInputChange) {
        isDragging.value = false
    }
}
