// Plain stand-in of the MOL payment SDK for this project, with only the members the project calls.
// It never charges: pinPay/walletPay answer "not paid" (A10001) unless a test called setNextResult.
package com.mol.payment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class MOLPayment {

    public static final String RESULT_NOT_PAID = "A10001";
    public static final String RESULT_INFO_NOT_PAID = "Payment not completed";

    private static String lastSecretKey;
    private static Bundle lastRequest;
    private static String lastPayType;
    private static String nextResult;
    private static String nextResultInfo;

    public MOLPayment(Context context, String secretKey, String applicationCode) {
        lastSecretKey = secretKey;
    }

    public static void setTestMode(boolean enabled) {
    }

    public void pinPay(Context context, Bundle bundle, PaymentListener listener) throws Exception {
        pay("pin", bundle, listener);
    }

    public void walletPay(Context context, Bundle bundle, PaymentListener listener) throws Exception {
        pay("wallet", bundle, listener);
    }

    private static void pay(String payType, Bundle bundle, final PaymentListener listener) {
        if (bundle == null || listener == null) {
            throw new IllegalArgumentException("MOLPayment: bundle and listener are required");
        }
        lastRequest = new Bundle(bundle);
        lastPayType = payType;

        final Bundle out = new Bundle();
        out.putString("result", nextResult != null ? nextResult : RESULT_NOT_PAID);
        out.putString("resultInfo", nextResult != null ? nextResultInfo : RESULT_INFO_NOT_PAID);
        out.putString("referenceId", bundle.getString("referenceId"));
        nextResult = null;
        nextResultInfo = null;

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onBack(1, out);
            }
        });
    }

    // Test hooks: only a test's own call sets another outcome, used by the next pinPay/walletPay only.
    public static void setNextResult(String result, String resultInfo) {
        nextResult = result;
        nextResultInfo = resultInfo;
    }

    public static void reset() {
        lastSecretKey = null;
        lastRequest = null;
        lastPayType = null;
        nextResult = null;
        nextResultInfo = null;
    }

    public static Bundle lastRequest() {
        return lastRequest;
    }

    public static String lastPayType() {
        return lastPayType;
    }

    public static String lastSecretKey() {
        return lastSecretKey;
    }
}
