/*
 * Epoxy model for HomeTemplateItemView that carries a Template, a gridCol string, a click listener
 * and a loadMore callback into the view, building the view in code at full width. addTo requires
 * the Template and gridCol; the bind methods hand each value to the view's setters, and
 * handlePostBind then calls the view's own bind with all of them in place. equals, hashCode and
 * the diffing bind treat the Template and gridCol by value and both callbacks only by nullness.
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

public final class HomeTemplateItemViewModel extends EpoxyModel<HomeTemplateItemView>
    implements GeneratedModel<HomeTemplateItemView> {
  /**
   * Bit 0 records that item was set and bit 1 that gridCol was set; addTo throws if either is
   * clear.
   */
  public final BitSet requiredFlags = new BitSet(4);

  public View.OnClickListener clickListener;

  public Function0 loadMore;

  public Template item;

  public String gridCol;

  /**
   * gridCol is checked before item, so when both are missing the error names setGridCol.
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
      final HomeTemplateItemView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HomeTemplateItemView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after every setter of the bind pass, so the view's bind sees all four values already
    // set.
    object.bind();
  }

  @Override
  public void bind(HomeTemplateItemView object) {
    object.setClickListener((android.view.View.OnClickListener) clickListener);
    object.setGridCol(gridCol);
    object.setLoadMore((Function0<kotlin.Unit>) loadMore);
    object.setItem(item);
  }

  /**
   * A previous model of another type gets every value; otherwise only changed ones are pushed.
   * Replacing one non-null listener or loadMore with another is not pushed, since only nullness is
   * compared.
   */
  @Override
  @SuppressWarnings({"IfCanBeSwitch", "EqualsReplaceableByObjectsCall"})
  public void bind(HomeTemplateItemView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof HomeTemplateItemViewModel)) {
      object.setClickListener((android.view.View.OnClickListener) clickListener);
      object.setGridCol(gridCol);
      object.setLoadMore((Function0<kotlin.Unit>) loadMore);
      object.setItem(item);
      return;
    }

    HomeTemplateItemViewModel that = (HomeTemplateItemViewModel) previousModel;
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
    HomeTemplateItemView view = new HomeTemplateItemView(parent.getContext(), null);
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Both callbacks are cleared, while item and gridCol remain on the view until the next bind.
   */
  @Override
  public void unbind(HomeTemplateItemView object) {
    object.setClickListener(null);
    object.setLoadMore(null);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The full span count, such as 2 of 2, puts each item on its own row.
    return totalSpanCount;
  }

  @Override
  public int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EpoxyModel<HomeTemplateItemView> id(long id) {
    super.id(id);
    return this;
  }

  /**
   * loadMore is left out of the text.
   */
  @Override
  public String toString() {
    return "HomeTemplateItemViewModel_{"
        + "item_Template=" + item
        + ", gridCol_String=" + gridCol
        + ", clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }

  /**
   * Example with a base hash of 0 and null item and gridCol: listener set and loadMore null gives
   * (0*31+1)*31+0 = 31, while the reverse gives 0*31+1 = 1, so the two cases hash differently.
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

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HomeTemplateItemViewModel)) return false;
    if (!super.equals(o)) return false;
    HomeTemplateItemViewModel that = (HomeTemplateItemViewModel) o;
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
