/*
 * Epoxy model that fills an ItemViewRatio1080x1920 view, built programmatically at full width,
 * with a Template, a gridCol string, a click listener and a loadMore callback. Before the model
 * joins a controller, addTo insists that the Template and gridCol were supplied; a bind method
 * then passes values through the view's setters, and handlePostBind ends by calling the view's
 * bind. For diffing, equality and hashing, the Template and gridCol count by value and the
 * callbacks only by being null or not.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.functions.Function0;

import ixvelio.app.remove.melvovan.data.template.Template;

public final class HomeTemplateItemViewRatio1080x1920Model extends EpoxyModel<ItemViewRatio1080x1920>
    implements GeneratedModel<ItemViewRatio1080x1920> {
  /**
   * Bits 0 and 1 mark that item and gridCol were supplied; addTo fails when either is missing.
   */
  public final BitSet requiredFlags = new BitSet(4);

  public View.OnClickListener clickListener;

  public Function0 loadMore;

  public Template item;

  public String gridCol;

  /**
   * If both values are absent, the gridCol check fires first, and the model is already in the
   * controller when it throws.
   */
  @Override
  public void addTo(EpoxyController controller) {
    controller.addInternal(this);
    addWithDebugValidation(controller);

    if (!requiredFlags.get(1)) {
      throw new IllegalStateException("A value is required for setGridCol");
    }

    if (!requiredFlags.get(0)) {
      throw new IllegalStateException("A value is required for setItem");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ItemViewRatio1080x1920 object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Calling the view's bind after the setters lets it work from the complete set of values.
   */
  @Override
  public void handlePostBind(final ItemViewRatio1080x1920 object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.bind();
  }

  @Override
  public void bind(ItemViewRatio1080x1920 object) {
    object.setClickListener((android.view.View.OnClickListener) clickListener);
    object.setGridCol(gridCol);
    object.setLoadMore((Function0<kotlin.Unit>) loadMore);
    object.setItem(item);
  }

  /**
   * Only when the previous model is of this class are values compared; otherwise all four are set.
   * A callback replaced by another non-null callback is not passed on, since only nullness is
   * compared.
   */
  @Override
  @SuppressWarnings({"IfCanBeSwitch", "EqualsReplaceableByObjectsCall"})
  public void bind(ItemViewRatio1080x1920 object, EpoxyModel previousModel) {
    if (!(previousModel instanceof HomeTemplateItemViewRatio1080x1920Model)) {
      object.setClickListener((android.view.View.OnClickListener) clickListener);
      object.setGridCol(gridCol);
      object.setLoadMore((Function0<kotlin.Unit>) loadMore);
      object.setItem(item);
      return;
    }

    HomeTemplateItemViewRatio1080x1920Model that = (HomeTemplateItemViewRatio1080x1920Model) previousModel;
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener((android.view.View.OnClickListener) clickListener);
    }
    if (gridCol != null ? !gridCol.equals(that.gridCol) : that.gridCol != null) {
      object.setGridCol(gridCol);
    }
    if ((loadMore == null) != (that.loadMore == null)) {
      object.setLoadMore((Function0<kotlin.Unit>) loadMore);
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      object.setItem(item);
    }
  }

  @Override
  public View buildView(ViewGroup parent) {
    ItemViewRatio1080x1920 view = new ItemViewRatio1080x1920(parent.getContext(), null);
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Unbinding drops the listener and loadMore but leaves item and gridCol on the view.
   */
  @Override
  public void unbind(ItemViewRatio1080x1920 object) {
    object.setClickListener(null);
    object.setLoadMore(null);
  }

  /**
   * Every span is taken, for example 3 of 3, so the item has a full row to itself.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * buildView creates the view, so there is no layout resource and asking for one throws.
   */
  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EpoxyModel<ItemViewRatio1080x1920> id(long id) {
    super.id(id);
    return this;
  }

  /**
   * The printed name differs from the class name, and loadMore does not appear.
   */
  @Override
  public String toString() {
    return "HomeTemplateItemViewRatio1080_1920Model_{"
        + "item_Template=" + item
        + ", gridCol_String=" + gridCol
        + ", clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }

  /**
   * Example with a base hash of 0, a null item and gridCol "a" (hash 97): 97, then 97*31 = 3007
   * for a null listener, then 3007*31 = 93217 for a null loadMore.
   */
  @Override
  public int hashCode() {
    // 28629151 is 31 to the fifth power
    int result = super.hashCode() * 28629151;
    result = result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (gridCol != null ? gridCol.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (loadMore != null ? 1 : 0);
    return result;
  }

  /**
   * Agrees with hashCode: the Template and gridCol must be equal and each callback must match only
   * in nullness.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HomeTemplateItemViewRatio1080x1920Model)) return false;
    if (!super.equals(o)) return false;
    HomeTemplateItemViewRatio1080x1920Model that = (HomeTemplateItemViewRatio1080x1920Model) o;
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    if (gridCol != null ? !gridCol.equals(that.gridCol) : that.gridCol != null) return false;
    if ((clickListener == null) != (that.clickListener == null)) return false;
    if ((loadMore == null) != (that.loadMore == null)) return false;
    return true;
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
