/*
 * Builds the text color row: the add-color picker first, then one item per color string. Changing
 * callbacks, selectedItem or colors requests a rebuild. Clicking a color sets selectedItem, which
 * rebuilds the row to move the highlight, and then reports the color.
 */
package ixvelio.app.remove.screen.photoeditor.text.input

import android.view.View
import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates

class TextColorEpoxyController :
  EpoxyController() {
  private fun colorPickerView() {
    textAddColorItemView {
      // A fixed id is enough because exactly one picker item is built.
      id("color_picker_item")
      clickListener(View.OnClickListener { callbacks?.onColorPickerItemClicked() })
    }
  }
  
  override fun buildModels() {
    colorPickerView()
    colorViews()
  }
  
  interface Callbacks {
    fun onColorPickerItemClicked()
    
    fun onColorItemSelected(color: String)
  }
  
  var callbacks: Callbacks? by Delegates.observable<Callbacks?>(null) { _, _, _ -> requestModelBuild() }
  
  var selectedItem: String? by Delegates.observable<String?>(null) { _, _, _ -> requestModelBuild() }
  
  var colors: List<String> by Delegates.observable<List<String>>(emptyList()) { _, _, _ -> requestModelBuild() }
  
  private fun colorViews() {
    // With no colors the row holds only the picker item.
    if (colors.isEmpty()) return
    for (color in colors) {
      textColorItemView {
        // The color string is the id, so each color in the list must be distinct.
        id(color)
        color(color)
        this.itemSelected(selectedItem == color)
        clickListener { _, _, _, _ ->
          selectedItem = color
          callbacks?.onColorItemSelected(color)
        }
      }
    }
  }
}
