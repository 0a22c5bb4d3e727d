/*
 * Builds a binding for one adjustment item inside a given parent. inflate creates
 * editor_adjustment_item_view and adds it to parent, then looks up the icon and the title by id.
 * If either is missing it throws a NullPointerException naming the first missing one; the root,
 * icon and title are the only views kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.remove.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditorAdjustmentItemBinding implements ViewBinding {
  public final AppCompatImageView icon;

  public final ConstraintLayout root;

  public final TextView title;

  public EditorAdjustmentItemBinding(AppCompatImageView icon, ConstraintLayout root,
      TextView title) {
    this.icon = icon;
    this.root = root;
    this.title = title;
  }

  public static EditorAdjustmentItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Passing parent with attachToRoot false lets the parent's type generate layout params for the
    // new view, while the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.editor_adjustment_item_view, parent, false);
    // The view is added before any lookup, so if a lookup then throws, parent keeps the child;
    // parent must not be null.
    parent.addView(root);

    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      // The same object as root, cast to ConstraintLayout; a root of another type fails here with
      // ClassCastException.
      ConstraintLayout root_ = (ConstraintLayout) root;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      return new EditorAdjustmentItemBinding(icon, root_, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public View getRoot() {
        return root;
    }
}
