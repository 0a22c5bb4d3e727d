/*
 * Suspend lambda that takes a PassportUiState and writes a matching subtitle into the save options
 * sheet. It chooses between an ads prompt, a lifetime price, a free-trial prompt and a price per
 * billing period. Each invocation creates a fresh instance that holds the state in value, then
 * runs the body once with no suspension point.
 */
package app.passport;

import android.content.res.Resources;
import android.widget.TextView;

import plan.PlanEntry;

import ixvelio.app.remove.R;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SubtitleUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the state passed to create, which invokeSuspend reads back as a PassportUiState.
     */
    public Object value;
    public final SaveOptionsSheet sheet;

    public SubtitleUpdater(SaveOptionsSheet saveOptionsSheet, Continuation continuation) {
        super(2, continuation);
        sheet = saveOptionsSheet;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ((SubtitleUpdater) create((PassportUiState) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SubtitleUpdater subtitleUpdater = new SubtitleUpdater(sheet, continuation);
        subtitleUpdater.value = obj;
        return subtitleUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the subtitle is touched.
        ResultKt.throwOnFailure(obj);
        PassportUiState passportUiState = (PassportUiState) value;
        String text;
        int defaultKind = SaveOptionsSheet.DEFAULT_KIND;
        TextView textView = (TextView) sheet.getBinding().subtitle;
        PlanEntry planEntry = passportUiState.billingPlan;
        // When no plan is loaded the subtitle is empty, even if FREE is selected, because the tier
        // is checked only after this.
        if (planEntry == null) {
            text = null;
        } else if (passportUiState.selectedOption == PlanTier.FREE) {
            text = sheet.getString(R.string.watch_an_ads_title);
            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        } else if (planEntry.isOneTimePurchase()) {
            text = sheet.getString(R.string.lifetime_price_des, planEntry.getPrice());
            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        } else if (planEntry.hasFreeTrial()) {
            Resources resources = sheet.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            String upperCase = com.facebook.appevents.j_2.r(resources, planEntry.getFreeTrialPeriod());
            String string = planEntry.getPrice();
            String string2 = planEntry.billingPeriodLabel();
            // Title-cases the first character of the period label in the default locale, so a
            // label like month becomes Month. An empty label is left unchanged.
            if (string2.length() > 0) {
                char charAt = string2.charAt(0);
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                String upperCase2 = String.valueOf(CharsKt.titlecase(charAt, locale));
                String substring = string2.substring(1);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                string2 = upperCase2.concat(substring);
            }
            text = sheet.getString(R.string.premium_plan_prompt_free_trial, upperCase, q4.c_2.k(string, " ", string2));
            Intrinsics.checkNotNull(text);
        } else {
            Resources resources2 = sheet.getResources();
            Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
            String s = com.facebook.appevents.j_2.r(resources2, planEntry.getBillingPeriod());
            // An empty formatted period is treated as missing and replaced by the plan's own
            // billing period label.
            if (s.length() <= 0) {
                s = null;
            }
            if (s == null) {
                s = planEntry.billingPeriodLabel();
            }
            text = q4.c_2.k(planEntry.getPrice(), " / ", s);
        }
        // The TextView receives an empty string instead of null in the no-plan case.
        textView.setText(text == null ? "" : text);
        return Unit.INSTANCE;
    }
}
