/*
 * Epoxy model that shows one EditorNavigationItemView for an editor tool, with a selected flag and
 * a click listener. The builder setters report each change through onMutation, and bind copies the
 * three values into the view. handlePostBind then draws the row from what the view holds. equals,
 * hashCode and diff binding treat the listener by presence only, so replacing one non-null
 * listener with another counts as no change.
 */
package ixvelio.app.remove.screen.photoeditor.navigation;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.RowBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;

import ixvelio.app.remove.R;

public final class EditorNavigationItemViewModel extends EpoxyModel implements GeneratedModel {
  public EditorTool item;
  /**
   * Bit 0 is set by item(...) and checked in addTo; a model added without it throws.
   */
  public final BitSet assignedAttributes = new BitSet(3);
  public boolean itemSelected = false;
  public View.OnClickListener clickListener = null;

  @Override
  public void addTo(EpoxyController modelCollector) {
    // The item check runs after super.addTo, so a model without item throws only after it has been
    // handed to the controller.
    super.addTo(modelCollector);
    this.addWithDebugValidation(modelCollector);
    if (!this.assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setItem");
    }
  }

  @Override
  public void bind(Object obj) {
    EditorNavigationItemView view = (EditorNavigationItemView)obj;
    view.setClickListener(this.clickListener);
    view.setItemSelected(this.itemSelected);
    view.setItem(this.item);
  }

  @Override
  public void bind(final Object object, final EpoxyModel previousModel) {
    final EditorNavigationItemView editorNavigationItemView = (EditorNavigationItemView)object;
    // With no earlier model of this type, all three values are pushed. Otherwise each one is set
    // only when it differs from the previous model.
    if (!(previousModel instanceof EditorNavigationItemViewModel)) {
      editorNavigationItemView.setClickListener(this.clickListener);
      editorNavigationItemView.setItemSelected(this.itemSelected);
      editorNavigationItemView.setItem(this.item);
      return;
    }
    final EditorNavigationItemViewModel previous = (EditorNavigationItemViewModel)previousModel;
    // The listener is re-set only when it changes between null and non-null. A different non-null
    // listener leaves the old one stored on the view.
    if ((this.clickListener == null) != (previous.clickListener == null)) {
      editorNavigationItemView.setClickListener(this.clickListener);
    }
    final boolean itemSelected = this.itemSelected;
    if (itemSelected != previous.itemSelected) {
      editorNavigationItemView.setItemSelected(itemSelected);
    }
    final EditorTool item = this.item;
    final EditorTool item2 = previous.item;
    // Null-safe comparison: null against null counts as unchanged; otherwise EditorTool.equals
    // decides.
    if (item != null ? !item.equals(item2) : item2 != null) {
      editorNavigationItemView.setItem(this.item);
    }
  }

  @Override
  public View buildView(final ViewGroup viewGroup) {
    final Context context = viewGroup.getContext();
    Intrinsics.checkNotNullParameter(context, "context");
    final EditorNavigationItemView editorNavigationItemView = new EditorNavigationItemView(context, null);
    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
    editorNavigationItemView.setLayoutParams((ViewGroup.LayoutParams)new ViewGroup.MarginLayoutParams(-2, -2));
    return (View)editorNavigationItemView;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EditorNavigationItemViewModel)) {
      return false;
    }
    // The base model's own state must match before these fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    final EditorNavigationItemViewModel other = (EditorNavigationItemViewModel)o;
    if (this.item != null ? !this.item.equals(other.item) : other.item != null) {
      return false;
    }
    if (this.itemSelected != other.itemSelected) {
      return false;
    }
    return (this.clickListener == null) == (other.clickListener == null);
  }

  @Override
  public int getDefaultLayout() {
    // Views come only from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(final int n, final int n2, final int n3) {
    // Returns the first argument, the total span count, so each item fills a whole row in a grid.
    return n;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void handlePostBind(Object object, int position) {
    EditorNavigationItemView view = (EditorNavigationItemView)object;
    // Confirms the model was not changed while binding at this position.
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Selected rows use blue_500 text with the icon shown (0, VISIBLE). Other rows use ink_500
    // with the icon hidden (8, GONE).
    int colorRes = R.color.ink_500;
    if (view.itemSelected) {
      colorRes = R.color.blue_500;
    }

    RowBinding binding = view.binding;
    TextView label = binding.keyLabel;
    // Title and icon come from the view, not this model, so they show what bind stored. getItem
    // throws if no item was set.
    label.setText(view.getItem().title);
    ImageView image = binding.image;
    Intrinsics.checkNotNullExpressionValue(image, "icon");
    int visibility = 8;
    if (view.itemSelected) {
      visibility = 0;
    }

    image.setVisibility(visibility);
    Context context = view.getContext();
    int color = ContextCompat.getColor(context, colorRes);
    label.setTextColor(color);
    image.setImageResource(view.getItem().iconRes);
    binding.row.setSelected(view.itemSelected);
    // The listener goes on the root view, so a tap anywhere on the row fires it; a null listener
    // removes it.
    binding.rootView.setOnClickListener(view.clickListener);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
    EditorNavigationItemView view = (EditorNavigationItemView)object;
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int hashCode() {
    int n = super.hashCode();
    final int n2 = 0;
    final EditorTool item = this.item;
    int hashCode = n2;
    if (item != null) {
      hashCode = item.hashCode();
    }
    // 28629151 is 31 to the fifth power. The selected flag and the listener each add 1 or 0 after
    // multiplying by 31, so the listener's identity never affects the hash.
    int _hashCode = n * 28629151 + hashCode;
    if (this.itemSelected) {
      hashCode = 1;
    }
    else {
      hashCode = 0;
    }
    _hashCode = (_hashCode * 31 + hashCode);
    hashCode = n2;
    if (this.clickListener != null) {
      hashCode = 1;
    }
    return _hashCode * 31 + hashCode;
  }

  @Override
  public EpoxyModel id(long n) {
    // Returns this after setting the id, so setter calls can chain.
    super.id(n);
    return this;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append("EditorNavigationItemViewModel_{item_EditorTool=");
    sb.append(this.item);
    sb.append(", itemSelected_Boolean=");
    sb.append(this.itemSelected);
    sb.append(", clickListener_OnClickListener=");
    sb.append(this.clickListener);
    sb.append("}");
    sb.append(super.toString());
    return sb.toString();
  }

  /**
   * Clears only the listener field stored on the view.
   */
  @Override
  public void unbind(final Object object) {
    ((EditorNavigationItemView)object).setClickListener(null);
  }

  // The builder setters of the generated model; each returns the model.

  public EditorNavigationItemViewModel item(EditorTool item) {
    // The bit is set even for a null item, which lets addTo pass; bind's setItem then rejects the
    // null.
    this.assignedAttributes.set(0);
    // onMutation runs before each assignment so the base model can check that the change is
    // allowed.
    onMutation();
    this.item = item;
    return this;
  }

  /**
   * Unlike item, this and clickListener leave assignedAttributes alone. Both are optional and
   * default to false and null.
   */
  public EditorNavigationItemViewModel itemSelected(boolean itemSelected) {
    onMutation();
    this.itemSelected = itemSelected;
    return this;
  }

  public EditorNavigationItemViewModel clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }
}
