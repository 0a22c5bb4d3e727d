package ixvelio.app.remove.melvovan.screen.editor.resize

/**
 * Creates the resize screen's epoxy controller. R8 had merged this initialiser into
 * BackgroundStylesSupplier; it lives beside the controller it builds.
 */
object ResizeControllerSupplier {
    val RESIZE_CONTROLLER: () -> ResizeController = { ResizeController() }
}
