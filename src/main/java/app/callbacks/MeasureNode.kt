/*
 * A layout modifier that sizes its content to an animated size and aligns the content within it.
 * Intrinsic queries pass straight through to the wrapped measurable. measure measures the content
 * and asks layoutModifier to animate through an ImagePickerListener and a PickerViewModel built
 * from mode. It then stores the resulting AnimationState on mode as sizeAnimation and reports a
 * layout of the animated size, with the content offset by mode's alignment.
 */
package app.callbacks

import kotlin.jvm.internal.IntPacking
import layout.IntrinsicMeasurable
import layout.IntrinsicScope
import layout.LayoutModifier
import layout.Measurable
import layout.MeasureResult
import layout.MeasureScope
import models.PickerViewModel
import runtime.MutableState
import runtime.State
import transition.AnimationState
import transition.DeferredAnimation
import ui.BiasedAlignment
import unit.IntSize
import unit.LayoutDirection

class MeasureNode(
    val mode: PlanType,
    val layoutModifier: DeferredAnimation,
    state: MutableState,
) : LayoutModifier {

    val state: State = state

    override fun minIntrinsicWidth(r_: IntrinsicScope, q_: IntrinsicMeasurable, i: Int): Int {
        return q_.minIntrinsicWidth(i)
    }

    override fun maxIntrinsicHeight(r_: IntrinsicScope, q_: IntrinsicMeasurable, i: Int): Int {
        return q_.maxIntrinsicHeight(i)
    }

    override fun measure(m_: MeasureScope, j: Measurable, l2: Long): MeasureResult {
        // The content is measured with the incoming constraints unchanged, so its own size can
        // differ from the animated layout size.
        val placeable = j.measure(l2)
        val d1 = mode

        val k1: AnimationState = layoutModifier.animate(
            ImagePickerListener(0, d1, this),
            PickerViewModel(d1, 1)
        )

        // This is rewritten on every measure pass, replacing the animation state stored on mode by
        // the previous pass.
        d1.sizeAnimation = k1

        // Align the measured content inside the animated size
        val b = d1.alignment
        val d2 = IntPacking.pack(placeable.width, placeable.height)
        val animatedSize = (k1.value as IntSize).packed
        // align receives the content size and the animated size as packed values, and always
        // LayoutDirection.Ltr whatever the actual direction.
        val a1 = (b as BiasedAlignment).align(d2, animatedSize, LayoutDirection.Ltr)

        // The width is the high 32 bits and the height the low 32 bits of the animated packed
        // size; for example, (300 shl 32) or 120 gives a 300 by 120 layout.
        return m_.layout(
            ((k1.value as IntSize).packed shr 32).toInt(),
            ((k1.value as IntSize).packed and 0xFFFFFFFFL).toInt(),
            emptyMap(),
            EditorEvent(placeable, a1)
        )
    }

    override fun maxIntrinsicWidth(r_: IntrinsicScope, q_: IntrinsicMeasurable, i: Int): Int {
        return q_.maxIntrinsicWidth(i)
    }

    override fun minIntrinsicHeight(r_: IntrinsicScope, q_: IntrinsicMeasurable, i: Int): Int {
        return q_.minIntrinsicHeight(i)
    }
}
