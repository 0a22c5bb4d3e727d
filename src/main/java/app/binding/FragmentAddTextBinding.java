/*
 * Inflates or wraps the fragment_add_text layout and keeps twelve of its views: the text field,
 * three gravity buttons, two bottom bars, two Epoxy style lists, a text size Slider and the close,
 * cancel and done controls. inflate creates the view detached, adds it to the parent only when
 * asked, then calls bind. bind looks the ids up one by one under the root, in the same order as
 * the fields. It builds the binding only when all twelve are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;
import ixvelio.app.remove.R;

/**
 * View binding of layout fragment_add_text.
 */
public final class FragmentAddTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView btnClose;

  public final EditText edtText;

  public final ImageView gravityCenter;

  public final ImageView gravityEnd;

  public final ImageView gravityStart;

  public final LinearLayout llBottomKeyboard;

  public final LinearLayout llBottomList;

  /**
   * rcvStyles and rcvStylesShort are two separate views with their own ids, rcv_styles and
   * rcv_styles_short.
   */
  public final EpoxyRecyclerView rcvStyles;

  public final EpoxyRecyclerView rcvStylesShort;

  public final Slider sliderTextSize;

  public final TextView tvCancel;

  public final TextView tvDone;

  /**
   * No null checks are made here; the fields hold the arguments exactly as passed.
   */
  public FragmentAddTextBinding(ConstraintLayout rootView, ImageView btnClose, EditText edtText, ImageView gravityCenter, ImageView gravityEnd, ImageView gravityStart, LinearLayout llBottomKeyboard, LinearLayout llBottomList, EpoxyRecyclerView rcvStyles, EpoxyRecyclerView rcvStylesShort, Slider sliderTextSize, TextView tvCancel, TextView tvDone) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.edtText = edtText;
    this.gravityCenter = gravityCenter;
    this.gravityEnd = gravityEnd;
    this.gravityStart = gravityStart;
    this.llBottomKeyboard = llBottomKeyboard;
    this.llBottomList = llBottomList;
    this.rcvStyles = rcvStyles;
    this.rcvStylesShort = rcvStylesShort;
    this.sliderTextSize = sliderTextSize;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root is inflated without layout params from any parent.
   */
  public static FragmentAddTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Throws NullPointerException from addView when attachToParent is true and parent is null.
   */
  public static FragmentAddTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout for the final cast to succeed.
   */
  public static FragmentAddTextBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, and a break leaves the block with that id, which is
      // the one reported. If btn_close and tv_done are both missing, only btn_close appears in the
      // message.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.edt_text;
      EditText edtText = ViewBindings.findChildViewById(rootView, id);
      if (edtText == null) {
        break missingId;
      }

      id = R.id.gravity_center;
      ImageView gravityCenter = ViewBindings.findChildViewById(rootView, id);
      if (gravityCenter == null) {
        break missingId;
      }

      id = R.id.gravity_end;
      ImageView gravityEnd = ViewBindings.findChildViewById(rootView, id);
      if (gravityEnd == null) {
        break missingId;
      }

      id = R.id.gravity_start;
      ImageView gravityStart = ViewBindings.findChildViewById(rootView, id);
      if (gravityStart == null) {
        break missingId;
      }

      id = R.id.ll_bottom_keyboard;
      LinearLayout llBottomKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llBottomKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_bottom_list;
      LinearLayout llBottomList = ViewBindings.findChildViewById(rootView, id);
      if (llBottomList == null) {
        break missingId;
      }

      id = R.id.rcv_styles;
      EpoxyRecyclerView rcvStyles = ViewBindings.findChildViewById(rootView, id);
      if (rcvStyles == null) {
        break missingId;
      }

      id = R.id.rcv_styles_short;
      EpoxyRecyclerView rcvStylesShort = ViewBindings.findChildViewById(rootView, id);
      if (rcvStylesShort == null) {
        break missingId;
      }

      id = R.id.slider_text_size;
      Slider sliderTextSize = ViewBindings.findChildViewById(rootView, id);
      if (sliderTextSize == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null views.
      return new FragmentAddTextBinding((ConstraintLayout) rootView, btnClose, edtText, gravityCenter, gravityEnd, gravityStart, llBottomKeyboard, llBottomList, rcvStyles, rcvStylesShort, sliderTextSize, tvCancel, tvDone);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
