/*
 * Holds the views of the anime result screen, found once by bind so callers reach them as final
 * fields instead of repeated lookups. Both inflate overloads build the view tree and hand its root
 * to bind. bind checks the required ids one by one and either returns a filled binding or throws
 * naming the first id it could not find. The save/share bar is an included layout wrapped in its
 * own binding, so its inner views are reached through toolbar rather than directly.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.CardShareBinding;
import ixvelio.app.remove.R;

/**
 * View binding of layout activity_anime_result: the anime result with its image/video tabs (image
 * tab is galleryList, video tab is updatePermissionText), the refresh button the tooltip points at
 * (anchor), and the save/share bar (toolbar).
 */
public final class ActivityAnimeResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final View btnBack;

  public final TextView galleryList;

  public final TextView updatePermissionText;

  public final View anchor;

  public final FrameLayout mediaContainer;

  public final ImageView ivResult;

  public final View blockView;

  public final View btnRetry;

  public final CardShareBinding toolbar;

  /**
   * Takes views that bind has already looked up and does no checks of its own, so code calling it
   * directly gets no missing-view error.
   */
  public ActivityAnimeResultBinding(ConstraintLayout rootView, View btnBack, TextView galleryList,
      TextView updatePermissionText, View anchor, FrameLayout mediaContainer, ImageView ivResult,
      View blockView, View btnRetry, CardShareBinding toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.galleryList = galleryList;
    this.updatePermissionText = updatePermissionText;
    this.anchor = anchor;
    this.mediaContainer = mediaContainer;
    this.ivResult = ivResult;
    this.blockView = blockView;
    this.btnRetry = btnRetry;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAnimeResultBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  public static ActivityAnimeResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached and then added by hand below. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_anime_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView should be the root of activity_anime_result. The lookups search only below it, not
   * the root view itself.
   */
  public static ActivityAnimeResultBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.image_tab;
      TextView galleryList = ViewBindings.findChildViewById(rootView, id);
      if (galleryList == null) {
        break missingId;
      }

      id = R.id.video_tab;
      TextView updatePermissionText = ViewBindings.findChildViewById(rootView, id);
      if (updatePermissionText == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.media_container;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.block_view;
      View blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      View btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.layout_share;
      View layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }
      // Runs only after every other required view was found, so a missing id among those is
      // reported before anything the share card's own bind does.
      CardShareBinding toolbar = CardShareBinding.bind(layoutShare);

      return new ActivityAnimeResultBinding((ConstraintLayout) rootView, btnBack, galleryList,
          updatePermissionText, anchor, mediaContainer, ivResult, blockView, btnRetry, toolbar);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // image_tab and video_tab are both absent, the message names image_tab because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
