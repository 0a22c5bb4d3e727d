/*
 * Gives the category and graphic item models the setter calls a controller makes, under the
 * aliased names. Setting the title of a category model, or the url of a graphic item model, first
 * marks bit 0 of requiredFlags and then stores the value; the other setters only store. Each
 * clickListener call wraps a four-argument lambda in Epoxy's OnModelClickListener and
 * WrappedEpoxyModelClickListener, so the lambda receives the model, its view, the clicked view and
 * the adapter position.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import android.view.View
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener

/*
 * The insert-layer graphic models under the names Epoxy's processor gives them, with their
 * builder calls (the app's build runs no annotation processing).
 */

typealias CategoryItemViewModel_ = GraphicCategoryItemModel

typealias GraphicItemViewModel_ = GraphicItemModel

fun GraphicCategoryItemModel.title(title: String) {
    requiredFlags.set(0)
    this.title = title
}

fun GraphicCategoryItemModel.url(url: String?) {
    this.url = url
}

fun GraphicCategoryItemModel.itemSelected(itemSelected: Boolean) {
    this.itemSelected = itemSelected
}

fun GraphicCategoryItemModel.clickListener(listener: (GraphicCategoryItemModel, CategoryItemView, View, Int) -> Unit) {
    clickListener = WrappedEpoxyModelClickListener(OnModelClickListener<GraphicCategoryItemModel, CategoryItemView>(listener))
}

fun GraphicItemModel.url(url: String?) {
    requiredFlags.set(0)
    this.url = url
}

fun GraphicItemModel.requirePro(requirePro: Boolean) {
    this.requirePro = requirePro
}

fun GraphicItemModel.clickListener(listener: (GraphicItemModel, GraphicItemView, View, Int) -> Unit) {
    clickListener = WrappedEpoxyModelClickListener(OnModelClickListener<GraphicItemModel, GraphicItemView>(listener))
}
