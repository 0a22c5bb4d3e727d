package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import android.text.Editable
import androidx.core.os.bundleOf
import ixvelio.app.remove.melvovan.data.editor.stock.StockCollectionItem
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem

internal fun StockFragment.onCollectionClick(collection: StockCollectionItem) {
    // A null title is shown as an empty string.
    editorViewModel.stockTitle.value = collection.title ?: ""
    showPhotoList()
    // Only reload when another collection was picked.
    if (viewModel.currentQuery != collection.id) {
        viewModel.loadCollection(collection.id)
    }
}

/** Goes back to the collections once the search field is cleared. */
internal fun StockFragment.onSearchTextChanged(text: Editable?) {
    // Null and whitespace-only text both count as cleared.
    if (text.isNullOrBlank()) {
        showCollections()
    }
}

internal fun StockFragment.onSearch(query: String) {
    // Blank queries are ignored and the current view stays as it is.
    if (query.isNotBlank()) {
        showPhotoList()
        // Submitting the same query again does not start a new search.
        if (query != viewModel.currentQuery) {
            viewModel.search(query)
        }
    }
}

internal fun StockFragment.onCollectionsLoaded(collections: List<StockCollectionItem>) {
    collectionController.items = collections
}

internal fun StockFragment.onPhotosLoaded(photos: List<StockPhotoItem>) {
    // An empty result empties the grid, so no earlier photos pass for this one's.
    photoController.items = photos
}

internal fun StockFragment.onShowCollections(event: Unit) {
    showCollections()
}

internal fun StockFragment.onPhotoClick(photo: StockPhotoItem) {
    // Goes to the activity-scoped view model, the same channel that graphic picks use.
    editorViewModel.shapeEvents.emit(photo)
    bundleOf("url" to (photo.previewUrl ?: ""))
}
