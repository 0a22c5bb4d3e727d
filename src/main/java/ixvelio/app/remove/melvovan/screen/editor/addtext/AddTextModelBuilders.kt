/*
 * Extension functions that let model builds add the add-text style models and set their fields.
 * Each add function creates a model, runs the initializer on it and then adds it to the collector.
 * The item, selected and onClick setters write the models' fields directly.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext

import android.view.View
import com.airbnb.epoxy.ModelCollector
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem

/*
 * The builder calls of the add-text style lists, as Epoxy's processor generates them for the
 * models of this package (the app's build runs no annotation processing).
 */

inline fun ModelCollector.addTextItem(modelInitializer: AddTextItemModel.() -> Unit) {
    // The initializer runs before add, so the collector receives a fully configured model.
    add(AddTextItemModel().apply(modelInitializer))
}

inline fun ModelCollector.addTextAllStyleItem(modelInitializer: AddTextAllStyleItemModel.() -> Unit) {
    add(AddTextAllStyleItemModel().apply(modelInitializer))
}

inline fun ModelCollector.addTextShowAll(modelInitializer: AddTextShowAllItemModel.() -> Unit) {
    add(AddTextShowAllItemModel().apply(modelInitializer))
}

fun AddTextItemModel.item(item: TextItem) {
    // Sets bit 0 of assignedFlags to record that item was assigned; selected and onClick set no
    // bit.
    assignedFlags.set(0)
    item_TextItem = item
}

fun AddTextItemModel.selected(selected: Boolean) {
    itemSelected_Boolean = selected
}

fun AddTextItemModel.onClick(listener: (View) -> Unit) {
    // Wraps the Kotlin lambda as a View.OnClickListener.
    clickListener_OnClickListener = View.OnClickListener(listener)
}

fun AddTextAllStyleItemModel.item(item: TextItem) {
    assignedFlags.set(0)
    item_TextItem = item
}

fun AddTextAllStyleItemModel.selected(selected: Boolean) {
    itemSelected_Boolean = selected
}

fun AddTextAllStyleItemModel.onClick(listener: (View) -> Unit) {
    clickListener_OnClickListener = View.OnClickListener(listener)
}

/**
 * The show-all model takes only a click listener.
 */
fun AddTextShowAllItemModel.onClick(listener: (View) -> Unit) {
    clickListener_OnClickListener = View.OnClickListener(listener)
}
