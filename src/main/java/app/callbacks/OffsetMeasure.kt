/*
 * Computes an offset for an input size i by aligning an i-by-i box inside a size taken from
 * placeable, then passes the result to callback and returns its answer. Modes 0 to 3 align against
 * PlanType.currentSize, while higher modes use the transition's current target size, taken from
 * targetSizes. Modes 0, 1, 4 and 5 use the x half of the aligned position and the others the y
 * half. Each result is either the container extent minus that position or the negated position
 * minus i.
 */
package app.callbacks

import kotlin.jvm.internal.IntPacking
import runtime.State
import ui.BiasedAlignment
import unit.IntSize
import unit.LayoutDirection

class OffsetMeasure : (Int) -> Int? {

    val mode: Int
    val placeable: PlanType
    val callback: (Int) -> Int?

    constructor(placeable: PlanType, callback: (Int) -> Int?, mode: Int) {
        this.mode = mode
        this.placeable = placeable
        this.callback = callback
    }

    /**
     * Sets the same fields as the other constructor; the two differ only in parameter order.
     */
    constructor(callback: (Int) -> Int?, placeable: PlanType, mode: Int) {
        this.mode = mode
        this.callback = callback
        this.placeable = placeable
    }

    // Sizes and offsets are packed longs: x in the high 32 bits, y in the low 32 bits.
    fun offsetFor(i: Int): Int? {
        // Alignment is always computed with left-to-right direction.
        val l_: LayoutDirection = LayoutDirection.Ltr

        return when (mode) {
            0 -> {
                // The result is the current width minus the aligned x; for example, width 300, i
                // 100 and aligned x 100 give 200.
                val i1 = (PlanType.currentSize(placeable) shr 32).toInt()
                val d22: Long = IntPacking.pack(i, i)
                val f1 = PlanType.currentSize(placeable)
                val a12: Long = (placeable.alignment as BiasedAlignment).align(d22, f1, l_)
                callback(i1 - (a12 shr 32).toInt())
            }

            1 -> {
                val d22: Long = IntPacking.pack(i, i)
                val f1 = PlanType.currentSize(placeable)
                val a12: Long = (placeable.alignment as BiasedAlignment).align(d22, f1, l_)
                // The result is the negated aligned x minus i; for example, aligned x 100 and i
                // 100 give -200.
                callback(-(a12 shr 32).toInt() - i)
            }

            2 -> {
                val i1 = (PlanType.currentSize(placeable) and 0xFFFFFFFFL).toInt()
                val d22: Long = IntPacking.pack(i, i)
                val f1 = PlanType.currentSize(placeable)
                val a12: Long = (placeable.alignment as BiasedAlignment).align(d22, f1, l_)
                // This is mode 0 on the vertical axis: the current height minus the aligned y.
                callback(i1 - (a12 and 0xFFFFFFFFL).toInt())
            }

            3 -> {
                val d22: Long = IntPacking.pack(i, i)
                val f1 = PlanType.currentSize(placeable)
                val a12: Long = (placeable.alignment as BiasedAlignment).align(d22, f1, l_)
                callback(-(a12 and 0xFFFFFFFFL).toInt() - i)
            }

            4 -> {
                // Size of the current target, or zero when none is recorded
                val sizeState = placeable.targetSizes[placeable.transition.targetState.value] as State?
                val l2 = if (sizeState != null) (sizeState.value as IntSize).packed else 0L
                val d22: Long = IntPacking.pack(i, i)
                val a12: Long = (placeable.alignment as BiasedAlignment).align(d22, l2, l_)
                // This matches mode 1 but aligns against the target size instead of the current
                // size.
                callback(-(a12 shr 32).toInt() - i)
            }

            5 -> {
                val sizeState = placeable.targetSizes[placeable.transition.targetState.value] as State?
                val l2 = if (sizeState != null) (sizeState.value as IntSize).packed else 0L
                val d22: Long = IntPacking.pack(i, i)
                val a12: Long = (placeable.alignment as BiasedAlignment).align(d22, l2, l_)
                // The result is the target width minus the aligned x, the target-size counterpart
                // of mode 0; with no recorded target it is only the negated aligned x.
                callback(-(a12 shr 32).toInt() + (l2 shr 32).toInt())
            }

            6 -> {
                val sizeState = placeable.targetSizes[placeable.transition.targetState.value] as State?
                val l2 = if (sizeState != null) (sizeState.value as IntSize).packed else 0L
                val d22: Long = IntPacking.pack(i, i)
                val a12: Long = (placeable.alignment as BiasedAlignment).align(d22, l2, l_)
                // This is the vertical counterpart of mode 4: the negated aligned y minus i.
                callback(-(a12 and 0xFFFFFFFFL).toInt() - i)
            }

            else -> {
                val sizeState = placeable.targetSizes[placeable.transition.targetState.value] as State?
                val l2 = if (sizeState != null) (sizeState.value as IntSize).packed else 0L
                val d22: Long = IntPacking.pack(i, i)
                val a12: Long = (placeable.alignment as BiasedAlignment).align(d22, l2, l_)
                // The result is the target height minus the aligned y; this branch covers every
                // mode above 6.
                callback(-(a12 and 0xFFFFFFFFL).toInt() + (l2 and 0xFFFFFFFFL).toInt())
            }
        }
    }

    override fun invoke(o: Int): Int? {
        return offsetFor(o)
    }
}
