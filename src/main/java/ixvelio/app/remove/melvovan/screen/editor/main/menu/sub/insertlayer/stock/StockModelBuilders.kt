/*
 * Gives the stock collection and stock photo models chainable setters. Each setter returns the
 * model it was called on, so calls can follow one another before the model is added. item marks
 * bit 0 of setFlags and stores the item. clickListener stores a WrappedEpoxyModelClickListener
 * around the given listener; a null listener clears the stored listener instead of being wrapped.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ixvelio.app.remove.melvovan.data.editor.stock.StockCollectionItem
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem

/** Epoxy's generated names for the stock models, with the setters the controllers call. */
typealias StockCollectionViewModel_ = StockCollectionItemViewModel
typealias StockPhotoViewModel_ = StockPhotoItemViewModel

fun StockCollectionItemViewModel.item(item: StockCollectionItem): StockCollectionItemViewModel = apply {
    setFlags.set(0)
    this.item = item
}

fun StockCollectionItemViewModel.clickListener(
    listener: OnModelClickListener<StockCollectionItemViewModel, StockCollectionItemView>?,
): StockCollectionItemViewModel = apply {
    clickListener = listener?.let { WrappedEpoxyModelClickListener(it) }
}

fun StockPhotoItemViewModel.item(item: StockPhotoItem): StockPhotoItemViewModel = apply {
    setFlags.set(0)
    this.item = item
}

fun StockPhotoItemViewModel.clickListener(
    listener: OnModelClickListener<StockPhotoItemViewModel, StockPhotoItemView>?,
): StockPhotoItemViewModel = apply {
    clickListener = listener?.let { WrappedEpoxyModelClickListener(it) }
}
