/*
 * Places a single Placeable at offset zero, with mode choosing the placement call. Modes 0, 1, 2,
 * 7, 9, 10 and 14 use place with no scope and a zero final argument, and mode 12 uses
 * placeAbsolute. Every other value, including any outside 0..15, uses placeRelative on the given
 * scope.
 */
package app.callbacks

import layout.Placeable
import layout.PlacementScope

class LayoutDrawer(
    val mode: Int,
    val placeable: Placeable,
) : (PlacementScope) -> Unit {

    fun drawPlaceable(x0_: PlacementScope) {
        val p = placeable
        when (mode) {
            0 -> PlacementScope.place(p, 0, 0, 0f)
            1 -> PlacementScope.place(p, 0, 0, 0f)
            2 -> PlacementScope.place(p, 0, 0, 0f)
            3 -> PlacementScope.placeRelative(x0_, p, 0, 0)
            4 -> PlacementScope.placeRelative(x0_, p, 0, 0)
            5 -> PlacementScope.placeRelative(x0_, p, 0, 0)
            6 -> PlacementScope.placeRelative(x0_, p, 0, 0)
            7 -> PlacementScope.place(p, 0, 0, 0f)
            8 -> PlacementScope.placeRelative(x0_, p, 0, 0)
            9 -> PlacementScope.place(p, 0, 0, 0f)
            10 -> PlacementScope.place(p, 0, 0, 0f)
            11 -> PlacementScope.placeRelative(x0_, p, 0, 0)
            12 -> PlacementScope.placeAbsolute(x0_, p, 0, 0)
            13 -> PlacementScope.placeRelative(x0_, p, 0, 0)
            14 -> PlacementScope.place(p, 0, 0, 0f)
            15 -> PlacementScope.placeRelative(x0_, p, 0, 0)
            else -> PlacementScope.placeRelative(x0_, p, 0, 0)
        }
    }

    /**
     * Lets the object serve directly as the placement block passed to a layout call.
     */
    override fun invoke(x0_: PlacementScope) = drawPlaceable(x0_)
}
