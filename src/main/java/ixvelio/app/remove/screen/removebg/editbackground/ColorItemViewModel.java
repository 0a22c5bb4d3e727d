/*
 * Epoxy model for one color swatch that copies a color string, its ColorGroup, a selection flag
 * and a wrapped click listener onto a ColorItemView. addTo demands that color and colorType were
 * assigned. bind pushes every value to the view, while the diffing bind pushes only those that
 * changed. handlePostBind then renders them: it parses the color, paints the swatch or a
 * transparent-circle drawable, and shows or hides the two selection backgrounds. equals and
 * hashCode cover all four fields, but they treat the listener only by whether it is set.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import app.binding.ColorItemBinding;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.BitSet;

import ixvelio.app.remove.R;

public final class ColorItemViewModel extends EpoxyModel implements GeneratedModel {

  public String color;

  public ColorGroup colorType;

  /**
   * Flags for attributes that have been assigned; addTo checks bits 0 and 1.
   */
  public final BitSet assignedAttributes = new BitSet(4);

  public boolean itemSelected = false;

  public WrappedEpoxyModelClickListener clickListener = null;

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    BitSet assignedAttributes = this.assignedAttributes;
    // Per the messages, bit 0 stands for the color and bit 1 for the color type; if either is
    // unset, adding fails with IllegalStateException.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setColor");
    }
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setColorType");
    }
  }

  @Override
  public final void bind(Object object) {
    ColorItemView view = (ColorItemView) object;
    view.setColor(color);
    view.setClickListener(clickListener);
    view.setItemSelected(itemSelected);
    view.setColorType(colorType);
  }

  @Override
  public final void bind(Object object, EpoxyModel previousModel) {
    ColorItemView view = (ColorItemView) object;
    if (previousModel instanceof ColorItemViewModel) {
      ColorItemViewModel oldModel = (ColorItemViewModel) previousModel;
      // Null-safe comparison: the view is updated whenever the color differs, including a change
      // to or from null.
      if (((color != null)) ? !(color.equals(oldModel.color)) : (oldModel.color != null)) {
        view.setColor(color);
      }
      // The listener is rebound only when it goes from set to unset or back.
      if ((clickListener == null) != (oldModel.clickListener == null)) {
        view.setClickListener(clickListener);
      }
      if (itemSelected != oldModel.itemSelected) {
        view.setItemSelected(itemSelected);
      }
      if (((colorType != null)) ? !(colorType.equals(oldModel.colorType)) : (oldModel.colorType != null)) {
        view.setColorType(colorType);
      }
    } else {
      view.setColor(color);
      view.setClickListener(clickListener);
      view.setItemSelected(itemSelected);
      view.setColorType(colorType);
    }
  }

  @Override
  public final View buildView(ViewGroup parent) {
    Context context = parent.getContext();
    View view = new ColorItemView(context, null);
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
    return view;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ColorItemViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ColorItemViewModel that = (ColorItemViewModel) o;
    if (color != null ? !color.equals(that.color) : that.color != null) {
      return false;
    }
    if (colorType != null ? !colorType.equals(that.colorType) : that.colorType != null) {
      return false;
    }
    if (itemSelected != that.itemSelected) {
      return false;
    }
    return (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final void handlePostBind(Object object, int position) {
    ColorItemView view = (ColorItemView) object;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    ColorItemBinding binding = view.binding;
    ShapeableImageView imageView = binding.imageView;
    // getColor throws if the view has no color yet.
    String color = view.getColor();
    int visible = 0;
    int parsedColor = 0;
    try {
      // Color.parseColor throws IllegalArgumentException for a string it cannot read; the catch
      // leaves parsedColor at 0.
      parsedColor = Color.parseColor(color);
    } catch (Exception e) {
      // an unparsable color is shown as transparent
    }
    // 0 covers both a failed parse and a fully transparent color: "#00000000" gives 0 and shows
    // the transparent-circle drawable, while "#FF0000" gives 0xFFFF0000 and fills the swatch red.
    if (parsedColor == 0) {
      imageView.setBackgroundResource(R.drawable.ic_transparent_circle);
    } else {
      imageView.setBackgroundColor(parsedColor);
    }
    View selectedBg1 = binding.selectedBg1;
    // 0 is View.VISIBLE and 8 is View.GONE, so both selection backgrounds show only while the item
    // is selected.
    selectedBg1.setVisibility(view.itemSelected ? 0 : 8);
    View selectedBg2 = binding.selectedBg2;
    selectedBg2.setVisibility(!view.itemSelected ? 8 : visible);
    // The listener is attached last, after the state check has passed.
    view.setOnClickListener(view.clickListener);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public final int hashCode() {
    // Mixes in the same fields that equals compares, the listener only by presence, so equal
    // models hash equally.
    int result = super.hashCode() * 28629151;
    result = (result + (color != null ? color.hashCode() : 0)) * 31;
    return ((result + (colorType != null ? colorType.hashCode() : 0)) * 31 + (itemSelected ? 1 : 0)) * 31
        + (clickListener != null ? 1 : 0);
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    return "ColorItemViewModel_{color_String=" + color + ", colorType_Color=" + colorType + ", itemSelected_Boolean="
        + itemSelected + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString();
  }

  /**
   * Clears the view's listener on unbind so the view keeps none from this model.
   */
  @Override
  public final void unbind(Object object) {
    ((ColorItemView) object).setClickListener(null);
  }
}
