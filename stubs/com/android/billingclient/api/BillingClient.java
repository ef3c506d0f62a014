// Stand-in for Play Billing's class BillingClient: connects at once, answers product details for the ids asked, and its billing flow answers unpaid (USER_CANCELED) unless a test has called payNextFlow().
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }

    private static boolean nextFlowPays;
    private static final Set<String> ownedPurchaseTokens = new HashSet<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean connected;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * The Context is ignored.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Not Play Billing's: a test's own call, making the next billing flow pay. */
    public static synchronized void payNextFlow() {
        nextFlowPays = true;
    }

    private static synchronized boolean takeNextFlowPays() {
        boolean pays = nextFlowPays;
        nextFlowPays = false;
        return pays;
    }

    // Like Play Billing, listeners are called on the main thread.
    private static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Unlike Play Billing, it always succeeds at once, and onBillingServiceDisconnected is never
     * called.
     */
    public void startConnection(BillingClientStateListener listener) {
        connected = true;
        onMainThread(() -> listener.onBillingSetupFinished(
                new BillingResult(BillingResponseCode.OK, "Billing service connected")));
    }

    /**
     * Any product id gets details, whatever its type; Play Billing answers only for products it
     * knows.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> productDetailsList = new ArrayList<>();
        if (connected) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                productDetailsList.add(new ProductDetails(product.productId));
            }
        }
        BillingResult result = connected
                ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service not connected");
        onMainThread(() -> listener.onProductDetailsResponse(result, productDetailsList));
    }

    /**
     * The activity is ignored and no purchase screen is shown; the returned result is always OK.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (takeNextFlowPays()) {
            List<String> products = new ArrayList<>();
            for (BillingFlowParams.ProductDetailsParams productParams : params.productDetailsParamsList) {
                products.add(productParams.productDetails.getProductId());
            }
            String purchaseToken = UUID.randomUUID().toString();
            synchronized (ownedPurchaseTokens) {
                ownedPurchaseTokens.add(purchaseToken);
            }
            Purchase purchase = new Purchase(products, purchaseToken, Purchase.PurchaseState.PURCHASED);
            onMainThread(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase)));
        } else {
            onMainThread(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null));
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /**
     * Only tokens from a paid flow here, not yet consumed, are owned; any other token gives
     * ITEM_NOT_OWNED.
     */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        boolean owned;
        synchronized (ownedPurchaseTokens) {
            owned = ownedPurchaseTokens.remove(params.purchaseToken);
        }
        BillingResult result = owned
                ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
        onMainThread(() -> listener.onConsumeResponse(result, params.purchaseToken));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
