/*
 * Binds a dialog layout whose root is a ConstraintLayout and whose one kept child is a text view.
 * inflate loads the layout without a parent and looks that child up. It throws a
 * NullPointerException naming the id if the child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

public final class TitleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView title;

  public TitleBinding(ConstraintLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Layout save_image_success_dialog: the title is its vContent text.
   */
  public static TitleBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.save_image_success_dialog, null, false);
    // The generic lookup assigns straight to TextView, so a view of another type under this id
    // fails here with ClassCastException.
    TextView title = ViewBindings.findChildViewById(root, R.id.vContent);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.vContent)));
    }
    return new TitleBinding((ConstraintLayout) root, title);
  }
}
