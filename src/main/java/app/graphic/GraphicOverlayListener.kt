package app.graphic

/** The container of movable overlays: told when one is added or asks to be removed (its close icon). */
interface GraphicOverlayListener {
    fun addGraphic(view: GraphicOverlayView)

    fun removeGraphic(view: GraphicOverlayView)
}
