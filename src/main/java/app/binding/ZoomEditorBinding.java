/*
 * Holds the zoom editor's views, filled by three constructors that take the same twelve views in
 * different orders and as different widget types. Every field except rootView and imageView is
 * therefore declared as View, or as Object for cardShare. A field's real type depends on which
 * constructor built the binding. There is no inflate or bind, and getRoot returns the root
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.otaliastudios.zoom.ZoomImageView;

import ixvelio.app.remove.customview.SaveButton;
import ixvelio.app.remove.customview.SnapZoomLayout;
import ixvelio.app.remove.customview.UnSeekableSeekBar;
import androidx.viewbinding.ViewBinding;

public final class ZoomEditorBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View backdrop;

  /**
   * A SnapZoomLayout, a ConstraintLayout or a CardShareBinding depending on the constructor; check
   * its type with instanceof before casting.
   */
  public final Object cardShare;

  public final View cropFeature;

  public final View frame;

  /**
   * A constraint Group, an EpoxyRecyclerView or a LinearLayout depending on the constructor.
   */
  public final View group;

  public final ImageView imageView;

  public final View saveButton;

  public final View seekBar;

  public final View toolbar;

  public final View toolbarOne;

  /**
   * A FrameLayout from the first and third constructors, a ZoomImageView from the second.
   */
  public final View zoomView;

  /**
   * Here seekBar is an UnSeekableSeekBar and toolbar an ImageView.
   */
  public ZoomEditorBinding(ConstraintLayout rootView, ImageView imageView, ImageView frame,
      ImageView cropFeature, FrameLayout zoomView, FrameLayout toolbarOne, Group group,
      UnSeekableSeekBar seekBar, View backdrop, View saveButton, ImageView toolbar,
      SnapZoomLayout cardShare) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.frame = frame;
    this.cropFeature = cropFeature;
    this.zoomView = zoomView;
    this.toolbarOne = toolbarOne;
    this.group = group;
    this.seekBar = seekBar;
    this.backdrop = backdrop;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.cardShare = cardShare;
  }

  /**
   * Here backdrop is a ViewStub, which removes itself from the hierarchy once inflated, so this
   * field keeps pointing at the stub.
   */
  public ZoomEditorBinding(ConstraintLayout rootView, LinearLayout cropFeature,
      ImageButton toolbarOne, TextView seekBar, ConstraintLayout frame, ImageView imageView,
      EpoxyRecyclerView group, ViewStub backdrop, SaveButton saveButton, ConstraintLayout toolbar,
      ConstraintLayout cardShare, ZoomImageView zoomView) {
    this.rootView = rootView;
    this.cropFeature = cropFeature;
    this.toolbarOne = toolbarOne;
    this.seekBar = seekBar;
    this.frame = frame;
    this.imageView = imageView;
    this.group = group;
    this.backdrop = backdrop;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.cardShare = cardShare;
    this.zoomView = zoomView;
  }

  /**
   * Here cardShare holds a CardShareBinding, so it cannot be treated as a View.
   */
  public ZoomEditorBinding(ConstraintLayout rootView, LinearLayout cropFeature,
      LinearLayout toolbarOne, TextView seekBar, TextView backdrop, ImageView imageView,
      CardShareBinding cardShare, LinearLayout group, FrameLayout zoomView, TextView saveButton,
      ConstraintLayout frame, TextView toolbar) {
    this.rootView = rootView;
    this.cropFeature = cropFeature;
    this.toolbarOne = toolbarOne;
    this.seekBar = seekBar;
    this.backdrop = backdrop;
    this.imageView = imageView;
    this.cardShare = cardShare;
    this.group = group;
    this.zoomView = zoomView;
    this.saveButton = saveButton;
    this.frame = frame;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
