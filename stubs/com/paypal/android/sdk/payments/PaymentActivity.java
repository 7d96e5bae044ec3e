// Plain stand-in of the PayPal Android SDK for this project, with only the members the project calls.
// It never charges: it answers RESULT_CANCELED unless a test called setNextConfirmation.
package com.paypal.android.sdk.payments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {

    public static final String EXTRA_PAYPAL_CONFIGURATION = "com.paypal.android.sdk.payments.PayPalConfiguration";
    public static final String EXTRA_PAYMENT = "com.paypal.android.sdk.payments.PayPalPayment";
    public static final String EXTRA_RESULT_CONFIRMATION = "com.paypal.android.sdk.payments.PaymentConfirmation";

    public static final int RESULT_EXTRAS_INVALID = 2;

    private static PaymentConfirmation nextConfirmation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A pending confirmation is used by this launch only, whatever the outcome.
        PaymentConfirmation confirmation = nextConfirmation;
        nextConfirmation = null;

        Intent intent = getIntent();
        intent.setExtrasClassLoader(PaymentActivity.class.getClassLoader());
        PayPalPayment payment = intent.getParcelableExtra(EXTRA_PAYMENT);
        PayPalConfiguration configuration = intent.getParcelableExtra(EXTRA_PAYPAL_CONFIGURATION);

        if (payment == null || configuration == null) {
            setResult(RESULT_EXTRAS_INVALID);
        } else if (confirmation == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra(EXTRA_RESULT_CONFIRMATION, confirmation);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    // Test hooks: only a test's own call sets a confirmation, used by the next launch only.
    public static void setNextConfirmation(PaymentConfirmation confirmation) {
        nextConfirmation = confirmation;
    }

    public static void reset() {
        nextConfirmation = null;
    }
}
