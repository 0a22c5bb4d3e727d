/*
 * Holds the layer menu's views, including a nested LayerLockBinding, and is built only through its
 * constructor. That constructor maps arguments onto differently named fields by position, for
 * example titleText into btnDone, layerItemThree into optionLock and captionText into title.
 * Callers must therefore follow the parameter list rather than the field names.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.binding.LayerLockBinding;
import ixvelio.app.remove.melvovan.customview.LayerActionItemView;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuThumbnailImageView;
import androidx.viewbinding.ViewBinding;

public final class LayerMenuBinding implements ViewBinding {
  public final View rootView;

  public final TextView btnDone;

  public final TextView generateBackground;

  public final ImageView icRegenerateBg;

  /**
   * Holds a binding object, not a View; its views are reached through that object.
   */
  public final LayerLockBinding llUnlock;

  public final LayerActionItemView optionLock;

  public final EditorMenuThumbnailImageView preview;

  public final NestedScrollView scroller;

  public final TextView title;

  // layerItemOne, layerItemTwo, layerItemFour and recycler are accepted but not kept.
  public LayerMenuBinding(View rootView, TextView titleText, LayerActionItemView layerItemOne,
      TextView subtitleText, ImageView icon, LayerLockBinding layerLock,
      LayerActionItemView layerItemTwo, LayerActionItemView layerItemThree,
      LayerActionItemView layerItemFour, EditorMenuThumbnailImageView thumbnail,
      EpoxyRecyclerView recycler, NestedScrollView scrollView, TextView captionText) {
    this.rootView = rootView;
    this.btnDone = titleText;
    this.generateBackground = subtitleText;
    this.icRegenerateBg = icon;
    this.llUnlock = layerLock;
    // Only the third action item is stored, under the name optionLock.
    this.optionLock = layerItemThree;
    this.preview = thumbnail;
    this.scroller = scrollView;
    this.title = captionText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
