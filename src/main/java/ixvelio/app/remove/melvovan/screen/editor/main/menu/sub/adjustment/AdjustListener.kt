package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment

import editor.menu.LayerItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust

/** Told the adjustments of a layer: while its slider moves (preview) and when they are committed. */
interface AdjustListener {
    fun previewAdjusts(item: LayerItem, adjusts: List<LayerAdjust>)

    fun updateAdjusts(item: LayerItem, adjusts: List<LayerAdjust>)
}
