/*
 * Helpers shared by the box layout: a Layout with no children, the per-child placement that both
 * box placement paths call, and a cached choice of BoxMeasurePolicy.
 */
package app.editor.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

internal val EmptyBoxMeasurePolicy: MeasurePolicy = EmptyMeasurePolicy

internal val DefaultBoxMeasurePolicy = BoxMeasurePolicy(Alignment.TopStart, false)

@Composable
internal fun BoxComposable(
    modifier: Modifier,
) {
    Layout(
        modifier = modifier,
        measurePolicy = EmptyBoxMeasurePolicy,
    )
}

internal fun Placeable.PlacementScope.placeBoxChild(
    placeable: Placeable,
    measurable: Measurable,
    layoutDirection: LayoutDirection,
    boxWidth: Int,
    boxHeight: Int,
    alignment: Alignment,
) {
    // A child's own BoxChildData alignment wins; a child without BoxChildData, or with a null
    // alignment, uses the box alignment.
    val childAlignment = (measurable.parentData as? BoxChildData)?.alignment ?: alignment

    val position =
        childAlignment.align(
            IntSize(placeable.width, placeable.height),
            IntSize(boxWidth, boxHeight),
            layoutDirection,
        )

    // align already applied layoutDirection, so place is used here rather than placeRelative,
    // which would mirror a second time.
    placeable.place(position)
}

@Composable
internal fun rememberBoxMeasurePolicy(
    alignment: Alignment,
    propagateMinConstraints: Boolean,
): MeasurePolicy =
    if (alignment == Alignment.TopStart && !propagateMinConstraints) {
        // TopStart without min propagation returns one shared instance, and this branch makes no
        // remember call.
        DefaultBoxMeasurePolicy
    } else {
        // Keyed on both arguments, so a new policy is built only when the alignment or the flag
        // changes.
        remember(alignment, propagateMinConstraints) {
            BoxMeasurePolicy(alignment, propagateMinConstraints)
        }
    }
