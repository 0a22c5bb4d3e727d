package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import ixvelio.app.remove.customview.SnapZoomLayout;
import ixvelio.app.remove.customview.UnSeekableSeekBar;

/**
 * View binding of layout image_slider_layout, the before/after slider that BeforeAfterImageSlider
 * inflates and binds itself. The after frame (flAfter) holds the after image over its placeholder
 * and is clipped from the left at the slider; the before frame (flBefore) holds the before image
 * and is clipped from the right.
 */
public final class ImageSliderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /** after_image_view_id */
  public final ImageView imageOne;

  /** after_placeholder */
  public final ImageView imageTwo;

  /** before_image_view_id */
  public final ImageView backdrop;

  /** flAfter */
  public final FrameLayout frameView;

  /** flBefore */
  public final FrameLayout frameOne;

  /** groupSlider */
  public final Group groupView;

  /** seekbar */
  public final UnSeekableSeekBar seekBar;

  /** seekbarDivider, the line that follows the thumb */
  public final View handleView;

  /** sliderTutorialAnchor */
  public final View tutorialAnchor;

  /** viewThumb */
  public final ImageView previewImage;

  public final SnapZoomLayout zoomLayout;

  public ImageSliderBinding(ConstraintLayout rootView, ImageView imageOne, ImageView imageTwo,
      ImageView backdrop, FrameLayout frameView, FrameLayout frameOne, Group groupView,
      UnSeekableSeekBar seekBar, View handleView, View tutorialAnchor, ImageView previewImage,
      SnapZoomLayout zoomLayout) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.backdrop = backdrop;
    this.frameView = frameView;
    this.frameOne = frameOne;
    this.groupView = groupView;
    this.seekBar = seekBar;
    this.handleView = handleView;
    this.tutorialAnchor = tutorialAnchor;
    this.previewImage = previewImage;
    this.zoomLayout = zoomLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
