/*
 * Builds the tutorial overlay once its ViewStub inflates. It binds the overlay's child views into
 * an OnboardingBinding stored on the activity and aligns the overlay's guidelines with the
 * activity header. It also wires the overlay clicks to EnhanceClickListener and picks which
 * tutorial step to show. EnhanceStateObserver registers it before inflating the stub, so it runs
 * at most once per stub. If a required child view is missing, it throws NullPointerException
 * naming that view's resource, and no binding is stored.
 */
package app.enhance2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.appevents.j_2;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import app.binding.EnhanceActivityBinding;
import app.binding.OnboardingBinding;
import app.util.IxveLioUtils;
import appcontext.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import androidx.viewbinding.ViewBindings;

public final class TutorialInflateListener implements ViewStub.OnInflateListener {
    public final EnhanceImageActivity activity;

    public TutorialInflateListener(EnhanceImageActivity enhanceImageActivity) {
        this.activity = enhanceImageActivity;
    }

    @Override // android.view.ViewStub.OnInflateListener
    public final void onInflate(ViewStub viewStub, View view) {
        int i = EnhanceImageActivity.SCREEN_CODE;
        final EnhanceImageActivity enhanceImageActivity = this.activity;
        Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
        // i2 holds the id of the view currently being looked up, so the failure message at the end
        // names the first one that was not found.
        int i2 = R.id.btnTutorialAction;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnTutorialAction);
        // Each lookup is nested inside the previous one's null check; control reaches the binding
        // and the return only when all thirteen children are found.
        if (button != null) {
            i2 = R.id.btnTutorialModel1;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btnTutorialModel1);
            if (textView != null) {
                i2 = R.id.btnTutorialModel2;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.btnTutorialModel2);
                if (textView2 != null) {
                    i2 = R.id.btnTutorialModel3;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.btnTutorialModel3);
                    if (textView3 != null) {
                        i2 = R.id.guidelineBottom;
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelineBottom);
                        if (guideline != null) {
                            i2 = R.id.guidelineTop;
                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelineTop);
                            if (guideline2 != null) {
                                i2 = R.id.line;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.line);
                                if (imageView != null) {
                                    i2 = R.id.line2;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.line2);
                                    if (imageView2 != null) {
                                        i2 = R.id.lottieAnimationView;
                                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottieAnimationView);
                                        if (lottieAnimationView != null) {
                                            i2 = R.id.tutorialGroupModels;
                                            Group group = (Group) ViewBindings.findChildViewById(view, R.id.tutorialGroupModels);
                                            if (group != null) {
                                                i2 = R.id.tutorialGroupSlider;
                                                Group group2 = (Group) ViewBindings.findChildViewById(view, R.id.tutorialGroupSlider);
                                                if (group2 != null) {
                                                    i2 = R.id.tutorialLayoutResultModels;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tutorialLayoutResultModels);
                                                    if (linearLayout != null) {
                                                        i2 = R.id.tvGuideline;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvGuideline);
                                                        if (textView4 != null) {
                                                            // The inflated root must be a ConstraintLayout, or
                                                            // this cast throws.
                                                            enhanceImageActivity.onboardingBinding = new OnboardingBinding((ConstraintLayout) view, button, textView, textView2, textView3, guideline, guideline2, imageView, imageView2, lottieAnimationView, group, group2, linearLayout, textView4);
                                                            EnhanceActivityBinding enhanceActivityBinding = enhanceImageActivity.binding;
                                                            Intrinsics.checkNotNull(enhanceActivityBinding);
                                                            // Places the top guideline just below the header
                                                            // using the header's height in pixels; if the header
                                                            // has not been laid out yet, its height is 0.
                                                            guideline2.setGuidelineBegin(enhanceActivityBinding.header.getHeight());
                                                            // Read back from the field assigned just above, so
                                                            // it is non-null here.
                                                            OnboardingBinding onboardingBinding = enhanceImageActivity.onboardingBinding;
                                                            if (onboardingBinding != null) {
                                                                // This guideline starts below both the header and
                                                                // the subheader, e.g. a 56 px header and a 48 px
                                                                // subheader put it at 104 px.
                                                                Guideline guideline3 = (Guideline) onboardingBinding.space;
                                                                if (guideline3 != null) {
                                                                    EnhanceActivityBinding enhanceActivityBinding2 = enhanceImageActivity.binding;
                                                                    Intrinsics.checkNotNull(enhanceActivityBinding2);
                                                                    int height = enhanceActivityBinding2.header.getHeight();
                                                                    EnhanceActivityBinding enhanceActivityBinding3 = enhanceImageActivity.binding;
                                                                    Intrinsics.checkNotNull(enhanceActivityBinding3);
                                                                    guideline3.setGuidelineBegin(enhanceActivityBinding3.subHeader.getHeight() + height);
                                                                }
                                                            }
                                                            // A tap anywhere on the overlay root runs action 5,
                                                            // which dismisses the tutorial and logs the
                                                            // dismissal.
                                                            view.setOnClickListener(new EnhanceClickListener(enhanceImageActivity, 5));
                                                            OnboardingBinding onboardingBinding2 = enhanceImageActivity.onboardingBinding;
                                                            if (onboardingBinding2 != null) {
                                                                Button button2 = (Button) onboardingBinding2.btnAction;
                                                                if (button2 != null) {
                                                                    // The action button runs action 6, which logs the
                                                                    // click and shows the slider tutorial.
                                                                    button2.setOnClickListener(new EnhanceClickListener(enhanceImageActivity, 6));
                                                                }
                                                            }
                                                            IxveLioApplication ixveLioApplication = IxveLioApplication.instance;
                                                            // If the slider tutorial was already shown on an
                                                            // earlier visit, the slider step is shown directly.
                                                            // Otherwise only the before/after launch event is
                                                            // logged here, and the action button leads on to the
                                                            // slider step.
                                                            if (IxveLioUtils.getBooleanPref(AppContextHolder.getApplication(), "SHOWN_ENHANCE_SLIDER_TUTORIAL", false)) {
                                                                enhanceImageActivity.showSliderTutorial();
                                                            } else {
                                                                Bundle bundle = new Bundle();
                                                                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_BEFORE_AFTER_LAUNCH", bundle);
                                                            }
                                                            // Recorded as shown whichever branch ran, so the
                                                            // next inflation takes the slider branch above.
                                                            IxveLioUtils.putBooleanPref(AppContextHolder.getApplication(), "SHOWN_ENHANCE_SLIDER_TUTORIAL", true);
                                                            j_2.m(enhanceImageActivity, R.color.tutorial_dimmed_background, false);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id in i2 into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }
}
