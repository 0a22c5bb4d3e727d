/*
 * Describes an Epoxy list item that shows an AddPhotoItemView and passes it a click listener.
 * buildView creates the view in code, so getDefaultLayout throws instead of returning a layout
 * resource. bind copies the listener onto the view and unbind clears it again. Equality and
 * hashing look only at whether a listener is set, and that is also the only change the diffing
 * bind reacts to. The pre-bind and post-bind hooks check that the model was not changed after it
 * was added to a controller.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class AddPhotoItemViewModel extends EpoxyModel implements GeneratedModel {

  public View.OnClickListener clickListener;

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time so the validate calls in handlePreBind and
    // handlePostBind can detect later changes.
    addWithDebugValidation(controller);
  }

  @Override
  public final void bind(Object object) {
    ((AddPhotoItemView) object).setClickListener(clickListener);
  }

  @Override
  public final void bind(Object object, EpoxyModel previousModel) {
    AddPhotoItemView view = (AddPhotoItemView) object;
    if (previousModel instanceof AddPhotoItemViewModel) {
      AddPhotoItemViewModel oldModel = (AddPhotoItemViewModel) previousModel;
      // Rebinds only when the listener goes from null to non-null or back; replacing one non-null
      // listener with another leaves the view as it is, which matches equals.
      if ((clickListener == null) != (oldModel.clickListener == null)) {
        view.setClickListener(clickListener);
      }
    } else {
      view.setClickListener(clickListener);
    }
  }

  @Override
  public final View buildView(ViewGroup parent) {
    Context context = parent.getContext();
    View view = new AddPhotoItemView(context, null);
    // -2 is wrap content, for both width and height.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
    return view;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AddPhotoItemViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AddPhotoItemViewModel that = (AddPhotoItemViewModel) o;
    return (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the item take a whole row in a grid layout.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final void handlePostBind(Object object, int position) {
    AddPhotoItemView view = (AddPhotoItemView) object;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Attaches the listener the view now holds, after bind has stored it there.
    view.setOnClickListener(view.clickListener);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public final int hashCode() {
    return super.hashCode() * 28629151 + (clickListener != null ? 1 : 0);
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    return "AddPhotoItemViewModel_{clickListener_OnClickListener=" + clickListener + "}" + super.toString();
  }

  /**
   * Clears the listener so a recycled view keeps none from this model.
   */
  @Override
  public final void unbind(Object object) {
    ((AddPhotoItemView) object).setClickListener(null);
  }
}
