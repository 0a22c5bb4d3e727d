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

/**
 * Keeps a subset of the layer menu views.
 */
public final class LayerMenuBinding implements ViewBinding {
  public final View rootView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView icon;

  /**
   * A nested binding, not a view.
   */
  public final LayerLockBinding layerLock;

  public final LayerActionItemView layerItemThree;

  public final EditorMenuThumbnailImageView thumbnail;

  public final NestedScrollView scrollView;

  public final TextView captionText;

  // layerItemOne, layerItemTwo, layerItemFour and recycler are accepted but not kept.
  public LayerMenuBinding(View rootView, TextView titleText, LayerActionItemView layerItemOne,
      TextView subtitleText, ImageView icon, LayerLockBinding layerLock,
      LayerActionItemView layerItemTwo, LayerActionItemView layerItemThree,
      LayerActionItemView layerItemFour, EditorMenuThumbnailImageView thumbnail,
      EpoxyRecyclerView recycler, NestedScrollView scrollView, TextView captionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.icon = icon;
    this.layerLock = layerLock;
    this.layerItemThree = layerItemThree;
    this.thumbnail = thumbnail;
    this.scrollView = scrollView;
    this.captionText = captionText;
  }
}
