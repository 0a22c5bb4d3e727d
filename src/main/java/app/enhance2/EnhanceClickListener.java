/*
 * Handles every click on the enhance screen's buttons and tutorial overlay in one listener,
 * choosing the action from the actionId given at construction. The zoom actions (ids 1, 2 and 4)
 * toggle the enabled state of the 2x and 4x buttons and ask the tool view model to enhance at that
 * factor, so the disabled button marks the factor last chosen. Premium-gated actions open the
 * premium plan screen through the activity's premiumLauncher. The tutorial ids log an analytics
 * event and then dismiss the tutorial or move it on. Every branch first throws if the activity is
 * null.
 */
package app.enhance2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import app.binding.EnhanceActivityBinding;
import app.premium.PremiumDealType;
import app.util.IxveLioUtils;
import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class EnhanceClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 back, 1 and 2 zoom 2x and 4x, 3 unlock pro, 4 retry, 5 to
     * 10 tutorial actions; any other value takes the default tutorial dismissal.
     */
    public final int actionId;
    public final EnhanceImageActivity activity;

    public EnhanceClickListener(EnhanceImageActivity enhanceImageActivity, int i) {
        this.actionId = i;
        this.activity = enhanceImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        // Default factor for the retry branch, lowered to 2 there when 2x is the current
        // selection.
        int i2 = 4;
        EnhanceImageActivity enhanceImageActivity = this.activity;
        switch (i) {
            case 0:
                int i3 = EnhanceImageActivity.SCREEN_CODE;
                Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
                // Delegates to the activity's back handling, the same path the system back button
                // takes.
                enhanceImageActivity.onBackPressed();
                break;
            case 1:
                int i4 = EnhanceImageActivity.SCREEN_CODE;
                Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
                // Disabling 2x and enabling 4x records 2x as the current choice; the retry branch
                // reads this state back.
                EnhanceActivityBinding enhanceActivityBinding = enhanceImageActivity.binding;
                Intrinsics.checkNotNull(enhanceActivityBinding);
                enhanceActivityBinding.zoom2Button.setEnabled(false);
                EnhanceActivityBinding enhanceActivityBinding2 = enhanceImageActivity.binding;
                Intrinsics.checkNotNull(enhanceActivityBinding2);
                enhanceActivityBinding2.zoom4Button.setEnabled(true);
                EnhanceViewModel.startEnhance(enhanceImageActivity.getToolViewModel(), 2);
                Bundle bundle = new Bundle();
                // The factor is logged as a string, e.g. "2", under zoom_factor.
                bundle.putAll(BundleKt.bundleOf(new Pair("zoom_factor", String.valueOf(2))));
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_ENHANCE_CLICK_ZOOM", bundle);
                break;
            case 2:
                int i5 = EnhanceImageActivity.SCREEN_CODE;
                Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
                // When blockUntilDone returns false the 4x enhance does not start and the premium
                // plan screen opens instead, with source select_enhance_quality; the zoom buttons
                // keep their previous state.
                if (!IxveLioUtils.blockUntilDone()) {
                    PremiumDealType premiumDealType = PremiumDealType.LIMITED_DEAL;
                    Intent intent = new Intent(enhanceImageActivity, PremiumPlanActivity.class);
                    intent.putExtra("source", "select_enhance_quality");
                    intent.putExtra("screen_mode", 2);
                    intent.putExtra("should_open_home_screen_after_close", false);
                    enhanceImageActivity.premiumLauncher.launch(intent);
                } else {
                    EnhanceActivityBinding enhanceActivityBinding3 = enhanceImageActivity.binding;
                    Intrinsics.checkNotNull(enhanceActivityBinding3);
                    enhanceActivityBinding3.zoom4Button.setEnabled(false);
                    EnhanceActivityBinding enhanceActivityBinding4 = enhanceImageActivity.binding;
                    Intrinsics.checkNotNull(enhanceActivityBinding4);
                    enhanceActivityBinding4.zoom2Button.setEnabled(true);
                    EnhanceViewModel.startEnhance(enhanceImageActivity.getToolViewModel(), 4);
                    Bundle bundle2 = new Bundle();
                    bundle2.putAll(BundleKt.bundleOf(new Pair("zoom_factor", String.valueOf(4))));
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_ENHANCE_CLICK_ZOOM", bundle2);
                }
                break;
            case 3:
                int i6 = EnhanceImageActivity.SCREEN_CODE;
                Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
                EnhanceActivityBinding enhanceActivityBinding5 = enhanceImageActivity.binding;
                Intrinsics.checkNotNull(enhanceActivityBinding5);
                View vUnlockPro = enhanceActivityBinding5.vUnlockPro;
                Intrinsics.checkNotNullExpressionValue(vUnlockPro, "vUnlockPro");
                // Hides the unlock-pro view (8 is View.GONE) before opening the premium screen
                // with source image_enhance_more_face_detected.
                vUnlockPro.setVisibility(8);
                PremiumDealType premiumDealType2 = PremiumDealType.LIMITED_DEAL;
                Intent intent2 = new Intent(enhanceImageActivity, PremiumPlanActivity.class);
                intent2.putExtra("source", "image_enhance_more_face_detected");
                intent2.putExtra("screen_mode", 2);
                intent2.putExtra("should_open_home_screen_after_close", false);
                enhanceImageActivity.premiumLauncher.launch(intent2);
                break;
            case 4:
                int i7 = EnhanceImageActivity.SCREEN_CODE;
                Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
                EnhanceActivityBinding enhanceActivityBinding6 = enhanceImageActivity.binding;
                Intrinsics.checkNotNull(enhanceActivityBinding6);
                // Retry repeats the current factor: if 2x is disabled (selected) it uses 2,
                // otherwise the default 4. For example, after choosing 4x, zoom2Button is enabled,
                // so the retry enhances at 4.
                if (!enhanceActivityBinding6.zoom2Button.isEnabled()) {
                    i2 = 2;
                }
                EnhanceViewModel.startEnhance(enhanceImageActivity.getToolViewModel(), i2);
                break;
            case 5:
                int i8 = EnhanceImageActivity.SCREEN_CODE;
                Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
                // Dismisses first, then logs the dismissal event with an empty bundle.
                enhanceImageActivity.dismissTutorial();
                Bundle bundle3 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_BEFORE_AFTER_CLICK_DISMISS", bundle3);
                break;
            case 6:
                int i9 = EnhanceImageActivity.SCREEN_CODE;
                Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
                Bundle bundle4 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_BEFORE_AFTER_CLICK_BUTTON", bundle4);
                // Logs the click before moving on to the slider tutorial.
                enhanceImageActivity.showSliderTutorial();
                break;
            case 7:
                int i10 = EnhanceImageActivity.SCREEN_CODE;
                Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
                enhanceImageActivity.dismissTutorial();
                Bundle bundle5 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", bundle5);
                break;
            case 8:
                int i11 = EnhanceImageActivity.SCREEN_CODE;
                Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
                EnhanceActivityBinding enhanceActivityBinding7 = enhanceImageActivity.binding;
                Intrinsics.checkNotNull(enhanceActivityBinding7);
                // performClick runs the first model button's own click handling, so choosing a
                // model from the tutorial spotlight behaves like tapping the real button; the
                // tutorial is dismissed afterwards.
                enhanceActivityBinding7.modelButton1.performClick();
                Bundle bundle6 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", bundle6);
                enhanceImageActivity.dismissTutorial();
                break;
            case 9:
                int i12 = EnhanceImageActivity.SCREEN_CODE;
                Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
                EnhanceActivityBinding enhanceActivityBinding8 = enhanceImageActivity.binding;
                Intrinsics.checkNotNull(enhanceActivityBinding8);
                // Same as the previous branch but for the second model button; both log the same
                // spotlight event name.
                enhanceActivityBinding8.modelButton2.performClick();
                Bundle bundle7 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", bundle7);
                enhanceImageActivity.dismissTutorial();
                break;
            case 10:
                int i13 = EnhanceImageActivity.SCREEN_CODE;
                Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
                Bundle bundle8 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_BUTTON", bundle8);
                // Logs before dismissing, the reverse of the order used by action 5.
                enhanceImageActivity.dismissTutorial();
                break;
            // Reached for any actionId outside 0 to 10, including negative values.
            default:
                int i14 = EnhanceImageActivity.SCREEN_CODE;
                Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
                Bundle bundle9 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_DISMISS", bundle9);
                enhanceImageActivity.dismissTutorial();
                break;
        }
    }
}
