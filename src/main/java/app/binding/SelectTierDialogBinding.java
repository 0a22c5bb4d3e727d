/*
 * Binds the tier-selection dialog layout, rooted in a LinearLayout, to three tier containers and a
 * sale-badge text. inflate creates the tree and calls bind. bind checks the ids from high to low
 * tier and then the badge, and stops at the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/**
 * View binding of layout select_tier_dialog.
 */
public final class SelectTierDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ConstraintLayout btnHighTier;

  public final ConstraintLayout btnMediumTier;

  public final ConstraintLayout btnLowTier;

  /**
   * Required like the three tier containers, so a layout without sale_badge cannot be bound at
   * all.
   */
  public final TextView saleBadge;

  public SelectTierDialogBinding(LinearLayout rootView, ConstraintLayout btnHighTier, ConstraintLayout btnMediumTier, ConstraintLayout btnLowTier, TextView saleBadge) {
    this.rootView = rootView;
    this.btnHighTier = btnHighTier;
    this.btnMediumTier = btnMediumTier;
    this.btnLowTier = btnLowTier;
    this.saleBadge = saleBadge;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SelectTierDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false and adds the root afterwards, so attachToParent true requires a
   * non-null parent; the binding wraps the inflated root.
   */
  public static SelectTierDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_tier_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectTierDialogBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If btn_low_tier and sale_badge are both missing, the message names btn_low_tier, because id
    // still holds it when the block is left.
    missingId: {
      id = R.id.btn_high_tier;
      ConstraintLayout btnHighTier = ViewBindings.findChildViewById(rootView, id);
      if (btnHighTier == null) {
        break missingId;
      }

      id = R.id.btn_medium_tier;
      ConstraintLayout btnMediumTier = ViewBindings.findChildViewById(rootView, id);
      if (btnMediumTier == null) {
        break missingId;
      }

      id = R.id.btn_low_tier;
      ConstraintLayout btnLowTier = ViewBindings.findChildViewById(rootView, id);
      if (btnLowTier == null) {
        break missingId;
      }

      id = R.id.sale_badge;
      TextView saleBadge = ViewBindings.findChildViewById(rootView, id);
      if (saleBadge == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class throws ClassCastException.
      return new SelectTierDialogBinding((LinearLayout) rootView, btnHighTier, btnMediumTier, btnLowTier, saleBadge);
    }
    // Runs only after a break, turning the stored id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
