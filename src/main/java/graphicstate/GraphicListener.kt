package graphicstate

import app.ui.animation.GraphicItem

/** Told when the graphics (stickers, texts) placed over the editor's image change. */
interface GraphicListener {
    fun onGraphicChanged(item: GraphicItem) {}
}
