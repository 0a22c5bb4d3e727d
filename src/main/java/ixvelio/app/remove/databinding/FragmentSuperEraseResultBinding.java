/*
 * Bundles the views of the fragment_super_erase_result layout: before and after images, an image
 * container, title and subtitle texts, save and back-to-home texts, and a select-photo button. It
 * has no inflate or bind method and performs no null checks, so every field holds whatever
 * reference the caller passed in, including null.
 */
package ixvelio.app.remove.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout fragment_super_erase_result (the Super Erase demo result); the fragment
 * looks the views up itself and hands them to this constructor.
 */
public final class FragmentSuperEraseResultBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView backToHome;

  public final FrameLayout imageContainer;

  public final ImageView afterImageView;

  public final ImageView beforeImageView;

  public final TextView resultSubtitle;

  public final TextView save;

  public final MaterialButton selectPhoto;

  public final TextView title;

  /**
   * Argument order matters: backToHome, resultSubtitle, save and title are all TextViews, so
   * swapping two of them, such as title and resultSubtitle, still compiles but binds the wrong
   * views.
   */
  public FragmentSuperEraseResultBinding(ConstraintLayout rootView, TextView backToHome, FrameLayout imageContainer, ImageView afterImageView, ImageView beforeImageView, TextView resultSubtitle, TextView save, MaterialButton selectPhoto, TextView title) {
    this.rootView = rootView;
    this.backToHome = backToHome;
    this.imageContainer = imageContainer;
    this.afterImageView = afterImageView;
    this.beforeImageView = beforeImageView;
    this.resultSubtitle = resultSubtitle;
    this.save = save;
    this.selectPhoto = selectPhoto;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
