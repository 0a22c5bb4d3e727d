/*
 * Binds the graphic sub-menu. inflate builds the layout with no parent, looks up its category list
 * and item grid by ID, and stores a column count of 3. The second constructor serves another
 * layout and stores 6. getRcvCategory and getRcvList hand back the stored list views cast to
 * EpoxyRecyclerView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubMenuGraphicBinding implements ViewBinding {
  public final int columnCount;

  public final View categoryList;

  public final View itemList;

  public final View rootView;

  public SubMenuGraphicBinding(View rootView, View categoryList,
      View itemList, int columnCount) {
    this.columnCount = columnCount;
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.itemList = itemList;
  }

  // Constructor for a second layout that shares this class
  public SubMenuGraphicBinding(View categoryList, ImageView itemList, LinearLayout rootView) {
    this.columnCount = 6;
    this.categoryList = categoryList;
    this.itemList = itemList;
    this.rootView = rootView;
  }

  /** The category row (rcv_category) of the inflated layout. */
  public final EpoxyRecyclerView getRcvCategory() {
    // The cast throws ClassCastException if the constructor was given something other than an
    // EpoxyRecyclerView for categoryList.
    return (EpoxyRecyclerView) categoryList;
  }

  /** The item grid (rcv_list) of the inflated layout. */
  public final EpoxyRecyclerView getRcvList() {
    // Callable only when itemList is an EpoxyRecyclerView, as with inflate. The second constructor
    // stores an ImageView here, and for that the cast throws.
    return (EpoxyRecyclerView) itemList;
  }

  public static SubMenuGraphicBinding inflate(LayoutInflater inflater) {
    // With a null root, the root view's own layout attributes are not turned into layout
    // parameters, so whoever adds getRoot to a parent must supply them.
    View rootView = inflater.inflate(R.layout.editor_sub_menu_graphic_fragment, null, false);
    int id;
    missingId: {
      id = R.id.rcv_category;
      EpoxyRecyclerView rcvCategory = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvCategory == null) {
        break missingId;
      }

      id = R.id.rcv_list;
      EpoxyRecyclerView rcvList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws. The arguments follow the first
      // constructor's order: root, the two lists, then the column count.
      return new SubMenuGraphicBinding((LinearLayout) rootView, rcvCategory, rcvList, 3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public View getRoot() {
        return rootView;
    }
}
