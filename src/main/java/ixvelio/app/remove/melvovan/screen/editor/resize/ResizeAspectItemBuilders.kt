/*
 * Lets the resize screen's controller create an aspect item model in one block and set its fields
 * by chained calls. Each setter marks its own bit of assignedAttributes_, from 0 for item up to 4
 * for the click, and returns the model. resizeAspectItem applies the block to a new model and adds
 * it to the controller it was called on.
 */
package ixvelio.app.remove.melvovan.screen.editor.resize

import android.view.View
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.melvovan.data.template.Template

/** Epoxy's generated DSL for [ResizeAspectItemModel]: builds one model and adds it to the controller. */
inline fun EpoxyController.resizeAspectItem(block: ResizeAspectItemModel.() -> Unit) {
    ResizeAspectItemModel().apply(block).addTo(this)
}

fun ResizeAspectItemModel.item(item: Template): ResizeAspectItemModel = apply {
    assignedAttributes_.set(0)
    item_Template = item
}

fun ResizeAspectItemModel.gridCol(gridCol: String): ResizeAspectItemModel = apply {
    assignedAttributes_.set(1)
    gridCol_String = gridCol
}

fun ResizeAspectItemModel.maxDimension(maxDimension: String?): ResizeAspectItemModel = apply {
    assignedAttributes_.set(2)
    maxDimension_String = maxDimension
}

fun ResizeAspectItemModel.itemSelected(selected: Boolean): ResizeAspectItemModel = apply {
    assignedAttributes_.set(3)
    itemSelected = selected
}

/**
 * The lambda is wrapped in a plain View.OnClickListener, so it receives only the clicked view.
 */
fun ResizeAspectItemModel.onClick(listener: (View) -> Unit): ResizeAspectItemModel = apply {
    assignedAttributes_.set(4)
    clickListener = View.OnClickListener { listener(it) }
}
