/*
 * Epoxy model that drives a HomeCarouselView. It records which attributes were set in
 * assignedFlags, and applyToView pushes padding, the visible-item setting and the nested model
 * list onto the carousel. When a previous model is given, bind compares against it and calls only
 * the setters whose values changed. addTo registers the model and then rejects it if no model list
 * was assigned. equals and hashCode cover models, padding and paddingDp. unbind detaches the
 * nested controller and adapter from the recycled carousel.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.List;

public final class HomeCarouselViewModel
  extends EpoxyModel
  implements GeneratedModel
{
  /**
   * Nested models shown inside the carousel; setModels must have set bit 0, or addTo throws.
   */
  public List models;

  // Assigned attributes: bit 0 = models, 1 = padding, 3 = numViewsToShowOnScreen,
  // 4 = initialPrefetchItemCount, 5 = paddingRes, 6 = paddingDp
  public final BitSet assignedFlags = new BitSet(7);

  /**
   * Explicit padding object; when bit 1 is set it wins over paddingRes and paddingDp in both bind
   * paths.
   */
  public Carousel.Padding padding = null;

  /**
   * Passed to setPaddingDp when bit 6 is set, and also as the fallback when no padding attribute
   * was assigned, so -1 is what the carousel receives by default.
   */
  public int paddingDp = -1;

  /**
   * Full bind with no baseline: padding is chosen in priority order padding, paddingRes, then
   * paddingDp, and the model list is set last, after the layout settings.
   */
  public final void applyToView(HomeCarouselView carousel)
  {
    if (this.assignedFlags.get(1)) {
      carousel.setPadding(this.padding);
    }
    else if (this.assignedFlags.get(5)) {
      carousel.setPaddingRes(0);
    }
    else if (this.assignedFlags.get(6)) {
      carousel.setPaddingDp(this.paddingDp);
    } else {
      carousel.setPaddingDp(this.paddingDp);
    }
    carousel.setHasFixedSize(false);
    // Bit 3, or neither count attribute, sets zero views on screen; bit 4 sets the initial
    // prefetch count to zero instead.
    if (this.assignedFlags.get(3)) {
      carousel.setNumViewsToShowOnScreen(0.0F);
    }
    else if (this.assignedFlags.get(4)) {
      carousel.setInitialPrefetchItemCount(0);
    } else {
      carousel.setNumViewsToShowOnScreen(0.0F);
    }
    carousel.setModels(this.models);
  }

  @Override
  public final void addTo(EpoxyController controller)
  {
    // Validation follows registration, so a model without setModels throws IllegalStateException
    // from addTo rather than at bind time.
    controller.addInternal(this);
    addWithDebugValidation(controller);
    if (!this.assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public final void bind(Object view)
  {
    applyToView((HomeCarouselView)view);
  }

  @Override
  public final void bind(Object view, EpoxyModel previousModel)
  {
    // Diff bind: a previous model of another type gives no baseline, so everything is reapplied;
    // otherwise only changed values are set.
    HomeCarouselView carousel = (HomeCarouselView)view;
    if (!(previousModel instanceof HomeCarouselViewModel))
    {
      applyToView(carousel);
      return;
    }
    HomeCarouselViewModel previous = (HomeCarouselViewModel)previousModel;
    // A padding object is set when the previous model had none, or when the two differ under
    // equals, with null matching only null.
    if (this.assignedFlags.get(1))
    {
      if (previous.assignedFlags.get(1))
      {
        Carousel.Padding padding = this.padding;
        if (padding != null ? !padding.equals(previous.padding) : (previous.padding != null)) {
          carousel.setPadding(this.padding);
        }
      }
      else
      {
        carousel.setPadding(this.padding);
      }
    }
    else if (!this.assignedFlags.get(5)) {
      if (this.assignedFlags.get(6))
      {
        int paddingDp = this.paddingDp;
        if (paddingDp != previous.paddingDp) {
          carousel.setPaddingDp(paddingDp);
        }
      }
      else if ((previous.assignedFlags.get(1)) || (previous.assignedFlags.get(5)) || (previous.assignedFlags.get(6)))
      {
        carousel.setPaddingDp(this.paddingDp);
      }
    }
    if (this.assignedFlags.get(3))
    {
      if (Float.compare(0.0F, 0.0F) != 0) {
        carousel.setNumViewsToShowOnScreen(0.0F);
      }
    }
    else if ((!this.assignedFlags.get(4)) && ((previous.assignedFlags.get(3)) || (previous.assignedFlags.get(4)))) {
      carousel.setNumViewsToShowOnScreen(0.0F);
    }
    List models = this.models;
    List previousModels = previous.models;
    // The nested list is pushed only when List.equals, which compares elements in order, reports a
    // difference.
    if (models != null ? !models.equals(previousModels) : (previousModels != null)) {
      carousel.setModels(this.models);
    }
  }

  @Override
  public final View buildView(ViewGroup parent)
  {
    // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so the carousel spans its parent and
    // sizes to its items.
    EpoxyRecyclerView carousel = new HomeCarouselView(parent.getContext());
    carousel.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return carousel;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof HomeCarouselViewModel)) {
      return false;
    }
    // Base model state is compared first, then the fields declared here.
    if (!super.equals(other)) {
      return false;
    }
    HomeCarouselViewModel that = (HomeCarouselViewModel)other;
    List models = this.models;
    if (models != null ? !models.equals(that.models) : (that.models != null)) {
      return false;
    }
    Carousel.Padding padding = this.padding;
    if (padding != null ? !padding.equals(that.padding) : (that.padding != null)) {
      return false;
    }
    if (Float.compare(0.0F, 0.0F) != 0) {
      return false;
    }
    return this.paddingDp == that.paddingDp;
  }

  @Override
  public final int getDefaultLayout()
  {
    // Views come from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount)
  {
    // Takes every span, so in a grid the carousel fills a whole row.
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
    // Fails if the model's state changed after it was added to the controller; this check runs
    // after the bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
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
    // Combines the base hash with models, padding and paddingDp, the same fields equals compares,
    // so equal models hash alike.
    int result = super.hashCode() * 28629151;
    List models = this.models;
    result = (result + (models != null ? models.hashCode() : 0)) * 31;
    Carousel.Padding padding = this.padding;
    return (result + (padding != null ? padding.hashCode() : 0)) * 28629151 + this.paddingDp;
  }

  @Override
  public final EpoxyModel id(long id)
  {
    // Returns this model so calls can be chained.
    super.id(id);
    return this;
  }

  @Override
  public final String toString()
  {
    return "HomeCarouselModel_{models_List=" + this.models + ", padding_Padding=" + this.padding
        + ", hasFixedSize_Boolean=false, numViewsToShowOnScreen_Float=0.0, initialPrefetchItemCount_Int=0, paddingRes_Int=0, paddingDp_Int="
        + this.paddingDp + "}" + super.toString();
  }

  @Override
  public final void unbind(Object view)
  {
    EpoxyRecyclerView carousel = (HomeCarouselView)view;
    // Detach the controller and the adapter from the recycled view
    EpoxyController controller = carousel.epoxyController;
    if (controller != null) {
      // Cancels any queued build of the nested controller while its reference is still held,
      // before it is dropped.
      controller.cancelPendingModelBuild();
    }
    carousel.epoxyController = null;
    // true asks RecyclerView to remove and recycle the current child views along with the adapter.
    carousel.swapAdapter(null, true);
  }
}
