/*
 * Inflates or wraps the activity_enhance_image layout and keeps its fourteen required child views
 * in final fields. inflate always inflates without attaching, adds the root to the parent itself
 * only on request, then hands the root to bind. bind looks each id up under the root in a fixed
 * order and builds the binding only when every view is found. The first missing view ends the
 * lookup and is reported by its resource name in a NullPointerException. getRoot returns the root
 * ConstraintLayout the instance was built with.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.customview.BeforeAfterImageSlider;
import ixvelio.app.remove.R;

/**
 * View binding of layout activity_enhance_image.
 */
public final class EnhanceActivityBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout header;

  public final ConstraintLayout subHeader;

  public final View blockView;

  /**
   * This is a ViewStub, so bind finds the stub itself; whatever the stub inflates later is not
   * held by this binding.
   */
  public final ViewStub tutorialStub;

  public final TextView zoom2Button;

  public final TextView zoom4Button;

  public final TextView modelButton1;

  public final TextView modelButton2;

  public final View vUnlockPro;

  public final View btnRetry;

  public final View actionButton;

  public final View btnBack;

  public final BeforeAfterImageSlider toolImageContainer;

  /** The face row (FacesController): the whole image and each face found. */
  public final EpoxyRecyclerView rvFaces;

  /**
   * Stores each argument unchanged and checks none of them for null, so only bind guarantees
   * non-null views.
   */
  public EnhanceActivityBinding(ConstraintLayout rootView, ConstraintLayout header, ConstraintLayout subHeader, View blockView, ViewStub tutorialStub, TextView zoom2Button, TextView zoom4Button, TextView modelButton1, TextView modelButton2, View vUnlockPro, View btnRetry, View actionButton, View btnBack, BeforeAfterImageSlider toolImageContainer, EpoxyRecyclerView rvFaces) {
    this.rootView = rootView;
    this.header = header;
    this.subHeader = subHeader;
    this.blockView = blockView;
    this.tutorialStub = tutorialStub;
    this.zoom2Button = zoom2Button;
    this.zoom4Button = zoom4Button;
    this.modelButton1 = modelButton1;
    this.modelButton2 = modelButton2;
    this.vUnlockPro = vUnlockPro;
    this.btnRetry = btnRetry;
    this.actionButton = actionButton;
    this.btnBack = btnBack;
    this.toolImageContainer = toolImageContainer;
    this.rvFaces = rvFaces;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the root gets no layout params from a parent.
   */
  public static EnhanceActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it.
   */
  public static EnhanceActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from it without
    // adding the view, so attaching stays with the check below.
    View root = inflater.inflate(R.layout.activity_enhance_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, or the cast at the end throws
   * ClassCastException once every view is found.
   */
  public static EnhanceActivityBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed; with
      // header and sub_header both missing, only header is reported.
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.sub_header;
      ConstraintLayout subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.block_view;
      View blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.tutorial_stub;
      ViewStub tutorialStub = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStub == null) {
        break missingId;
      }

      id = R.id.zoom2_button;
      TextView zoom2Button = ViewBindings.findChildViewById(rootView, id);
      if (zoom2Button == null) {
        break missingId;
      }

      id = R.id.zoom4_button;
      TextView zoom4Button = ViewBindings.findChildViewById(rootView, id);
      if (zoom4Button == null) {
        break missingId;
      }

      id = R.id.model_button1;
      TextView modelButton1 = ViewBindings.findChildViewById(rootView, id);
      if (modelButton1 == null) {
        break missingId;
      }

      id = R.id.model_button2;
      TextView modelButton2 = ViewBindings.findChildViewById(rootView, id);
      if (modelButton2 == null) {
        break missingId;
      }

      id = R.id.v_unlock_pro;
      View vUnlockPro = ViewBindings.findChildViewById(rootView, id);
      if (vUnlockPro == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      View btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.action_button;
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.btn_back;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tool_image_container;
      BeforeAfterImageSlider toolImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolImageContainer == null) {
        break missingId;
      }

      id = R.id.rv_faces;
      EpoxyRecyclerView rvFaces = ViewBindings.findChildViewById(rootView, id);
      if (rvFaces == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups return non-null views.
      return new EnhanceActivityBinding((ConstraintLayout) rootView, header, subHeader, blockView, tutorialStub, zoom2Button, zoom4Button, modelButton1, modelButton2, vUnlockPro, btnRetry, actionButton, btnBack, toolImageContainer, rvFaces);
    }
    // getResourceName gives the full package:type/entry name of the id, and throws
    // NotFoundException itself if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
