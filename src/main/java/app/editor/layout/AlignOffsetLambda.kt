/*
 * Places one measured child inside a width by height area at the offset that the
 * ContentAlignmentNode's alignment callback returns; the callback is read when placement runs, not
 * when this object is built.
 */
package app.editor.layout

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.unit.IntSize

internal class AlignOffsetLambda(
    val alignmentHolder: ContentAlignmentNode,
    val width: Int,
    val placeable: Placeable,
    val height: Int,
    val measureScope: MeasureScope,
) : (PlacementScope) -> Unit {
    override fun invoke(placementScope: PlacementScope) {
        val alignmentCallback = alignmentHolder.alignmentCallback
        // The callback gets the free space, which is the area minus the child: a 100×50 area with
        // a 60×20 child passes 40×30, and a child larger than the area gives negative values.
        val position = alignmentCallback(
            IntSize(
                width = width - placeable.width,
                height = height - placeable.height
            ),
            measureScope.layoutDirection,
        )
        with(placementScope) {
            // placeRelative mirrors the offset in right-to-left layouts.
            placeable.placeRelative(position)
        }
    }
}
