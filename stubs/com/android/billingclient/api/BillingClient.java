// Stand-in for Google Play Billing (com.android.billingclient, not served here): the client. It connects at once; the store answers on
// the main thread, owns no purchase and answers a purchase flow unpaid, unless a test's own call has set otherwise.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import executors.MainThreadExecutor;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
    }

    private static final List<Purchase> ownedPurchases = new ArrayList<>();
    private static int flowResponseCode = BillingResponseCode.ERROR;
    private static List<Purchase> flowPurchases;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** Test only: the store owns this purchase from now on. */
    public static void ownForTest(Purchase purchase) {
        ownedPurchases.add(purchase);
    }

    /** Test only: how the store answers the next purchase flows. */
    public static void answerFlowForTest(int responseCode, List<Purchase> purchases) {
        flowResponseCode = responseCode;
        flowPurchases = purchases;
    }

    /** Test only: back to a store that owns nothing and answers unpaid. */
    public static void resetForTest() {
        ownedPurchases.clear();
        answerFlowForTest(BillingResponseCode.ERROR, null);
    }

    public static Builder d(Context context) {
        return new Builder();
    }

    public boolean b() {
        return ready;
    }

    /**
     * Always connects with OK on the main looper, unlike the real client, which binds to the Play
     * billing service and can fail or disconnect.
     */
    public void startConnection(BillingClientStateListener listener) {
        MainThreadExecutor.INSTANCE.execute(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> owned = new ArrayList<>(ownedPurchases);
        MainThreadExecutor.INSTANCE.execute(() ->
                listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), owned));
    }

    /**
     * Gives one empty ProductDetails for each requested product, whatever its id; the real client
     * returns details fetched from Google Play.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            details.add(new ProductDetails());
        }
        MainThreadExecutor.INSTANCE.execute(() ->
                listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    /**
     * Shows no purchase screen: returns OK at once, then reports the answer set by
     * answerFlowForTest, which is ERROR with null purchases until set.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult answer = new BillingResult(flowResponseCode);
        List<Purchase> purchases = flowPurchases;
        MainThreadExecutor.INSTANCE.execute(() -> purchasesUpdatedListener.onPurchasesUpdated(answer, purchases));
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        MainThreadExecutor.INSTANCE.execute(() ->
                listener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder b(PendingPurchasesParams params) {
            return this;
        }

        public Builder c(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient a() {
            return new BillingClient(listener);
        }
    }
}
