/*
 * Describes the "none" tile in the same Epoxy list as ClothItemModel, with a click listener and a
 * selection flag but no item. bind copies both values into a NoneClothItemView, and handlePostBind
 * applies them to its image. Diffing compares the selection flag by value and the listener only by
 * whether it is null, so a new non-null listener alone does not trigger a re-bind.
 */
package app.norvitra.ui;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.binding.ImageOnlyBinding;

public final class NoneItemModel extends EpoxyModel<NoneClothItemView> implements GeneratedModel<NoneClothItemView> {
  public View.OnClickListener clickListener;

  public boolean itemSelected;

  @Override
  public final void addTo(EpoxyController controller) {
    controller.addInternal(this);
    addWithDebugValidation(controller);
  }

  @Override
  public final View buildView(ViewGroup parent) {
    NoneClothItemView v = new NoneClothItemView(parent.getContext());
    // Wrap-content margin params let the tile take its image's size.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final int getDefaultLayout() {
    // The view is built in buildView, so there is no layout resource; a call here throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so the tile takes a whole row, e.g. 4 of 4 spans.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final NoneClothItemView object,
      final int position) {
    // Throws if the model was changed after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void bind(NoneClothItemView object) {
    object.setClickListener(clickListener);
    object.setItemSelected(itemSelected);
  }

  @Override
  public final void bind(NoneClothItemView object, EpoxyModel<?> previousModel) {
    // Without a previous NoneItemModel to compare against, both properties are pushed.
    if (!(previousModel instanceof NoneItemModel)) {
      object.setClickListener(clickListener);
      object.setItemSelected(itemSelected);
      return;
    }
    NoneItemModel that = (NoneItemModel) previousModel;
    // Only a change between null and non-null pushes the listener.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    if (itemSelected != that.itemSelected) {
      object.setItemSelected(itemSelected);
    }
  }

  @Override
  public final void handlePostBind(final NoneClothItemView view, int position) {
    // Re-checks the model, then applies the values bind stored on the view: selection state and
    // click handling both go onto the image itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    ImageOnlyBinding binding = view.binding;
    binding.image.setSelected(view.itemSelected);
    binding.image.setOnClickListener(view.clickListener);
  }

  @Override
  public final void unbind(NoneClothItemView object) {
    // Only the view's stored listener is cleared; the image keeps the listener set in
    // handlePostBind.
    object.setClickListener(null);
  }

  @Override
  public final String toString() {
    return "NoneItemViewModel_{"
        + "itemSelected_Boolean=" + itemSelected
        + ", " + "clickListener_OnClickListener=" + clickListener
        + "}" + super.toString();
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof NoneItemModel)) return false;
    if (!super.equals(o)) return false;
    NoneItemModel that = (NoneItemModel) o;
    // After the base fields, equality depends on the selection flag and on whether a listener is
    // present.
    if (itemSelected != that.itemSelected) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // Matches equals: the flag adds 1 or 0 and the listener adds 1 only when present.
    result = 28629151 * result + (itemSelected ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final EpoxyModel<NoneClothItemView> id(long id) {
    // Returns this model so chained calls keep the NoneClothItemView model type.
    super.id(id);
    return this;
  }
}
