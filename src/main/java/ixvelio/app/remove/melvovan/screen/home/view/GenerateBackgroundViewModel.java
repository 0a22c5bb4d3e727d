/*
 * Epoxy model that builds a full-width HomeTemplateGenerateBackgroundView in code and feeds it a
 * required image Uri and an optional click listener. Epoxy calls addTo, then handlePreBind, one of
 * the bind methods and handlePostBind; the bind methods store values on the view, and
 * handlePostBind copies what the view holds into its layout binding. equals and hashCode give
 * diffing the same view of state: the Uri by value and the listener only by whether it is null.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public final class GenerateBackgroundViewModel extends EpoxyModel<HomeTemplateGenerateBackgroundView>
    implements GeneratedModel<HomeTemplateGenerateBackgroundView> {
  /**
   * Bit 0 marks that the Uri was set, and addTo rejects the model while it is clear.
   */
  public final BitSet requiredFlags = new BitSet(2);

  public View.OnClickListener clickListener;

  public Uri uri;

  /**
   * The model is handed to the controller before the check, so a missing Uri throws only after
   * registration.
   */
  @Override
  public void addTo(EpoxyController controller) {
    controller.addInternal(this);
    addWithDebugValidation(controller);

    if (!requiredFlags.get(0)) {
      throw new IllegalStateException("A value is required for setUri");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final HomeTemplateGenerateBackgroundView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HomeTemplateGenerateBackgroundView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Push the view's stored listener and image into its layout
    LayoutBinding binding = object.binding;
    // The root must be a ConstraintLayout or the cast throws ClassCastException; the values read
    // here come from the view, so this must run after a bind call.
    View root = (ConstraintLayout) binding.root;
    root.setOnClickListener(object.clickListener);
    ((ImageView) binding.image).setImageURI(object.getUri());
  }

  @Override
  public void bind(HomeTemplateGenerateBackgroundView object) {
    object.setClickListener((android.view.View.OnClickListener) clickListener);
    object.setUri(uri);
  }

  /**
   * Compares with the model last bound to this view and pushes only changes, while a model of
   * another type gets every value. A listener swapped for another non-null one counts as
   * unchanged, because only nullness is compared.
   */
  @Override
  public void bind(HomeTemplateGenerateBackgroundView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof GenerateBackgroundViewModel)) {
      object.setClickListener((android.view.View.OnClickListener) clickListener);
      object.setUri(uri);
      return;
    }

    GenerateBackgroundViewModel that = (GenerateBackgroundViewModel) previousModel;
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener((android.view.View.OnClickListener) clickListener);
    }
    if (uri != null ? !uri.equals(that.uri) : that.uri != null) {
      object.setUri(uri);
    }
  }

  @Override
  public View buildView(ViewGroup parent) {
    HomeTemplateGenerateBackgroundView view = new HomeTemplateGenerateBackgroundView(parent.getContext(), null);
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Only the listener is dropped; the Uri stays on the view until the next bind.
   */
  @Override
  public void unbind(HomeTemplateGenerateBackgroundView object) {
    object.setClickListener(null);
  }

  /**
   * Taking every span makes the item fill a whole grid row, for example all 2 of 2 spans.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EpoxyModel<HomeTemplateGenerateBackgroundView> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "HomeTemplateGenerateBackgroundViewModel_{"
        + "uri_Uri=" + uri
        + ", clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }

  /**
   * With a base hash of 0 and a null Uri, a set listener gives 31*0+1 = 1 and a null one gives 0;
   * int overflow wraps without error.
   */
  @Override
  public int hashCode() {
    // 28629151 is 31 to the fifth power
    int result = super.hashCode() * 28629151;
    result = result + (uri != null ? uri.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GenerateBackgroundViewModel)) return false;
    if (!super.equals(o)) return false;
    GenerateBackgroundViewModel that = (GenerateBackgroundViewModel) o;
    if (uri != null ? !uri.equals(that.uri) : that.uri != null) return false;
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
