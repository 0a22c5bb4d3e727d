/*
 * Places a captured list of items into a PlacementScope, with mode deciding how each entry is read
 * and which placement call is used. invoke handles mode 4, whose entries are themselves placement
 * functions applied to the scope, and hands every other mode to drawItems. Every placement is at
 * offset zero except in mode 2, where each entry pairs a Placeable with a packed IntOffset.
 */
package app.callbacks

import layout.Placeable
import layout.PlacementScope
import unit.IntOffset

class ItemDrawer(
    val items: List<*>?,
    val mode: Int,
) : (PlacementScope) -> Unit {

    /**
     * Every mode except 2 dereferences items with !!, so a null list throws there; mode 2 alone
     * treats null as nothing to place.
     */
    fun drawItems(x0_: PlacementScope) {
        val d = items
        when (mode) {
            0 -> {
                val size = d!!.size
                for (i1 in 0 until size) {
                    // Modes 0 and 3 use place without the scope and with a zero last argument,
                    // modes 1, 6 and the fallback use placeRelative, and mode 5 uses
                    // placeAbsolute.
                    PlacementScope.place(d[i1] as Placeable, 0, 0, 0f)
                }
            }
            1 -> {
                val size = d!!.size
                for (i1 in 0 until size) {
                    PlacementScope.placeRelative(x0_, d[i1] as Placeable, 0, 0)
                }
            }
            2 -> if (d != null) {
                val size = d.size
                for (i1 in 0 until size) {
                    val entry = d[i1] as Pair<*, *>
                    val placeable = entry.first as Placeable
                    val position = (entry.second as IntOffset).packed
                    PlacementScope.placeAt(placeable, position, 0f)
                }
            }
            3 -> {
                val size = d!!.size
                for (i1 in 0 until size) {
                    PlacementScope.place(d[i1] as Placeable, 0, 0, 0f)
                }
            }
            5 -> {
                val size = d!!.size
                for (i1 in 0 until size) {
                    PlacementScope.placeAbsolute(x0_, d[i1] as Placeable, 0, 0)
                }
            }
            6 -> {
                val size = d!!.size
                for (i1 in 0 until size) {
                    PlacementScope.placeRelative(x0_, d[i1] as Placeable, 0, 0)
                }
            }
            else -> for (index in 0..d!!.lastIndex) {
                // The fallback covers modes outside 0..6; an empty list has lastIndex -1, so 0..-1
                // runs no iterations.
                PlacementScope.placeRelative(x0_, d[index] as Placeable, 0, 0)
            }
        }
    }

    override fun invoke(x0_: PlacementScope) {
        when (mode) {
            // Mode 4 holds placement callbacks instead of placeables
            4 -> {
                val e = items!!
                val size = e.size
                for (i in 0 until size) {
                    (e[i] as (PlacementScope) -> Unit).invoke(x0_)
                }
            }
            else -> drawItems(x0_)
        }
    }
}
