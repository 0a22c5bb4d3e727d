/*
 * Epoxy model for one template tile shown in an AspectPreviewView. It requires item and gridCol,
 * recorded in assignedFlags, and passes them with a click listener and a loadMore action to the
 * view; afterPropsSet runs once all setters have been applied. On rebind it compares against the
 * previous model, using equals for item and gridCol but only nullness for the listener and
 * loadMore. equals and hashCode follow the same rule. unbind clears the two callbacks while the
 * item and column stay on the view.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import callback.Action;
import ixvelio.app.remove.melvovan.data.template.Template;

public final class TemplateItemViewModel
  extends EpoxyModel
  implements GeneratedModel
{
  public Template item;
  
  public String gridCol;
  
  // Assigned attributes: bit 0 = item, bit 1 = gridCol
  public final BitSet assignedFlags = new BitSet(4);
  
  /**
   * Optional; compared only by whether it is null.
   */
  public View.OnClickListener clickListener = null;
  
  /**
   * Optional action handed to the view; like clickListener, only its presence affects equality.
   */
  public Action loadMore = null;
  
  @Override
  public final void addTo(EpoxyController controller)
  {
    controller.addInternal(this);
    addWithDebugValidation(controller);
    // gridCol is checked before item, so when both are missing the message names setGridCol.
    BitSet assigned = this.assignedFlags;
    if (!assigned.get(1)) {
      throw new IllegalStateException("A value is required for setGridCol");
    }
    if (!assigned.get(0)) {
      throw new IllegalStateException("A value is required for setItem");
    }
  }
  
  @Override
  public final void bind(Object view)
  {
    // The view comes from buildView and is used through its BaseTemplateItemView type; item is set
    // last, after column, listener and loadMore.
    BaseTemplateItemView itemView = (AspectPreviewView)view;
    itemView.setClickListener(this.clickListener);
    itemView.setGridCol(this.gridCol);
    itemView.setLoadMore(this.loadMore);
    itemView.setItem(this.item);
  }
  
  @Override
  public final void bind(Object view, EpoxyModel previousModel)
  {
    BaseTemplateItemView itemView = (AspectPreviewView)view;
    // A previous model of another type gives no baseline, so every setter runs.
    if (!(previousModel instanceof TemplateItemViewModel))
    {
      itemView.setClickListener(this.clickListener);
      itemView.setGridCol(this.gridCol);
      itemView.setLoadMore(this.loadMore);
      itemView.setItem(this.item);
      return;
    }
    TemplateItemViewModel previous = (TemplateItemViewModel)previousModel;
    View.OnClickListener clickListener = this.clickListener;
    // Listener changes count only between null and non-null: i is 1 for null and 0 otherwise,
    // compared with the previous model's value.
    int i;
    if (clickListener == null) {
      i = 1;
    } else {
      i = 0;
    }
    if (i != ((previous.clickListener == null) ? 1 : 0)) {
      itemView.setClickListener(clickListener);
    }
    String gridCol = this.gridCol;
    // gridCol is compared with String.equals, null matching only null.
    if (gridCol != null ? !gridCol.equals(previous.gridCol) : (previous.gridCol != null)) {
      itemView.setGridCol(this.gridCol);
    }
    Action loadMore = this.loadMore;
    if (loadMore == null) {
      i = 1;
    } else {
      i = 0;
    }
    if (i != ((previous.loadMore == null) ? 1 : 0)) {
      itemView.setLoadMore(loadMore);
    }
    Template item = this.item;
    Template previousItem = previous.item;
    // The item is reset only when Template.equals reports a difference, so an equal template
    // leaves the view as bound.
    if (item != null ? !item.equals(previousItem) : (previousItem != null)) {
      itemView.setItem(this.item);
    }
  }
  
  @Override
  public final View buildView(ViewGroup parent)
  {
    Context context = parent.getContext();
    View view = new AspectPreviewView(context, null);
    // Full width and wrap-content height: -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return view;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof TemplateItemViewModel)) {
      return false;
    }
    if (!super.equals(other)) {
      return false;
    }
    TemplateItemViewModel that = (TemplateItemViewModel)other;
    Template item = this.item;
    if (item != null ? !item.equals(that.item) : (that.item != null)) {
      return false;
    }
    String gridCol = this.gridCol;
    if (gridCol != null ? !gridCol.equals(that.gridCol) : (that.gridCol != null)) {
      return false;
    }
    // Listeners and loadMore compare by presence only, as in the diff bind.
    if ((this.clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return (this.loadMore == null) == (that.loadMore == null);
  }
  
  @Override
  public final int getDefaultLayout()
  {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
  
  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount)
  {
    return totalSpanCount;
  }
  
  @Override
  public final int getViewType()
  {
    return 0;
  }
  
  @Override
  public final void handlePostBind(Object view, int position)
  {
    BaseTemplateItemView itemView = (AspectPreviewView)view;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called after validation, once the setters from bind have run, so the view sees every
    // property already set.
    itemView.afterPropsSet();
  }
  
  @Override
  public final void handlePreBind(EpoxyViewHolder holder, Object view, int position)
  {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }
  
  @Override
  public final int hashCode()
  {
    int result = super.hashCode() * 28629151;
    Template item = this.item;
    result = (result + (item != null ? item.hashCode() : 0)) * 31;
    String gridCol = this.gridCol;
    // Hashes item and gridCol by value and the two callbacks as 1 or 0, matching equals.
    return ((result + (gridCol != null ? gridCol.hashCode() : 0)) * 31 + (this.clickListener != null ? 1 : 0)) * 31
        + (this.loadMore != null ? 1 : 0);
  }
  
  @Override
  public final EpoxyModel id(long id)
  {
    super.id(id);
    return this;
  }
  
  @Override
  public final String toString()
  {
    return "HomeTemplateItemViewRatio552_686Model_{item_Template=" + this.item + ", gridCol_String=" + this.gridCol
        + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
  }
  
  @Override
  public final void unbind(Object view)
  {
    BaseTemplateItemView itemView = (AspectPreviewView)view;
    // Only the callbacks are cleared; item and gridCol stay on the view until the next bind.
    itemView.setClickListener(null);
    itemView.setLoadMore(null);
  }
}
