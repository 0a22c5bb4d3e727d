package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

/**
 * Events of the insert-layer sheet for its stock page (InsertLayerViewModel.stockState): Clear
 * takes the page back from a collection's or a search's photos to the collection list.
 */
sealed class GraphicState {
    object Clear : GraphicState()
}
