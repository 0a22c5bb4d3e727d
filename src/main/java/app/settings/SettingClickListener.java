/*
 * One click handler shared by many controls of the settings screen; the integer action given at
 * construction picks the response. The responses are: close the screen, show the rating or share
 * dialog, flip a switch, show the privacy options form, open the editor settings or premium plan
 * screen, open the terms or FAQ link in a viewer, or start feedback. Several branches log a
 * Firebase Analytics event first. Every branch reads a static of SettingActivity and null-checks
 * the activity before doing anything else.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.ump.UserMessagingPlatform;
import com.google.android.material.switchmaterial.SwitchMaterial;

import kotlin.jvm.internal.Intrinsics;

import app.popup.RatingDialogFragment;
import app.popup.SharePopupDialogFragment;

import app.binding.EditorPanelBinding;

import ads.rewarded.AdConsentProvider;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;
import ixvelio.app.remove.screen.setting.editor.EditorSettingActivity;

import app.premium.PremiumDealType;

public final class SettingClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 9 each choose one branch. Any other value falls to the default, which opens the
     * premium screen tagged as coming from the banner.
     */
    public final int action;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity settingActivity, int i) {
        this.action = i;
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = SettingActivity.classInitTrigger;
                // "this$0" names the enclosing activity in the null-check message, so a null
                // activity throws before any work is done.
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                settingActivity.finish();
                return;
            case 1:
                int i2 = SettingActivity.classInitTrigger;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SETTING_CLICK_RATE", bundle);
                // The tag string identifies the dialog in the fragment manager.
                new RatingDialogFragment().show(settingActivity.getSupportFragmentManager(), "RatingDialogFragment");
                return;
            case 2:
                int i4 = SettingActivity.classInitTrigger;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                Bundle bundle2 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SETTING_CLICK_SHARE", bundle2);
                new SharePopupDialogFragment().show(settingActivity.getSupportFragmentManager(), "ShareDialogFragment");
                return;
            case 3:
                int i6 = SettingActivity.classInitTrigger;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                EditorPanelBinding editorPanelBinding = settingActivity.binding;
                if (editorPanelBinding != null) {
                    // Setting the checked state in code fires any checked-change listener on the
                    // switch, so this click and a direct tap on the switch are handled the same
                    // way.
                    SwitchMaterial switchMaterial = (SwitchMaterial) editorPanelBinding.actionThree;
                    boolean checked = switchMaterial.isChecked();
                    switchMaterial.setChecked(!checked);
                    return;
                }
                // Reached only when binding was never assigned; it throws
                // UninitializedPropertyAccessException, so the next throw never runs.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 4:
                int i7 = SettingActivity.classInitTrigger;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // The provider is fetched and null-checked through getClass(), but the privacy
                // form is shown directly through UserMessagingPlatform with this activity as host.
                AdConsentProvider adConsentProvider = (AdConsentProvider) settingActivity.adConsentProvider.getValue();
                SettingCallback settingCallback = new SettingCallback();
                adConsentProvider.getClass();
                UserMessagingPlatform.showPrivacyOptionsForm(settingActivity, settingCallback);
                return;
            case 5:
                int i8 = SettingActivity.classInitTrigger;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                Intent intent = new Intent(settingActivity, EditorSettingActivity.class);
                settingActivity.startActivity(intent);
                return;
            case 6:
                int i9 = SettingActivity.classInitTrigger;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                Bundle bundle3 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SETTING_CLICK_TOS", bundle3);
                // The URL comes from a string resource. If no app can handle the VIEW intent,
                // startActivity throws and the catch drops the click without feedback.
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(settingActivity.getString(R.string.terms_of_service_url)));
                try {
                    settingActivity.startActivity(intent2);
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 7:
                int i11 = SettingActivity.classInitTrigger;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                Bundle bundle4 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SETTING_CLICK_FAQ", bundle4);
                // As with the terms link, a failed launch ends the click silently.
                Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse(settingActivity.getString(R.string.faq_url)));
                try {
                    settingActivity.startActivity(intent3);
                    return;
                } catch (Exception unused2) {
                    return;
                }
            case 8:
                int i13 = SettingActivity.classInitTrigger;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                Bundle bundle5 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SETTING_CLICK_FEEDBACK", bundle5);
                // The subject resource is formatted with "6.0.4" as its only argument and checked
                // for non-null before it is passed on.
                String string = settingActivity.getString(R.string.rating_email_subject, "6.0.4");
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                com.bumptech.glide.d_2.o1(settingActivity, string);
                return;
            case 9:
                int i15 = SettingActivity.classInitTrigger;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                PremiumDealType premiumDealType = PremiumDealType.LIMITED_DEAL;
                Intent intent4 = new Intent(settingActivity, PremiumPlanActivity.class);
                // The extras give PremiumPlanActivity the entry point ("setting_premium_plan"
                // here, "setting_premium_banner" in the default branch), screen_mode 2, and false
                // for opening the home screen after close.
                intent4.putExtra("source", "setting_premium_plan");
                intent4.putExtra("screen_mode", 2);
                intent4.putExtra("should_open_home_screen_after_close", false);
                settingActivity.startActivity(intent4);
                return;
            default:
                int i16 = SettingActivity.classInitTrigger;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                PremiumDealType premiumDealType2 = PremiumDealType.LIMITED_DEAL;
                Intent intent5 = new Intent(settingActivity, PremiumPlanActivity.class);
                // Same extras as action 9 except the source value, so the two entry points stay
                // distinguishable.
                intent5.putExtra("source", "setting_premium_banner");
                intent5.putExtra("screen_mode", 2);
                intent5.putExtra("should_open_home_screen_after_close", false);
                settingActivity.startActivity(intent5);
                return;
        }
    }
}
