/*
 * Holds the layer panel's views in thirteen fields, filled by a twenty-parameter constructor that
 * drops seven of its arguments. inflate adds editor_menu_image into the given parent. It returns a
 * binding whose rootView is parent itself and whose other fields are all null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.binding.LayerLockBinding;
import ixvelio.app.remove.melvovan.customview.LayerActionItemView;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuThumbnailImageView;
import androidx.viewbinding.ViewBinding;

public final class LayerPanelBinding implements ViewBinding {
  public final View rootView;

  public final LayerActionItemView layerItemOne;

  public final TextView titleText;

  public final LayerActionItemView layerItemTwo;

  public final LayerActionItemView layerItemFive;

  public final LinearLayout panel;

  /**
   * A nested binding rather than a View.
   */
  public final LayerLockBinding layerLock;

  public final LayerActionItemView layerItemSix;

  public final LayerActionItemView layerItemNine;

  public final EditorMenuThumbnailImageView thumbnail;

  public final EpoxyRecyclerView recycler;

  public final NestedScrollView scrollView;

  public final TextView textView;

  // layerItemThree, image, layerItemFour, layerItemSeven, layerItemEight, layerItemTen and
  // layerItemEleven are accepted but not kept.
  public LayerPanelBinding(View rootView, LayerActionItemView layerItemOne, TextView titleText,
      LayerActionItemView layerItemTwo, LayerActionItemView layerItemThree, ImageView image,
      LayerActionItemView layerItemFour, LayerActionItemView layerItemFive, LinearLayout panel,
      LayerLockBinding layerLock, LayerActionItemView layerItemSix,
      LayerActionItemView layerItemSeven, LayerActionItemView layerItemEight,
      LayerActionItemView layerItemNine, LayerActionItemView layerItemTen,
      LayerActionItemView layerItemEleven, EditorMenuThumbnailImageView thumbnail,
      EpoxyRecyclerView recycler, NestedScrollView scrollView, TextView textView) {
    this.rootView = rootView;
    this.layerItemOne = layerItemOne;
    this.titleText = titleText;
    this.layerItemTwo = layerItemTwo;
    this.layerItemFive = layerItemFive;
    this.panel = panel;
    this.layerLock = layerLock;
    this.layerItemSix = layerItemSix;
    this.layerItemNine = layerItemNine;
    this.thumbnail = thumbnail;
    this.recycler = recycler;
    this.scrollView = scrollView;
    this.textView = textView;
  }

  /** Inflates editor_menu_image into parent, which the binding's views are looked up from. */
  public static LayerPanelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
    // The two-argument inflate with a non-null parent attaches the inflated layout to parent. With
    // a null parent nothing is attached and the binding's root ends up null.
    inflater.inflate(ixvelio.app.remove.R.layout.editor_menu_image, parent);
    // parent fills rootView, so getRoot() returns the container rather than the inflated layout;
    // the nineteen nulls cover every other parameter, leaving each view field null.
    return new LayerPanelBinding(parent, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
