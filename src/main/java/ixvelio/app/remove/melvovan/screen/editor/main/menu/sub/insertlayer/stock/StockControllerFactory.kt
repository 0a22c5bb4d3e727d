/*
 * Builds StockFragment's two controllers, sending collection clicks to onCollectionClick and photo
 * clicks to onPhotoClick.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

internal fun StockFragment.createCollectionController(): StockCollectionController =
    StockCollectionController().apply {
        callback = { collection -> onCollectionClick(collection) }
    }

internal fun StockFragment.createPhotoController(): StockPhotoController =
    StockPhotoController().apply {
        callback = { photo -> onPhotoClick(photo) }
    }
