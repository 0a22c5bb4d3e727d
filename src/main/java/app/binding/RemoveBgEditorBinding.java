/*
 * Carries typed view references for a background-removal editor screen, filled by one of two
 * constructors that serve different layouts. No lookup or inflation happens here: callers pass
 * views they have already found. The two layouts put different view types under the same field, so
 * most fields are declared as View or ViewGroup. getRoot returns the ConstraintLayout given as
 * rootView.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import ixvelio.app.remove.customview.SaveButton;
import ixvelio.app.remove.screen.removebg.customview.EditBackgroundView;
import androidx.viewbinding.ViewBinding;

public final class RemoveBgEditorBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  /**
   * Holds a Button from the first constructor and a ConstraintLayout from the second, so callers
   * must cast it to whichever type their constructor stored.
   */
  public final View actionButton;

  public final View guideline;

  public final View divider;

  public final View secondaryDivider;

  /**
   * groupOne and groupTwo hold constraint Groups in the first layout but ImageButtons in the
   * second. Nothing records which constructor ran, so a caller must know its layout before
   * casting.
   */
  public final View groupOne;

  public final View groupTwo;

  public final ImageView previewImage;

  public final View leftIcon;

  public final View rightIcon;

  /**
   * Holds a LottieAnimationView from the first constructor or a SaveButton from the second.
   */
  public final View animationView;

  public final View overlayIcon;

  /**
   * leftPanel and rightPanel stay ViewGroup because both layouts store containers here:
   * LinearLayouts in the first, and a TabLayout and an EditBackgroundView in the second.
   */
  public final ViewGroup leftPanel;

  public final ViewGroup rightPanel;

  public final TextView titleText;

  public RemoveBgEditorBinding(ConstraintLayout rootView, Button actionButton,
      Guideline guideline, View divider, View secondaryDivider, Group groupOne,
      Group groupTwo, ImageView previewImage, ImageView leftIcon, ImageView rightIcon,
      LottieAnimationView animationView, ImageView overlayIcon, LinearLayout leftPanel,
      LinearLayout rightPanel, TextView titleText) {
    this.rootLayout = rootView;
    this.actionButton = actionButton;
    this.guideline = guideline;
    this.divider = divider;
    this.secondaryDivider = secondaryDivider;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.previewImage = previewImage;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.animationView = animationView;
    this.overlayIcon = overlayIcon;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.titleText = titleText;
  }

  // Constructor for a second layout that shares this class
  public RemoveBgEditorBinding(ConstraintLayout rootView, ImageButton guideline, View divider,
      TextView titleText, ImageView previewImage, ConstraintLayout actionButton,
      ImageButton secondaryDivider, ImageButton groupOne, EpoxyRecyclerView rightIcon,
      SaveButton animationView, Slider overlayIcon, TextView leftIcon, TabLayout leftPanel,
      ImageButton groupTwo, EditBackgroundView rightPanel) {
    this.rootLayout = rootView;
    this.guideline = guideline;
    this.divider = divider;
    this.titleText = titleText;
    this.previewImage = previewImage;
    this.actionButton = actionButton;
    this.secondaryDivider = secondaryDivider;
    this.groupOne = groupOne;
    this.rightIcon = rightIcon;
    this.animationView = animationView;
    this.overlayIcon = overlayIcon;
    this.leftIcon = leftIcon;
    this.leftPanel = leftPanel;
    this.groupTwo = groupTwo;
    this.rightPanel = rightPanel;
  }

  @Override
  public android.view.View getRoot() {
    return rootLayout;
  }
}
