/*
 * Measures a box's children and sizes the box to its largest child, never smaller than the
 * incoming minimums. A single child takes a short path and is placed by a BoxPlacementLambda.
 * Several children are measured into an array and placed by LayoutActionLambda with switch 0.
 * Children marked matchParentSize are measured after the others, fixed to the size those others
 * produced, so they never make the box larger. The width and height of a multi-child box live in
 * IntRefs that the placement step reads later.
 */
package app.editor.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastForEachIndexed
import kotlin.jvm.internal.Ref
import kotlin.math.max

/**
 * Being a data class, two policies with the same alignment and flag are equal.
 */
internal data class BoxMeasurePolicy(
    val alignment: Alignment,
    val propagateMinConstraints: Boolean,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        if (measurables.isEmpty()) {
            // With no children the box takes the minimum size, for example 0×0 under loose
            // constraints.
            return layout(constraints.minWidth, constraints.minHeight) {}
        }

        // Without propagation a child may be smaller than the box's minimum; with it, each child
        // must be at least that large.
        val contentConstraints =
            if (propagateMinConstraints) {
                constraints
            } else {
                constraints.copy(minWidth = 0, minHeight = 0)
            }

        // First measure or place the non match parent size children
        // to obtain the size of the Box.
        if (measurables.size == 1) {
            val measurable = measurables[0]
            val boxWidth: Int
            val boxHeight: Int
            val placeable: Placeable
            val boxChildData = measurable.parentData as? BoxChildData
            if (boxChildData?.matchParentSize == true) {
                // Apply the Box's incoming constraints to matchParentSize Box children who opted to
                // be sized as large as the parent.
                boxWidth = constraints.minWidth
                boxHeight = constraints.minHeight
                // Fixed to the minimums, so a lone matchParentSize child under loose constraints
                // ends up 0×0.
                placeable =
                    measurable.measure(
                        Constraints.fixed(constraints.minWidth, constraints.minHeight),
                    )
            } else {
                placeable = measurable.measure(contentConstraints)
                // For example, minimums of 50×50 and a 120×30 child give a 120×50 box.
                boxWidth = max(constraints.minWidth, placeable.width)
                boxHeight = max(constraints.minHeight, placeable.height)
            }
            return layout(
                boxWidth,
                boxHeight,
                emptyMap(),
                BoxPlacementLambda(
                    placeable,
                    measurable,
                    this@measure,
                    boxWidth,
                    boxHeight,
                    this@BoxMeasurePolicy,
                ),
            )
        } else {
            // Slots for matchParentSize children stay null after the first pass. If any such child
            // exists the second pass fills its slot, so every slot is filled by the time placement
            // runs.
            val placeables = arrayOfNulls<Placeable>(measurables.size)
            // First measure non match parent size children to get the size of the Box.
            var hasMatchParentSizeChildren = false
            // The size is shared with the placement lambda through references.
            val boxWidth = Ref.IntRef()
            // Starts at the minimums and grows to the largest child that is not matchParentSize.
            boxWidth.element = constraints.minWidth
            val boxHeight = Ref.IntRef()
            boxHeight.element = constraints.minHeight
            measurables.fastForEachIndexed { index, measurable ->
                val boxChildData = measurable.parentData as? BoxChildData
                if (boxChildData?.matchParentSize == true) {
                    hasMatchParentSizeChildren = true
                } else {
                    val placeable = measurable.measure(contentConstraints)
                    placeables[index] = placeable
                    boxWidth.element = max(boxWidth.element, placeable.width)
                    boxHeight.element = max(boxHeight.element, placeable.height)
                }
            }

            // For example, children of 100×50 and 80×70 under minimums of 0 give a 100×70 box, and
            // each matchParentSize child is then measured at exactly 100×70. A size equal to
            // Infinity gets a minimum of 0 instead.
            if (hasMatchParentSizeChildren) {
                // Now measure matchParentSize children with the Box's constraints.
                val matchParentSizeConstraints =
                    Constraints(
                        minWidth = if (boxWidth.element != Constraints.Infinity) boxWidth.element else 0,
                        maxWidth = boxWidth.element,
                        minHeight = if (boxHeight.element != Constraints.Infinity) boxHeight.element else 0,
                        maxHeight = boxHeight.element,
                    )
                measurables.fastForEachIndexed { index, measurable ->
                    val boxChildData = measurable.parentData as? BoxChildData
                    if (boxChildData?.matchParentSize == true) {
                        placeables[index] = measurable.measure(matchParentSizeConstraints)
                    }
                }
            }

            // The refs, the array and this policy go to LayoutActionLambda with switch 0, which
            // places the children in list order.
            return layout(
                boxWidth.element,
                boxHeight.element,
                emptyMap(),
                LayoutActionLambda(
                    placeables,
                    measurables,
                    this@measure,
                    boxWidth,
                    boxHeight,
                    this@BoxMeasurePolicy,
                    0,
                ),
            )
        }
    }
}
