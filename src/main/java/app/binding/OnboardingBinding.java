/*
 * Holds the onboarding screen's views and is created only through its two constructors. They take
 * the same fourteen views in different orders and with different concrete types. Fields whose
 * types differ between the two are declared as View, so their real type depends on the constructor
 * used.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;

public final class OnboardingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * A Button from the first constructor and an ImageButton from the second; only Button is a
   * TextView, so setting text needs a type check first.
   */
  public final View btnAction;

  public final TextView caption;

  public final TextView step;

  public final TextView subtitle;

  /**
   * A Guideline from the first constructor but a LinearLayout from the second.
   */
  public final View space;

  public final View share;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final LottieAnimationView animationView;

  /**
   * A constraint Group from the first constructor, which only controls the visibility of the views
   * it references, but an ImageView from the second.
   */
  public final View groupOne;

  public final View groupTwo;

  public final LinearLayout layoutPanel;

  public final TextView title;

  /**
   * Arguments follow the field declaration order in this overload.
   */
  public OnboardingBinding(ConstraintLayout rootView, Button btnAction, TextView caption,
      TextView step, TextView subtitle, Guideline space, Guideline share, ImageView imageOne,
      ImageView imageTwo, LottieAnimationView animationView, Group groupOne, Group groupTwo,
      LinearLayout layoutPanel, TextView title) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.caption = caption;
    this.step = step;
    this.subtitle = subtitle;
    this.space = space;
    this.share = share;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.animationView = animationView;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.layoutPanel = layoutPanel;
    this.title = title;
  }

  /**
   * Here layoutPanel comes third and the four text views come last, so positional calls differ
   * from the first overload.
   */
  public OnboardingBinding(ConstraintLayout rootView, ImageButton btnAction,
      LinearLayout layoutPanel, LinearLayout space, ImageView imageOne, ImageView imageTwo,
      ImageView share, ImageView groupOne, ImageView groupTwo, LottieAnimationView animationView,
      TextView caption, TextView step, TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.layoutPanel = layoutPanel;
    this.space = space;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.share = share;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.animationView = animationView;
    this.caption = caption;
    this.step = step;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
