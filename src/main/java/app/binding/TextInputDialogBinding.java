package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;
import ixvelio.app.remove.R;

/**
 * View binding of layout text_input_dialog.
 */
public final class TextInputDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView btnDone;

  public final EditText edtText;

  public final EpoxyRecyclerView rvColor;

  public final Slider sliderTextSize;

  public TextInputDialogBinding(LinearLayout rootView, TextView btnDone, EditText edtText, EpoxyRecyclerView rvColor, Slider sliderTextSize) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.edtText = edtText;
    this.rvColor = rvColor;
    this.sliderTextSize = sliderTextSize;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TextInputDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TextInputDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextInputDialogBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edt_text;
      EditText edtText = ViewBindings.findChildViewById(rootView, id);
      if (edtText == null) {
        break missingId;
      }

      id = R.id.rv_color;
      EpoxyRecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.slider_text_size;
      Slider sliderTextSize = ViewBindings.findChildViewById(rootView, id);
      if (sliderTextSize == null) {
        break missingId;
      }

      return new TextInputDialogBinding((LinearLayout) rootView, btnDone, edtText, rvColor, sliderTextSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
