// Plain stand-in of Google Play billing for this project, with only what GooglePayCommand calls.
// It never charges: purchase answers "not paid" unless a test called setNextPurchase.
package com.android.vending.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class GooglePlayBilling {

    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;

    public interface PurchaseListener {
        void onPurchased(String purchaseId, String purchaseToken, String priceCurrencyCode);

        void onPurchaseFailed(int responseCode, String message);
    }

    private static String[] nextPurchase;

    private GooglePlayBilling() {
    }

    /** Buys goodsId for the order orderId; the answer comes on the main looper. */
    public static void purchase(Context context, String goodsId, String orderId, final PurchaseListener listener) {
        final String[] purchase = nextPurchase;
        nextPurchase = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (purchase == null) {
                    listener.onPurchaseFailed(BILLING_RESPONSE_RESULT_ERROR, "Payment not completed");
                } else {
                    listener.onPurchased(purchase[0], purchase[1], purchase[2]);
                }
            }
        });
    }

    // Test hook: only a test's own call sets a purchase, used by the next purchase only.
    public static void setNextPurchase(String purchaseId, String purchaseToken, String priceCurrencyCode) {
        nextPurchase = new String[] {purchaseId, purchaseToken, priceCurrencyCode};
    }

    public static void reset() {
        nextPurchase = null;
    }
}
