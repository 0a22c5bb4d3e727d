/*
 * Collects two different flows for PremiumPlanActivity, picked by the index given at construction.
 * Index 0 receives lists of Purchase and answers a completed purchase with analytics events, a
 * view-model log call and a success dialog. Any other index receives LoadingState values and maps
 * each one to a loading dialog, its dismissal, a failure dialog or the API error dialog. emit
 * never suspends and always returns Unit.
 */
package app.premium;

import android.os.Bundle;

import com.android.billingclient.api.Purchase;

import java.util.Collection;
import java.util.List;

import app.lanrevan.BaseToolActivity;
import app.compose.EmptyAction;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.core.os.BundleKt;
import kotlin.collections.CollectionsKt;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.Firebase;

public final class PurchaseResultCollector implements FlowCollector {
    public final int index;
    public final PremiumPlanActivity activity;

    public PurchaseResultCollector(PremiumPlanActivity premiumPlanActivity, int i) {
        this.index = i;
        this.activity = premiumPlanActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        String title;
        String body;
        Unit unit = Unit.INSTANCE;
        String empty = "";
        PremiumPlanActivity premiumPlanActivity = this.activity;
        switch (this.index) {
            case 0:
            List list = (List) obj;
            // An empty purchase list is ignored.
            if (!((Collection) list).isEmpty()) {
                // Only the first purchase and its first product id are used; a purchase with no
                // products is logged with an empty id.
                Purchase purchase = (Purchase) CollectionsKt.first(list);
                String productId = (String) CollectionsKt.firstOrNull(purchase.getProducts());
                if (productId == null) {
                    productId = "";
                }
                Bundle bundle = new Bundle();
                bundle.putAll(BundleKt.bundleOf(new Pair("product_id", productId)));
                // The same product id goes into both the popup success event and the premium-plan
                // success event.
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_PURCHASED_SUCCESSFULLY", bundle);
                String str = productId == null ? "" : productId;
                Bundle bundle2 = new Bundle();
                bundle2.putAll(BundleKt.bundleOf(new Pair("product_id", str)));
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("PREMIUM_PLAN_PURCHASED_SUCCESS", bundle2);
                // A third event is logged only while the view model reports a limited deal.
                if (premiumPlanActivity.getToolViewModel().isLimitedDeal()) {
                    String str2 = productId == null ? "" : productId;
                    Bundle bundle3 = BundleKt.bundleOf(new Pair("product_id", str2));
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("LIMITED_DEAL_SCREEN_SUCCESS_PROMOTIONAL", bundle3);
                }
                PremiumViewModel toolViewModel = premiumPlanActivity.getToolViewModel();
                if (productId != null) {
                    empty = productId;
                }
                // The view model also receives the product id, which is empty when none was found.
                toolViewModel.logPurchaseEvent(empty);
                title = premiumPlanActivity.getString(R.string.popup_purchase_success_title);
                
                body = premiumPlanActivity.getString(R.string.popup_purchase_success_body);
                
                // The success dialog's action is PremiumPlanClickAction with action 0; the
                // trailing 44 is passed to the defaults helper as is.
                BaseToolActivity.showConfirmDialogDefaults(premiumPlanActivity, title, body, null, new PremiumPlanClickAction(premiumPlanActivity, 0), null, 44);
            }
            break;
            default:
            // Ordinals map in declaration order: 0 shows loading with no text, 1 dismisses it, 2
            // shows loading with the processing label, 3 shows the failure dialog with
            // EmptyAction.instance as its action, and 4 shows the API error dialog. Any other
            // ordinal is ignored.
            switch (((LoadingState) obj).ordinal()) {
                case 0:
                    premiumPlanActivity.showLoadingIfStarted("");
                    break;
                case 1:
                    premiumPlanActivity.dismissLoadingDialog();
                    break;
                case 2:
                    String string = premiumPlanActivity.getString(R.string.label_purchase_processing);
                    
                    premiumPlanActivity.showLoadingIfStarted(string);
                    break;
                case 3:
                    title = premiumPlanActivity.getString(R.string.popup_purchase_failed_title);
                    
                    body = premiumPlanActivity.getString(R.string.popup_purchase_failed_body);
                    
                    BaseToolActivity.showConfirmDialogDefaults(premiumPlanActivity, title, body, null, EmptyAction.instance, null, 44);
                    break;
                case 4:
                    premiumPlanActivity.showApiErrorDialog();
                    break;
            }
            break;
        }
        return unit;
    }

}
