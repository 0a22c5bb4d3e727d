// Stand-in for the Play Billing client (com.android.billingclient:billing 7.1.1): the real client
// talks to the Play Store app, which is not there. Only the members the app calls, under the real names.
// It answers as the Play Store does for a user who has bought nothing: setup succeeds, product
// queries find none of the app's products (the app ships no prices of its own: PREMIUM_PLANS is
// empty), purchase queries find no purchase, and a purchase flow ends as cancelled. Only a test's
// own call to setPurchasesForTest makes a purchase query return a purchase; a test's call to
// setProductsForTest lists products in the store (as Play's product details JSON), which product
// queries then find by id. A purchase flow still ends as cancelled: nothing is ever bought.
// Acknowledging marks a test's purchase acknowledged; any other token is not owned.
package com.android.billingclient.api;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClientImpl extends BillingClient {
    private static final Map<String, List<Purchase>> purchasesForTest = new HashMap<>();

    /** For tests only: the purchases that queryPurchasesAsync reports for productType ("subs", "inapp"). */
    public static synchronized void setPurchasesForTest(String productType, List<Purchase> purchases) {
        if (purchases == null) {
            purchasesForTest.remove(productType);
        } else {
            purchasesForTest.put(productType, new ArrayList<>(purchases));
        }
    }

    private static final Map<String, ProductDetails> productsForTest = new HashMap<>();

    /** For tests only: the store's products, each given as Play's product details JSON; null clears them. */
    public static synchronized void setProductsForTest(List<String> productDetailsJson) throws org.json.JSONException {
        productsForTest.clear();
        if (productDetailsJson == null) {
            return;
        }
        for (String json : productDetailsJson) {
            ProductDetails details = new ProductDetails(json);
            productsForTest.put(details.getProductId(), details);
        }
    }

    /** The store's products that the query names, of the type it asks for. */
    private static synchronized List<ProductDetails> productsOf(QueryProductDetailsParams params) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            ProductDetails details = productsForTest.get(product.productId);
            if (details != null && details.getProductType().equals(product.productType)) {
                found.add(details);
            }
        }
        return found;
    }

    private static synchronized List<Purchase> purchasesOf(String productType) {
        List<Purchase> purchases = purchasesForTest.get(productType);
        return purchases == null ? new ArrayList<>() : new ArrayList<>(purchases);
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    private static final BillingResult OK = result(BillingResponseCode.OK, "");
    private static final BillingResult DISCONNECTED = result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile int state = ConnectionState.DISCONNECTED;

    BillingClientImpl(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    @Override
    public boolean isReady() {
        return state == ConnectionState.CONNECTED;
    }

    @Override
    public int getConnectionState() {
        return state;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        if (state == ConnectionState.CLOSED) {
            listener.onBillingSetupFinished(result(BillingResponseCode.DEVELOPER_ERROR,
                    "Client was already closed and can't be reused. Please create another instance."));
            return;
        }
        state = ConnectionState.CONNECTED;
        listener.onBillingSetupFinished(OK);
    }

    @Override
    public void endConnection() {
        state = ConnectionState.CLOSED;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        if (!isReady()) {
            return DISCONNECTED;
        }
        return FeatureType.PRODUCT_DETAILS.equals(feature)
                ? OK : result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Feature is not supported.");
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return DISCONNECTED;
        }
        return result(BillingResponseCode.USER_CANCELED, "The Play Store is not available: no purchase was made.");
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!isReady()) {
            listener.onProductDetailsResponse(DISCONNECTED, new ArrayList<ProductDetails>());
            return;
        }
        listener.onProductDetailsResponse(OK, productsOf(params));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        listener.onSkuDetailsResponse(isReady() ? OK : DISCONNECTED, new ArrayList<SkuDetails>());
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!isReady()) {
            listener.onQueryPurchasesResponse(DISCONNECTED, new ArrayList<Purchase>());
            return;
        }
        listener.onQueryPurchasesResponse(OK, purchasesOf(params.productType));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!isReady()) {
            listener.onAcknowledgePurchaseResponse(DISCONNECTED);
            return;
        }
        listener.onAcknowledgePurchaseResponse(acknowledge(params.purchaseToken)
                ? OK : result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token."));
    }

    /** Marks the test's purchase with this token acknowledged; false when there is none. */
    private static synchronized boolean acknowledge(String token) {
        for (List<Purchase> purchases : purchasesForTest.values()) {
            for (int i = 0; i < purchases.size(); i++) {
                Purchase purchase = purchases.get(i);
                if (!purchase.getPurchaseToken().equals(token)) {
                    continue;
                }
                try {
                    purchases.set(i, new Purchase(new org.json.JSONObject(purchase.getOriginalJson()).put("acknowledged", true).toString(), purchase.getSignature()));
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
                return true;
            }
        }
        return false;
    }
}
