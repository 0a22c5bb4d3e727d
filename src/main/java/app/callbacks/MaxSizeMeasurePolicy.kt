/*
 * Sizes a layout to the largest of its children. The measured width and height are each the
 * maximum over all children. Each intrinsic query returns the largest of the children's answers
 * for the same argument, or 0 when there are no children. measure also writes the resulting size
 * into stateHolder.measuredSize before returning, so readers of that state see the size from the
 * latest pass. Placement goes to an ItemDrawer in mode 0, which puts each child at offset zero.
 */
package app.callbacks

import kotlin.jvm.internal.IntPacking
import layout.IntrinsicMeasurable
import layout.Measurable
import layout.MeasurePolicy
import layout.MeasureResult
import layout.MeasureScope
import layout.Placeable
import node.Coordinator
import unit.IntSize

class MaxSizeMeasurePolicy(
        val stateHolder: MeasuredSizeScope,
) : MeasurePolicy {

    /**
     * For example, children answering 10, 40 and 25 give 40; an empty list yields null, which
     * falls back to b, which is 0.
     */
    override fun minIntrinsicWidth(e1_: Coordinator, list: List<*>, i: Int): Int {
        val b = 0
        val max: Int? = if (list.isEmpty()) {
            null
        } else {
            var current = (list[0] as IntrinsicMeasurable).minIntrinsicWidth(i)
            // The first child seeds current, so the loop starts at 1; with a single child, 1..0 is
            // empty.
            for (i2 in 1..list.lastIndex) {
                val next = (list[i2] as IntrinsicMeasurable).minIntrinsicWidth(i)
                if (next > current) {
                    current = next
                }
            }
            current
        }
        return max ?: b
    }

    override fun minIntrinsicHeight(e1_: Coordinator, list: List<*>, i: Int): Int {
        val b = 0
        val max: Int? = if (list.isEmpty()) {
            null
        } else {
            var current = (list[0] as IntrinsicMeasurable).minIntrinsicHeight(i)
            for (i2 in 1..list.lastIndex) {
                val next = (list[i2] as IntrinsicMeasurable).minIntrinsicHeight(i)
                if (next > current) {
                    current = next
                }
            }
            current
        }
        return max ?: b
    }

    override fun maxIntrinsicWidth(e1_: Coordinator, list: List<*>, i: Int): Int {
        val b = 0
        val max: Int? = if (list.isEmpty()) {
            null
        } else {
            var current = (list[0] as IntrinsicMeasurable).maxIntrinsicWidth(i)
            for (i2 in 1..list.lastIndex) {
                val next = (list[i2] as IntrinsicMeasurable).maxIntrinsicWidth(i)
                if (next > current) {
                    current = next
                }
            }
            current
        }
        return max ?: b
    }

    override fun measure(m_: MeasureScope, list: List<*>, l: Long): MeasureResult {
        // Every child is measured with the same constraints l, in list order, and the placeables
        // keep that order for drawing.
        val fe1 = ArrayList<Any?>(list.size)
        val size = list.size
        for (i in 0 until size) {
            fe1.add((list[i] as Measurable).measure(l))
        }

        // Widest placeable
        var widest: Any? = null
        if (!fe1.isEmpty()) {
            widest = fe1[0]
            // Width and height maxima are found separately and may come from different children;
            // for example, sizes 100x20 and 50x80 give a 100x80 layout.
            var maxWidth = (widest as Placeable).width
            for (i1 in 1..fe1.lastIndex) {
                val candidate = fe1[i1]
                val width = (candidate as Placeable).width
                // The strict comparison keeps the first of equally wide children.
                if (maxWidth < width) {
                    widest = candidate
                    maxWidth = width
                }
            }
        }
        val a = (widest as Placeable?)?.width ?: 0

        // Tallest placeable
        var tallest: Any? = null
        if (!fe1.isEmpty()) {
            tallest = fe1[0]
            var maxHeight = (tallest as Placeable).height
            for (i1 in 1..fe1.lastIndex) {
                val candidate = fe1[i1]
                val height = (candidate as Placeable).height
                if (maxHeight < height) {
                    tallest = candidate
                    maxHeight = height
                }
            }
        }
        val b = (tallest as Placeable?)?.height ?: 0

        val measuredSize = stateHolder.measuredSize
        // a is the width and b the height; with no children both are 0 and the published size is
        // 0x0.
        val packed = IntPacking.pack(a, b)
        measuredSize.setValue(IntSize(packed))
        val d = ItemDrawer(fe1, 0)
        // No alignment lines are reported, and the layout is exactly a by b.
        return m_.layout(a, b, emptyMap(), d)
    }

    override fun maxIntrinsicHeight(e1_: Coordinator, list: List<*>, i: Int): Int {
        val b = 0
        val max: Int? = if (list.isEmpty()) {
            null
        } else {
            var current = (list[0] as IntrinsicMeasurable).maxIntrinsicHeight(i)
            for (i2 in 1..list.lastIndex) {
                val next = (list[i2] as IntrinsicMeasurable).maxIntrinsicHeight(i)
                if (next > current) {
                    current = next
                }
            }
            current
        }
        return max ?: b
    }
}
