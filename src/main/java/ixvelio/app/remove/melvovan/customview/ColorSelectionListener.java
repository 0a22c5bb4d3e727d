/*
 * Callbacks for a chosen color string and for a click on the picker item.
 */
package ixvelio.app.remove.melvovan.customview;

public interface ColorSelectionListener {
   void onColorItemSelected(String color);

   void onColorPickerItemClicked();
}
