/*
 * Drives the premium purchase screen. It holds the current PremiumUiState in a state flow, a
 * loading state flow, a live subscription value and a rendezvous channel for purchase lists, and
 * it starts two coroutines as soon as it is built. launchPurchase logs analytics, builds billing
 * flow parameters from a plan's product or SKU details and hands them to the subscription
 * repository; when the billing result is not OK, it moves loadingState to PurchaseFailed.
 * loadPlans and onPurchasesUpdated each launch a coroutine in the view model scope that does the
 * loading or processing. logPurchaseEvent reads the current state to find the plan for a product
 * id and reports its price to the Facebook app events logger.
 */
package app.premium;

import com.facebook.appevents.AppEventsLogger;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import app.billing.BitmapUtils;
import plan.PlanEntry;
import auth.ApiCallChannel;
import kotlin.Pair;
import app.exception.AppException;
import ixvelio.app.remove.repository.SubscriptionRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModelKt;
import androidx.core.os.BundleKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Dispatchers;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.Firebase;
import timber.log.Timber;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.MutableLiveData;
import com.android.billingclient.api.Purchase;

public final class PremiumViewModel extends app.lanrevan.PremiumViewModel {

    /**
     * Single source of UI state. isLimitedDeal and logPurchaseEvent read its current value, so
     * they see whatever the latest update wrote.
     */
    public final MutableStateFlow<PremiumUiState> uiStateFlow;
    public final MutableLiveData<Subscription> liveEvents;
    /**
     * Capacity 0 with SUSPEND makes this a rendezvous channel: a send waits until a receiver takes
     * the list.
     */
    public final Channel<List<Purchase>> eventChannel;
    /**
     * Starts at HideLoading; launchPurchase overwrites it with PurchaseFailed when billing does
     * not return OK.
     */
    public final MutableStateFlow<LoadingState> loadingState;

    public PremiumViewModel(BitmapUtils bitmapHandle, SubscriptionRepository subscriptionRepository,
                            Application application, ApiCallChannel apiCallChannel) {
        super(bitmapHandle, subscriptionRepository, application, apiCallChannel);

        // Initial empty state: no plans and no subscription, NORMAL mode, both flags false and
        // both timers 0.
        PremiumUiState uiState = new PremiumUiState(
                null, null, null, PremiumDealType.NORMAL,
                null, null, false, false,
                0L, 0L, null, null);
        uiStateFlow = StateFlowKt.MutableStateFlow(uiState);
        liveEvents = new MutableLiveData<>();
        eventChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        loadingState = StateFlowKt.MutableStateFlow(LoadingState.HideLoading);

        // Runs FetchCountryCode on the IO dispatcher, off the main thread, and is cancelled along
        // with the view model scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new FetchCountryCode(apiCallChannel));

        // Collects through PremiumStateCollector, with this view model as its target, for as long
        // as the view model scope lives.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new PremiumStateCollector(subscriptionRepository, this).collect(continuation));
    }

    /**
     * Both activity and plan must be non-null. defaultTopOffer only matters for a plan with a free
     * trial: false selects the last subscription offer, and true selects the plan's own
     * offerDetails value. Nothing is launched when the plan has neither product details nor SKU
     * details.
     */
    public final void launchPurchase(FragmentActivity activity, PlanEntry plan, boolean defaultTopOffer) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(plan, "billingPlan");

        // The click is logged to Firebase before any billing work, so it is recorded even when the
        // flow later fails or returns early.
        Pair[] params1 = new Pair[1];
        String productId = plan.getProductId();
        Bundle defaultParams = new Bundle();
        params1[0] = new Pair("product_id", productId);
        defaultParams.putAll(BundleKt.bundleOf(params1));
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("PREMIUM_PLAN_CLICK_SUBSCRIBE", defaultParams);

        PurchaseEvents.createPurchasingEvent(plan.getProductId()).logEvent();

        // A second click event is logged, but only while the screen is in LIMITED_DEAL mode.
        if (isLimitedDeal()) {
            Pair[] params2 = new Pair[1];
            String productId2 = plan.getProductId();
            params2[0] = new Pair("product_id", productId2);
            Bundle limitedParams = BundleKt.bundleOf(params2);
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("LIMITED_DEAL_SCREEN_CLICK_SUBSCRIBE", limitedParams);
        }

        ProductDetails productDetails = plan.productDetails;

        BillingFlowParams billingFlowParams;
        // Product details take precedence; SKU details are used only when product details are
        // null.
        if (productDetails != null) {
            boolean hasFreeTrial = plan.hasFreeTrial();
            // Stays the empty string when no offer or token is found, and the builder receives it
            // unchanged.
            String offerToken = "";
            // Reduces to "trial present and defaultTopOffer false". Example: a plan with a trial
            // and defaultTopOffer false takes the token of the last entry in
            // getSubscriptionOfferDetails. With defaultTopOffer true, or with no trial, the token
            // comes from plan.offerDetails instead.
            if (hasFreeTrial && (!plan.hasFreeTrial() || !defaultTopOffer)) {
                List offerDetails = productDetails.getSubscriptionOfferDetails();
                ProductDetails.SubscriptionOfferDetails offer = null;
                if (offerDetails != null) {
                    offer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.lastOrNull(productDetails.getSubscriptionOfferDetails());
                }
                String token;
                if (offer != null) {
                    token = offer.getOfferToken();
                } else {
                    token = null;
                }
                if (token != null) {
                    offerToken = token;
                }
            } else {
                ProductDetails.SubscriptionOfferDetails value =
                        (ProductDetails.SubscriptionOfferDetails) plan.offerDetails.getValue();
                String token;
                if (value != null) {
                    token = value.getOfferToken();
                } else {
                    token = null;
                }
                if (token != null) {
                    offerToken = token;
                }
            }

            BillingFlowParams.Builder builderOld = BillingFlowParams.newBuilder();
            BillingFlowParams.ProductDetailsParams.Builder productParamsOld =
                    BillingFlowParams.ProductDetailsParams.newBuilder();
            productParamsOld.setProductDetails(productDetails);
            productParamsOld.setOfferToken(offerToken);
            BillingFlowParams.ProductDetailsParams productParams =
                    productParamsOld.build();

            // A list of one product, so each billing flow buys exactly one plan.
            List productList = CollectionsKt.listOf(productParams);
            builderOld.setProductDetailsParamsList(productList);
            billingFlowParams = builderOld.build();
        } else {
            SkuDetails skuDetails = plan.skuDetails;
            if (skuDetails == null) {
                return;
            }

            BillingFlowParams.Builder builderNew = BillingFlowParams.newBuilder();
            ArrayList skuList = new ArrayList();
            skuList.add(skuDetails);
            builderNew.setSkuDetails(skuDetails);
            billingFlowParams = builderNew.build();
        }

        BillingResult result = getSubscriptionRepository()
                .launchBillingFlow2(activity, billingFlowParams);
        // Response code 0 is the billing library's OK. Any other code is logged to Timber,
        // reported as a failed purchase event and to Firebase, and sets loadingState.
        if (result.getResponseCode() != 0) {
            AppException exception = new AppException(
                    e8.s_2.k("Unable to purchase product ",
                            plan.getProductId(),
                            ", error: ", result.getDebugMessage()));
            Timber.Forest.e(exception);

            String failedProductId = plan.getProductId();
            PurchaseEvents.createPurchaseFailedEvent(result.getResponseCode(), failedProductId).logEvent();

            // Retries compareAndSet against the latest value until it succeeds, so PurchaseFailed
            // is written even if another thread changes the state at the same moment.
            MutableStateFlow stateFlow = loadingState;
            Object updated;
            do {
                updated = LoadingState.PurchaseFailed;
            } while (!stateFlow.compareAndSet(stateFlow.getValue(), updated));

            Pair[] params3 = new Pair[1];
            String productId2 = plan.getProductId();
            Bundle failedParams = new Bundle();
            params3[0] = new Pair("product_id", productId2);
            failedParams.putAll(BundleKt.bundleOf(params3));
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_PURCHASED_FAILED", failedParams);
        }
    }

    /**
     * True only when the current state's screenMode is LIMITED_DEAL.
     */
    public final boolean isLimitedDeal() {
        return ((PremiumUiState)uiStateFlow.getValue()).screenMode == PremiumDealType.LIMITED_DEAL;
    }

    /**
     * Finds the first plan in allBillingPlans whose product id equals productId and logs a
     * purchase with that plan's price and currency. Returns without logging when the list is null
     * or no plan matches. Any exception, such as a missing or unknown currency code, is caught and
     * dropped, so a logging failure never reaches the caller.
     */
    public final void logPurchaseEvent(String productId) {
        try {
            // FB Log
            List billingPlans = ((PremiumUiState)this.uiStateFlow.getValue()).allBillingPlans;
            if (billingPlans != null) {
                Iterator iterator = billingPlans.iterator();
                String currencyCode;
                Object candidate;
                // Linear search: candidate ends as the first match, or as null after the last
                // element.
                do {
                    boolean hasNext = iterator.hasNext();
                    currencyCode = null;
                    if (!hasNext) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!Intrinsics.areEqual(((PlanEntry) candidate).getProductId(), productId));
                PlanEntry plan = (PlanEntry) candidate;
                if (plan == null) {
                    return;
                }
                ProductDetails productDetails = plan.productDetails;
                Pair[] params = new Pair[2];
                params[0] = new Pair("fb_content_type", "product");
                String contentId = plan.getProductId();
                params[1] = new Pair("fb_content_id", contentId);
                Bundle configuration = BundleKt.bundleOf(params);

                // Prices are stored in micros
                BigDecimal bigDecimal;
                if (plan.isOneTimePurchase()) {
                    ProductDetails.OneTimePurchaseOfferDetails offerDetails;
                    long priceMicros;
                    if (productDetails != null
                            && (offerDetails = productDetails.getOneTimePurchaseOfferDetails()) != null) {
                        priceMicros = offerDetails.getPriceAmountMicros();
                    } else {
                        priceMicros = 0L;
                    }
                    // Converts micros to units as a float, then to a BigDecimal through its string
                    // form. Example: 4990000 micros gives 4.99f, then the string "4.99", then
                    // BigDecimal 4.99. A one-time plan without offer details logs 0.
                    bigDecimal = new BigDecimal(String.valueOf(priceMicros / 1E06F));
                } else {
                    bigDecimal = new BigDecimal(String.valueOf(plan.getPriceMicros() / 1E06F));
                }

                Currency currency;
                if (plan.isOneTimePurchase()) {
                    if (productDetails != null) {
                        ProductDetails.OneTimePurchaseOfferDetails offerDetails =
                                productDetails.getOneTimePurchaseOfferDetails();
                        if (offerDetails != null) {
                            currencyCode = offerDetails.getPriceCurrencyCode();
                        }
                    }
                    // A missing currency code becomes the empty string, which Currency.getInstance
                    // rejects with IllegalArgumentException; the catch below absorbs it.
                    currency = Currency.getInstance(currencyCode == null ? "" : currencyCode);
                } else {
                    ProductDetails.PricingPhase priceInfo = plan.getPriceInfo();
                    // Subscriptions take their currency from the plan's pricing phase. With no
                    // pricing phase, the null code makes getInstance throw, which is also caught
                    // below.
                    currency = Currency.getInstance(priceInfo != null ? priceInfo.getPriceCurrencyCode() : currencyCode);
                }

                AppEventsLogger.Companion companion = AppEventsLogger.Companion;
                Context context = getSubscriptionRepository().getContext();
                // The repository's context must not be null.
                Intrinsics.checkNotNullParameter(context, "context");
                companion.newLogger(context).logPurchase(bigDecimal, currency, configuration);
                return;
            }
            return;
        } catch (Throwable exception) {
            // Wraps the exception in a failure result that is then discarded, so the event is
            // silently skipped.
            ResultKt.createFailure(exception);
        }
    }

    /**
     * Returns at once; loadPremiumPlans runs in the view model scope and is cancelled with it.
     */
    public final void loadPlans() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadPremiumPlansKt.loadPremiumPlans(this, continuation));
    }

    @Override
    public final void onPurchasesUpdated(List purchaseToBillingPlans) {
        Intrinsics.checkNotNullParameter(purchaseToBillingPlans, "purchaseToBillingPlans");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new PurchaseProcessor(purchaseToBillingPlans, this).process(continuation));
    }
}
