/*
 * Binds the search bar's views. inflate puts the layout into a required parent and hands that
 * parent to bind. bind finds the input, the back icon, the clear icon and the container in that
 * order, then builds the binding or throws naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/**
 * View binding of layout app_search_view.
 */
public final class AppSearchViewBinding implements ViewBinding {
  public final View rootView;

  public final EditText edtInput;

  public final ImageView icBack;

  public final ImageView icClear;

  public final LinearLayout llSearch;

  public AppSearchViewBinding(View rootView, EditText edtInput, ImageView icBack, ImageView icClear, LinearLayout llSearch) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.icBack = icBack;
    this.icClear = icClear;
    this.llSearch = llSearch;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent must be non-null because it becomes the binding's root, and it is kept only as a
   * plain View.
   */
  public static AppSearchViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The layout's views are added straight into the parent, which serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.app_search_view, parent);
    return bind(parent);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches the root's descendants
   * rather than the root itself.
   */
  public static AppSearchViewBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edt_input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_clear;
      ImageView icClear = ViewBindings.findChildViewById(rootView, id);
      if (icClear == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      return new AppSearchViewBinding(rootView, edtInput, icBack, icClear, llSearch);
    }
    // Example: with edt_input present and ic_back absent, id still holds R.id.ic_back here, so the
    // message carries ic_back's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
