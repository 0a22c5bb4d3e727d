/*
 * Builds a ColorEpoxyController preloaded with a list of twenty hex color strings, and type
 * chooses which list is used. Each instance is a zero-argument function, so it can be handed over
 * wherever a controller factory is expected.
 */
package app.editor.submenu

import ixvelio.app.remove.melvovan.customview.ColorEpoxyController

class ColorPickerControllerFactory(val type: Int) :
    () -> ColorEpoxyController {

    companion object {
        val defaultPalette = ColorPickerControllerFactory(0)
        val secondaryPalette = ColorPickerControllerFactory(1)
    }

    override fun invoke() = buildPalette()

    fun buildPalette(): ColorEpoxyController {
        return ColorEpoxyController().also { controller ->
            val colors = when (type) {
                // Type 0 picks this list. Any other value falls to the else branch, including the
                // 1 used by secondaryPalette.
                0 -> listOf(
                    "#FFFFFF", "#000000", "#FFE601", "#FA3232",
                    "#00B05C", "#4481F8", "#FD9F00", "#FF7F50",
                    "#FFA07A", "#FFD700", "#FFFF00", "#7FFF00",
                    "#00FF00", "#008000", "#008080", "#0000FF",
                    "#4B0082", "#DDA0DD", "#FF0000", "#5E17EB"
                )

                else -> listOf(
                    "#FFFFFF", "#000000", "#FFE601", "#FA3232",
                    "#00B05C", "#4481F8", "#FD9F00", "#FF7F50",
                    "#FFA07A", "#FFD700", "#FFFF00", "#7FFF00",
                    "#00FF00", "#008000", "#008080", "#0000FF",
                    "#4B0082", "#DDA0DD", "#FF0000", "#5E17EB",
                )
            }
            // Each call constructs a new controller and assigns the chosen list to it afterwards.
            controller.colors = colors
        }
    }
}
