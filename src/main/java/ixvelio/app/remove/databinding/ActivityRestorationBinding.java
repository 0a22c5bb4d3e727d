/*
 * Holds the restoration screen's views: back button, image and video tabs, the media area, a
 * blocking overlay, a retry button and the save/share card. inflate builds activity_restoration
 * and hands the root to bind. bind looks up each id in a fixed order and returns the binding only
 * if all of them exist; otherwise it throws naming the first missing id. The share card is bound
 * through the included layout's own binding, after every other lookup has succeeded.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.CardShareBinding;
import ixvelio.app.remove.R;

/**
 * View binding of layout activity_restoration.
 */
public final class ActivityRestorationBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot returns it.
   */
  public final ConstraintLayout rootView;

  public final ImageButton btnBack;

  public final TextView imageTab;

  public final TextView videoTab;

  public final FrameLayout mediaContainer;

  public final View blockView;

  public final TextView btnRetry;

  /** The save and share card (layout_share). */
  public final CardShareBinding saveCountBadge;

  public ActivityRestorationBinding(ConstraintLayout rootView, ImageButton btnBack, TextView imageTab,
      TextView videoTab, FrameLayout mediaContainer, View blockView, TextView btnRetry,
      CardShareBinding saveCountBadge) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imageTab = imageTab;
    this.videoTab = videoTab;
    this.mediaContainer = mediaContainer;
    this.blockView = blockView;
    this.btnRetry = btnRetry;
    this.saveCountBadge = saveCountBadge;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityRestorationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lets the inflater build layout params even when not attaching. attachToParent true with
   * a null parent throws at addView.
   */
  public static ActivityRestorationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_restoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRestorationBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      // The lookup's result is assigned to the declared type, so a view of another type under
      // btn_back throws a ClassCastException here rather than later.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.image_tab;
      TextView imageTab = ViewBindings.findChildViewById(rootView, id);
      if (imageTab == null) {
        break missingId;
      }

      id = R.id.video_tab;
      TextView videoTab = ViewBindings.findChildViewById(rootView, id);
      if (videoTab == null) {
        break missingId;
      }

      id = R.id.media_container;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.block_view;
      View blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.layout_share;
      View layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }
      // Only the root of the included card is looked up here; its inner views are left to
      // CardShareBinding.bind.
      CardShareBinding saveCountBadge = CardShareBinding.bind(layoutShare);

      // Reached only after all seven lookups succeeded, so every field is non-null.
      return new ActivityRestorationBinding((ConstraintLayout) rootView, btnBack, imageTab, videoTab,
          mediaContainer, blockView, btnRetry, saveCountBadge);
    }
    // id names the lookup that failed; getResourceName turns it into the package:type/name form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
