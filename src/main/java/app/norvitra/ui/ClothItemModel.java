/*
 * Describes one selectable clothing tile in an Epoxy list. The model holds a click listener, a
 * selection flag and a ClothItem; bind copies them into a ClothItemView, and handlePostBind then
 * reads them back from the view to style its child views, show the check mark and start loading
 * the item's image. equals and hashCode cover the same three values, so Epoxy's diffing re-binds
 * only tiles whose data changed. The listener is compared only by whether it is null.
 */
package app.norvitra.ui;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.google.android.material.imageview.ShapeableImageView;

import e8.g_2;

import app.binding.EditorMenuLayerBinding;

import app.progress.LoadingStateListener;

import ixvelio.app.remove.R;
import ixvelio.app.remove.norvitra.data.ClothItem;

import t7.r_2;

public final class ClothItemModel extends EpoxyModel<ClothItemView> implements GeneratedModel<ClothItemView> {
  /**
   * Compared only by null-ness in equals, hashCode and the diffing bind, so replacing one non-null
   * listener with another counts as no change.
   */
  public View.OnClickListener clickListener;

  public boolean itemSelected;

  public ClothItem item;

  @Override
  public final void addTo(EpoxyController controller) {
    controller.addInternal(this);
    addWithDebugValidation(controller);
  }

  @Override
  public final View buildView(ViewGroup parent) {
    ClothItemView v = new ClothItemView(parent.getContext());
    // Wrap-content margin params size the tile by its content; how much of a row it spans is
    // decided separately by getSpanSize.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final int getDefaultLayout() {
    // The view is built in code by buildView, so there is no layout resource to return and any
    // call here throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the whole span count makes each tile fill a full row of a grid, e.g. with 3 spans
    // it returns 3.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final ClothItemView object,
      final int position) {
    // Throws if a property was changed after the model was added to the controller, since that
    // would break diffing.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void bind(ClothItemView object) {
    object.setClickListener(clickListener);
    object.setItemSelected(itemSelected);
    object.setItem(item);
  }

  @Override
  public final void bind(ClothItemView object, EpoxyModel<?> previousModel) {
    // A previous model of another type (or null) gives nothing to compare against, so every
    // property is pushed.
    if (!(previousModel instanceof ClothItemModel)) {
      object.setClickListener(clickListener);
      object.setItemSelected(itemSelected);
      object.setItem(item);
      return;
    }
    ClothItemModel that = (ClothItemModel) previousModel;
    // The listener is pushed only when it goes from null to non-null or back; two different
    // non-null listeners skip this.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    if (itemSelected != that.itemSelected) {
      object.setItemSelected(itemSelected);
    }
    ClothItem _item_ClothItem;
    _item_ClothItem = this.item;
    ClothItem _item_ClothItemPrev;
    _item_ClothItemPrev = that.item;
    // Null-safe comparison: the item is pushed when exactly one side is null or equals reports a
    // difference, and skipped when both are null.
    if (_item_ClothItem != null ? !_item_ClothItem.equals(_item_ClothItemPrev) : _item_ClothItemPrev != null) {
      object.setItem(item);
    }
  }

  @Override
  public final void handlePostBind(final ClothItemView view, int position) {
    // The UI work happens here rather than in bind, so it reads the values bind stored on the
    // view.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    EditorMenuLayerBinding binding = view.binding;
    ((ConstraintLayout) binding.container).setSelected(view.itemSelected);
    ShapeableImageView icon = (ShapeableImageView) binding.icon;
    icon.setSelected(view.itemSelected);
    View icCheck = (ImageView) binding.icCheck;
    icCheck.setVisibility(view.itemSelected ? View.VISIBLE : View.GONE);
    binding.viewOverlay.setSelected(view.itemSelected);
    View loadingProgress = (ProgressBar) binding.loadingProgress;
    // The spinner is made visible on every post-bind, even when the item is null and no image load
    // is started.
    loadingProgress.setVisibility(View.VISIBLE);
    ClothItem viewItem = view.item;
    if (viewItem != null) {
      String imageUrl;
      Uri uri;
      // A missing image URL does not skip the load; the request is built with a null uri and the
      // placeholder below.
      if (viewItem != null && (imageUrl = viewItem.getImageUrl()) != null) {
        uri = Uri.parse(imageUrl);
      } else {
        uri = null;
      }
      // Load the item's image into the icon, with a placeholder while loading
      r_2 imageLoader = t7.a_2.a(icon.getContext());
      g_2 requestBuilder = new g_2(icon.getContext());
      requestBuilder.c = uri;
      requestBuilder.f(icon);
      requestBuilder.c(R.drawable.ic_silverai_place_holder);
      requestBuilder.e = new LoadingStateListener(view, 1);
      imageLoader.b(requestBuilder.a());
    }
    ((ConstraintLayout) binding.container).setOnClickListener(view.clickListener);
  }

  @Override
  public final void unbind(ClothItemView object) {
    // Only the view's stored listener is cleared; the container keeps the listener from the last
    // handlePostBind until the next bind.
    object.setClickListener(null);
  }

  @Override
  public final String toString() {
    return "ClothItemViewModel_{"
        + "item_ClothItem=" + item
        + ", " + "itemSelected_Boolean=" + itemSelected
        + ", " + "clickListener_OnClickListener=" + clickListener
        + "}" + super.toString();
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ClothItemModel)) return false;
    if (!super.equals(o)) return false;
    ClothItemModel that = (ClothItemModel) o;
    // Base model fields are checked first, then the item by equals, the selection flag and the
    // listener by presence.
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    if (itemSelected != that.itemSelected) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // Mirrors equals so equal models hash alike; the listener adds 1 or 0 rather than its own
    // hash.
    result = 28629151 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (itemSelected ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final EpoxyModel<ClothItemView> id(long id) {
    // Returns this model so chained calls keep the ClothItemView model type.
    super.id(id);
    return this;
  }
}
