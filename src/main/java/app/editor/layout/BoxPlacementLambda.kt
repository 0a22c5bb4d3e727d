/*
 * Placement step for a box with exactly one child. It holds the measured child and the box size
 * fixed while measuring. When placement runs it hands them to placeBoxChild with the policy's
 * alignment and the measure scope's layout direction.
 */
package app.editor.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

internal class BoxPlacementLambda(
    val placeable: Placeable,
    val measurable: Measurable,
    val measureScope: MeasureScope,
    val boxWidth: Int,
    val boxHeight: Int,
    val policy: BoxMeasurePolicy,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        placementScope.placeBoxChild(
            placeable = placeable,
            measurable = measurable,
            layoutDirection = measureScope.layoutDirection,
            boxHeight = boxHeight,
            boxWidth = boxWidth,
            alignment = policy.alignment,
        )
    }
}
