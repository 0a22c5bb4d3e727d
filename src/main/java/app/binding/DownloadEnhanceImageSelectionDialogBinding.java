/*
 * Typed holder for the enhance-download choice dialog: two divider images, a badge text view and
 * two ConstraintLayout options. inflate creates the layout and hands its root to bind. bind
 * resolves five ids in order and throws on the first one missing. Three fields have names that
 * differ from their layout ids, so searching the layout for a field's name will not find it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/**
 * View binding of layout download_enhance_image_selection_dialog.
 */
public final class DownloadEnhanceImageSelectionDialogBinding implements ViewBinding {
  /**
   * Cast from bind's argument, so the layout root must be a ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final ImageView divider;

  public final ImageView divider2;

  /**
   * Bound from the view with id tvSale.
   */
  public final TextView discountBadge;

  /**
   * Bound from id vFree, and pro below comes from vPro.
   */
  public final ConstraintLayout free;

  public final ConstraintLayout pro;

  public DownloadEnhanceImageSelectionDialogBinding(ConstraintLayout rootView, ImageView divider, ImageView divider2, TextView discountBadge, ConstraintLayout free, ConstraintLayout pro) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider2 = divider2;
    this.discountBadge = discountBadge;
    this.free = free;
    this.pro = pro;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DownloadEnhanceImageSelectionDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DownloadEnhanceImageSelectionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the dialog's root and not parent.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.download_enhance_image_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DownloadEnhanceImageSelectionDialogBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      ImageView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // The local and the field are named discountBadge while the id is tvSale. Renaming either
      // side leaves the other unchanged.
      id = R.id.tvSale;
      TextView discountBadge = ViewBindings.findChildViewById(rootView, id);
      if (discountBadge == null) {
        break missingId;
      }

      id = R.id.vFree;
      ConstraintLayout free = ViewBindings.findChildViewById(rootView, id);
      if (free == null) {
        break missingId;
      }

      id = R.id.vPro;
      ConstraintLayout pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      return new DownloadEnhanceImageSelectionDialogBinding((ConstraintLayout) rootView, divider, divider2, discountBadge, free, pro);
    }
    // The failed id's resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
