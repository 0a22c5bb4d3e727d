/*
 * Inflates or wraps the activity_passport_maker_editor_preview layout and keeps nine required
 * views, several of them under two or three field names. inflate creates the root detached,
 * attaches it only on request and calls bind. bind finds each id in order under the root and
 * throws a NullPointerException with the name of the first missing id. Otherwise the constructor
 * stores the nine views and copies them into seven alias fields; imBg alone backs both ivPreview
 * and imageView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.slider.SnapSlider;

/**
 * View binding of layout activity_passport_maker_editor_preview.
 */
public final class NorviTraEditorPreviewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout btnDownload;

  public final ImageView imBackground;

  public final ImageView imBg;

  public final ImageView ivClose;

  public final ConstraintLayout layoutTooltip;

  public final CardView previewContainer;

  public final EpoxyRecyclerView rvColorCharacter;

  public final SwitchCompat scFlipFace;

  public final SnapSlider sliderSkinColor;

  /**
   * Same view as sliderSkinColor.
   */
  public final SnapSlider slider;

  /**
   * Same view as imBg.
   */
  public final ImageView ivPreview;

  /**
   * Same view as imBg.
   */
  public final ImageView imageView;

  /**
   * Same view as btnDownload.
   */
  public final LinearLayout btnNext;

  /**
   * Same view as scFlipFace.
   */
  public final SwitchCompat switchAutoLight;

  /**
   * Same view as rvColorCharacter.
   */
  public final EpoxyRecyclerView rvAdjust;

  /**
   * Same view as imBackground.
   */
  public final ImageView guideline;

  /**
   * Takes only the nine found views, and every alias is assigned from one of them, so no alias can
   * hold a view that bind did not check.
   */
  public NorviTraEditorPreviewBinding(ConstraintLayout rootView, LinearLayout btnDownload, ImageView imBackground, ImageView imBg, ImageView ivClose, ConstraintLayout layoutTooltip, CardView previewContainer, EpoxyRecyclerView rvColorCharacter, SwitchCompat scFlipFace, SnapSlider sliderSkinColor) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.imBackground = imBackground;
    this.imBg = imBg;
    this.ivClose = ivClose;
    this.layoutTooltip = layoutTooltip;
    this.previewContainer = previewContainer;
    this.rvColorCharacter = rvColorCharacter;
    this.scFlipFace = scFlipFace;
    this.sliderSkinColor = sliderSkinColor;
    // ivPreview and imageView both come from imBg, so three fields name the image_view view.
    this.slider = sliderSkinColor;
    this.ivPreview = imBg;
    this.imageView = imBg;
    this.btnNext = btnDownload;
    this.switchAutoLight = scFlipFace;
    this.rvAdjust = rvColorCharacter;
    this.guideline = imBackground;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NorviTraEditorPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NorviTraEditorPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_passport_maker_editor_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the final cast to succeed.
   */
  public static NorviTraEditorPreviewBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Fields are named apart from their ids: btnDownload is btn_next, imBackground is guideline,
      // imBg is image_view, rvColorCharacter is rcv_menu and sliderSkinColor is slider, so search
      // the layout by id.
      id = R.id.btn_next;
      LinearLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // The generic lookup is assigned to an ImageView, so a view with this id of another type
      // fails with a ClassCastException here rather than returning null.
      id = R.id.guideline;
      ImageView imBackground = ViewBindings.findChildViewById(rootView, id);
      if (imBackground == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imBg = ViewBindings.findChildViewById(rootView, id);
      if (imBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_tooltip;
      ConstraintLayout layoutTooltip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTooltip == null) {
        break missingId;
      }

      id = R.id.preview_container;
      CardView previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.rcv_menu;
      EpoxyRecyclerView rvColorCharacter = ViewBindings.findChildViewById(rootView, id);
      if (rvColorCharacter == null) {
        break missingId;
      }

      id = R.id.sc_flip_face;
      SwitchCompat scFlipFace = ViewBindings.findChildViewById(rootView, id);
      if (scFlipFace == null) {
        break missingId;
      }

      // slider is the last lookup, so it is reported only when every earlier view exists.
      id = R.id.slider;
      SnapSlider sliderSkinColor = ViewBindings.findChildViewById(rootView, id);
      if (sliderSkinColor == null) {
        break missingId;
      }

      // Reached only when all nine views were found.
      return new NorviTraEditorPreviewBinding((ConstraintLayout) rootView, btnDownload, imBackground, imBg, ivClose, layoutTooltip, previewContainer, rvColorCharacter, scFlipFace, sliderSkinColor);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
