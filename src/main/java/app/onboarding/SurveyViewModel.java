/*
 * Holds the survey's screen state as a MutableStateFlow that starts with no selected service and
 * goNext false, on top of the shared PremiumViewModel setup. Each construction logs
 * ONBOARD_SURVEY_LAUNCH to Firebase Analytics with an empty bundle, so the event fires once per
 * view model instance.
 */
package app.onboarding;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import app.billing.BitmapUtils;

import app.lanrevan.PremiumViewModel;

import auth.ApiCallChannel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class SurveyViewModel extends PremiumViewModel {
    public final MutableStateFlow uiState = StateFlowKt.MutableStateFlow(new SurveyUiState((String) null, false));

    public SurveyViewModel(BitmapUtils bitmapUtils, SubscriptionRepository subscriptionRepository, Context context, ApiCallChannel apiCallChannel) {
        super(bitmapUtils, subscriptionRepository, context, apiCallChannel);
        Bundle bundle = new Bundle();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ONBOARD_SURVEY_LAUNCH", bundle);
    }
}
