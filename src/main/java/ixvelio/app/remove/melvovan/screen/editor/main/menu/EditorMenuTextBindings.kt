package ixvelio.app.remove.melvovan.screen.editor.main.menu

import ixvelio.app.remove.melvovan.customview.ColorEpoxyController

/** Marks [color] ("#RRGGBB") as the picked swatch of the colour list. */
fun ColorEpoxyController.setSelectedItem(color: String?) {
    selectedItem = color
}
