/*
 * Epoxy model for the see-all tile. It binds a click listener onto a SeeAllTemplateView, and after
 * each bind attaches a click handler built from the view to the binding's root. Equality, hashing
 * and diff binding look only at whether the listener is null, so replacing one non-null listener
 * with another is not treated as a change. unbind clears the listener from the recycled view.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import databinding.SeeAllTemplateBinding;
import tasks.ViewTask;

public final class SeeAllItemViewModel
  extends EpoxyModel
  implements GeneratedModel
{
  public View.OnClickListener clickListener;
  
  @Override
  public final void addTo(EpoxyController controller)
  {
    // No attribute is required, so nothing is checked after adding.
    controller.addInternal(this);
    addWithDebugValidation(controller);
  }
  
  @Override
  public final void bind(Object view)
  {
    ((SeeAllTemplateView)view).setClickListener(this.clickListener);
  }
  
  @Override
  public final void bind(Object view, EpoxyModel previousModel)
  {
    SeeAllTemplateView seeAllView = (SeeAllTemplateView)view;
    if (!(previousModel instanceof SeeAllItemViewModel))
    {
      seeAllView.setClickListener(this.clickListener);
      return;
    }
    SeeAllItemViewModel previous = (SeeAllItemViewModel)previousModel;
    View.OnClickListener clickListener = this.clickListener;
    // i is 1 for a null listener and 0 otherwise, and the setter runs only when that differs from
    // the previous model. Example: previous listener A and this listener B are both non-null, so
    // no call is made and the view keeps A.
    int i;
    if (clickListener == null) {
      i = 1;
    } else {
      i = 0;
    }
    if (i != ((previous.clickListener == null) ? 1 : 0)) {
      seeAllView.setClickListener(clickListener);
    }
  }
  
  @Override
  public final View buildView(ViewGroup parent)
  {
    View view = new SeeAllTemplateView(parent.getContext());
    // Width -2 is WRAP_CONTENT and height -1 is MATCH_PARENT, so the tile is as tall as its parent
    // and as wide as its content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -1));
    return view;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof SeeAllItemViewModel)) {
      return false;
    }
    if (!super.equals(other)) {
      return false;
    }
    SeeAllItemViewModel that = (SeeAllItemViewModel)other;
    // Only listener presence counts, matching the diff bind and hashCode.
    return (this.clickListener == null) == (that.clickListener == null);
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
    SeeAllTemplateView seeAllView = (SeeAllTemplateView)view;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after validation on every bind; the root's handler is a ViewTask wrapping this view,
    // set through setDebouncedClickListener.
    SeeAllTemplateBinding binding = seeAllView.binding;
    int variant = binding.variant;
    View root = binding.root;
    com.facebook.appevents.h_2.setDebouncedClickListener(root, new ViewTask(seeAllView, 3));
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
    // Adds 1 for a present listener, mirroring equals.
    return super.hashCode() * 28629151 + (this.clickListener != null ? 1 : 0);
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
    return "HomeTemplateSeeAllItemViewModel_{clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
  }
  
  /**
   * Clears the listener so the recycled view keeps none from this model.
   */
  @Override
  public final void unbind(Object view)
  {
    ((SeeAllTemplateView)view).setClickListener(null);
  }
}
