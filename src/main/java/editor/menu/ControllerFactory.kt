/*
 * Builds a new menu controller on each call, with the kind chosen by the action type. Type 2
 * yields a main menu controller, and every other type yields a color controller loaded with a
 * fixed list of twenty hex colors. The companion holds four shared factories, for types 0, 1, 3
 * and 2.
 */
package editor.menu

import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuEpoxyController

class ControllerFactory(val actionType: Int) : () -> Any {

    companion object {
        /**
         * JvmField exposes each shared factory to Java as a static field with no getter.
         */
        @JvmField
        val colorPaletteFactory = ControllerFactory(
            actionType = 0
        )
        @JvmField
        val colorPaletteFactoryAlt = ControllerFactory(
            actionType = 1
        )
        @JvmField
        val colorPaletteFactoryThird = ControllerFactory(
            actionType = 3
        )
        @JvmField
        val mainMenuFactory = ControllerFactory(
            actionType = 2
        )
    }

    /**
     * The return type is Any, so callers must cast to the controller they expect; types 0, 1 and 3
     * and the else branch all give the same result.
     */
    override fun invoke(): Any = when (actionType) {
        2 -> {
            EditorMainMenuEpoxyController()
        }
        0,
        1,
        3 -> createColorController()

        else -> {
            createColorController()
        }
    }


    fun createColorController(): ColorEpoxyController {
        // Each call creates a new controller, so menus do not share one instance.
        return ColorEpoxyController().apply {

            // Colors are in #RRGGBB form and are passed in list order.
            setColors(
                listOf(
                    "#FFFFFF",
                    "#000000",
                    "#FFE601",
                    "#FA3232",
                    "#00B05C",
                    "#4481F8",
                    "#FD9F00",
                    "#FF7F50",
                    "#FFA07A",
                    "#FFD700",
                    "#FFFF00",
                    "#7FFF00",
                    "#00FF00",
                    "#008000",
                    "#008080",
                    "#0000FF",
                    "#4B0082",
                    "#DDA0DD",
                    "#FF0000",
                    "#5E17EB",
                )
            )
        }
    }
}
