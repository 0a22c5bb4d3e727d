/*
 * Sizes a layout to its largest child and places every child with the alignment from sizeState.
 * Measure measures each child once under the incoming constraints and takes the maximum width and
 * height. It publishes that size to sizeState.measuredSize and hands the placeables to a kind-0
 * LazyPlacementLambda. The intrinsic queries likewise report the largest value among the children.
 */
package app.callbacks

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import app.motion.IntSizeValue

class MaxSizeMeasurePolicy2(
    val sizeState: ContentTransitionScope
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Slots line up with measurables by index, so the placement step can find each child's
        // placeable.
        val placeables = arrayOfNulls<Placeable>(measurables.size)
        // Children flagged in their parent data are measured first.
        var index = 0
        var current = measurables.size
        while (index < current) {
            val measurable = measurables[index]
            val parentData = measurable.parentData as? ParentDataHolder
            if (parentData?.matchParent == true) {
                placeables[index] = measurable.measure(constraints)
            }
            index += 1
        }

        index = 0
        current = measurables.size
        while (index < current) {
            val measurable = measurables[index]
            // Children measured in the first pass are reused, so no child is measured twice;
            // Compose rejects a second measure of the same measurable in one pass.
            placeables[index] = if (placeables[index] == null) measurable.measure(constraints) else placeables[index]
            index += 1
        }

        // Width and height maxima are taken separately. Children of 40x10 and 20x30 give a 40x30
        // layout, and no children give 0x0.
        var maxWidth = 0
        index = 0
        var count = measurables.size
        while (index < count) {
            val candidate = placeables[index]
            if (candidate != null && candidate.width > maxWidth) {
                maxWidth = candidate.width
            }
            index += 1
        }

        var maxHeight = 0
        index = 0
        count = measurables.size
        while (index < count) {
            val candidate = placeables[index]
            if (candidate != null && candidate.height > maxHeight) {
                maxHeight = candidate.height
            }
            index += 1
        }

        // The size is written to sizeState during measure, before the placement lambda runs.
        sizeState.measuredSize.value = IntSizeValue(kotlin.jvm.internal.l_2.d(maxWidth, maxHeight))
        // The lambda receives this policy so it can read sizeState.contentAlignment at placement
        // time.
        val lambda = LazyPlacementLambda(placeables, this@MaxSizeMeasurePolicy2, maxWidth, maxHeight)
        return layout(maxWidth, maxHeight, emptyMap(), lambda)
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int = maxIntrinsic(measurables) { it.minIntrinsicWidth(height) }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int = maxIntrinsic(measurables) { it.maxIntrinsicWidth(height) }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int = maxIntrinsic(measurables) { it.minIntrinsicHeight(width) }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int = maxIntrinsic(measurables) { it.maxIntrinsicHeight(width) }

    /**
     * Returns the largest selector value, or 0 for an empty list; for children reporting 5, 9 and
     * 3 it returns 9.
     */
    private fun maxIntrinsic(
        measurables: List<IntrinsicMeasurable>,
        selector: (IntrinsicMeasurable) -> Int
    ): Int {
        if (measurables.isEmpty()) return 0
        var result = selector(measurables[0])
        var index = 1
        val last = measurables.size - 1
        while (index <= last) {
            val value = selector(measurables[index])
            if (value > result) {
                result = value
            }
            index += 1
        }
        return result
    }
}
