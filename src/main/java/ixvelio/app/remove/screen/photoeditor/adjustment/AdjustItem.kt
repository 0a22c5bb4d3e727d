package ixvelio.app.remove.screen.photoeditor.adjustment

import ixvelio.app.remove.screen.photoeditor.filter.FilterItem

/**
 * An entry of the adjust menu. It is the filter menu's FilterItem (AdjustmentFilter extends it):
 * the compiled listeners read the controller's selected item as a FilterItem and set its value.
 */
typealias AdjustItem = FilterItem

/** Sets the item's slider value. */
fun AdjustItem.updateValue(value: Float) {
    this.value = value
}
