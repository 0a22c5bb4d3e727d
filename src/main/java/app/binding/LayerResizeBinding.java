/*
 * Inflates or wraps the activity_layer_resize layout and keeps its ten required views, plus three
 * second names for three of them. The constructor copies layerPreview, rcvOptions and tvSize into
 * previewView, templateList and imageSizeTitle, so both names of each pair always point to one
 * instance. inflate creates the root detached, attaches it only when asked and passes it to bind.
 * bind checks ten ids in order and throws a NullPointerException with the name of the first
 * missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizePreviewView;

/**
 * View binding of layout activity_layer_resize.
 */
public final class LayerResizeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CardView layerContainer;

  public final ResizePreviewView layerPreview;

  public final LinearLayout messageSuccess;

  public final EpoxyRecyclerView rcvOptions;

  public final TextView tvCancel;

  public final TextView tvCustomSize;

  public final TextView tvDone;

  public final TextView tvFill;

  public final TextView tvFit;

  public final TextView tvSize;

  /**
   * Same view as layerPreview.
   */
  public final ResizePreviewView previewView;

  /**
   * Same view as rcvOptions.
   */
  public final EpoxyRecyclerView templateList;

  /**
   * Same view as tvSize.
   */
  public final TextView imageSizeTitle;

  /**
   * Only the ten found views are parameters, and the alias fields are filled from them, so a
   * caller cannot pass a different view for an alias.
   */
  public LayerResizeBinding(ConstraintLayout rootView, CardView layerContainer, ResizePreviewView layerPreview, LinearLayout messageSuccess, EpoxyRecyclerView rcvOptions, TextView tvCancel, TextView tvCustomSize, TextView tvDone, TextView tvFill, TextView tvFit, TextView tvSize) {
    this.rootView = rootView;
    this.layerContainer = layerContainer;
    this.layerPreview = layerPreview;
    this.messageSuccess = messageSuccess;
    this.rcvOptions = rcvOptions;
    this.tvCancel = tvCancel;
    this.tvCustomSize = tvCustomSize;
    this.tvDone = tvDone;
    this.tvFill = tvFill;
    this.tvFit = tvFit;
    this.tvSize = tvSize;
    // The aliases come from the same arguments and every field is final, so each pair can never
    // drift apart.
    this.previewView = layerPreview;
    this.templateList = rcvOptions;
    this.imageSizeTitle = tvSize;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayerResizeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the inflater only borrows it to build
   * layout params.
   */
  public static LayerResizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_layer_resize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root, which the final cast assumes.
   */
  public static LayerResizeBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id, so after a break id names the missing view; the order
      // here decides which one is reported when several are absent.
      id = R.id.layer_container;
      CardView layerContainer = ViewBindings.findChildViewById(rootView, id);
      if (layerContainer == null) {
        break missingId;
      }

      id = R.id.layer_preview;
      ResizePreviewView layerPreview = ViewBindings.findChildViewById(rootView, id);
      if (layerPreview == null) {
        break missingId;
      }

      id = R.id.message_success;
      LinearLayout messageSuccess = ViewBindings.findChildViewById(rootView, id);
      if (messageSuccess == null) {
        break missingId;
      }

      id = R.id.rcv_options;
      EpoxyRecyclerView rcvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rcvOptions == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_custom_size;
      TextView tvCustomSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomSize == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_fill;
      TextView tvFill = ViewBindings.findChildViewById(rootView, id);
      if (tvFill == null) {
        break missingId;
      }

      id = R.id.tv_fit;
      TextView tvFit = ViewBindings.findChildViewById(rootView, id);
      if (tvFit == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Built only after all ten lookups succeed; the three aliases come from the constructor, not
      // from extra lookups.
      return new LayerResizeBinding((ConstraintLayout) rootView, layerContainer, layerPreview, messageSuccess, rcvOptions, tvCancel, tvCustomSize, tvDone, tvFill, tvFit, tvSize);
    }
    // The resource name of the missing id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
