/*
 * Follows a PayPal payment that starts from the recharge centre. openPaypal logs in, requests a
 * pay, then builds RechargeActivity and PaypalActivity from the intents that each one starts.
 * payAtPaypal builds the PaymentActivity that PaypalActivity launched and passes its result back
 * to PaypalActivity. PaymentActivity returns the confirmation queued by setNextConfirmation, or a
 * cancel if none is queued. The tests check the PayPal request, a cancel that leaves the centre
 * open, a confirmed payment posted to /pay/callback and /trace, a refused callback kept on the
 * device, and the missing-client-id alert.
 */
package com.calvaza.ggplay.mnqyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.DialogInterface;
import android.os.Looper;

import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.sylator.R;
import com.sylator.global_data_cache.GlobalDataCacheForNeedSaveToDisk;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.RechargeActivity;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.paypal.PaypalActivity;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class PaypalTest extends PlatformTestBase {

    /**
     * Set by openPaypal, or directly by a test that does not open the centre.
     */
    private SylatorLoginRespondBean user;
    /**
     * Listener of the pay request; JUnit builds a new test instance for each test, so it starts
     * empty every time.
     */
    private final Result<SylatorNativePayRespondBean> pay = new Result<>();
    private RechargeActivity recharge;
    private PaypalActivity paypal;

    @Before
    public void resetPaypal() {
        PaymentActivity.reset();
        // isShowPaypal is static, so it is set true here to keep the PayPal button shown whatever
        // an earlier test left.
        RechargeActivity.isShowPaypal = true;
    }

    private static Intent nextStarted(Class<?> cls) {
        Intent[] started = new Intent[1];
        // Fails unless the next started intent is of the given class, so callers must take intents
        // in the order they were started.
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** A new user opens the recharge centre and taps PayPal: PaypalActivity is built from the intent it gets. */
    private void openPaypal() {
        user = loginTrialUser();
        SylatorNativePayRequestBean bean = new SylatorNativePayRequestBean(user.getUname(), "Gems", "0.99", "o1", "s1");
        bean.setGoodsId("g7");
        SylatorSDK.getInstance.requestCommand(activity, bean, pay);
        recharge = Robolectric.buildActivity(RechargeActivity.class, nextStarted(RechargeActivity.class)).setup().get();
        click(recharge.findViewById(R.id.paypal_Button));
        // The PayPal click must start PaypalActivity next; it is built from that intent so its own
        // start of PaymentActivity is recorded.
        paypal = Robolectric.buildActivity(PaypalActivity.class, nextStarted(PaypalActivity.class)).setup().get();
    }

    /** PaymentActivity (stand-in) answers the intent PaypalActivity started it with; the answer goes back. */
    private Intent payAtPaypal() {
        Intent request = nextStarted(PaymentActivity.class);
        Activity payment = Robolectric.buildActivity(PaymentActivity.class, request).setup().get();
        // Passes the code and data that PaymentActivity set during setup to PaypalActivity as its
        // activity result, since Robolectric does not do this by itself.
        shadowOf(paypal).receiveResult(request, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        return request;
    }

    private SharedPreferences savedPayments() {
        // Payments whose callback failed are kept here, keyed by platform order id, as the
        // refused-callback test reads.
        return activity.getSharedPreferences(GlobalDataCacheForNeedSaveToDisk.PAYMENT_PREFERENCES, Context.MODE_PRIVATE);
    }

    @Test
    public void cancelledPaymentIsToastedInTheRechargeCentre() {
        openPaypal();
        // The order is signed with channel paypal before PaypalActivity starts PayPal.
        Map<String, String> order = server.received("/order/signature").get(0);
        assertEquals("paypal", order.get("channel"));
        assertEquals("Gems", order.get("goodsName"));

        Intent request = payAtPaypal();
        PayPalPayment payment = request.getParcelableExtra(PaymentActivity.EXTRA_PAYMENT);
        assertEquals("0.99", payment.getAmount().toPlainString());
        // The amount keeps two decimals, so "0.99" is not changed to another scale.
        assertEquals(2, payment.getAmount().scale());
        assertEquals("USD", payment.getCurrencyCode());
        assertEquals("Gems", payment.getShortDescription());
        assertEquals("g7", payment.getCustom());
        PayPalConfiguration config = request.getParcelableExtra(PaymentActivity.EXTRA_PAYPAL_CONFIGURATION);
        // The client id comes from the sandbox meta-data key that the last test removes.
        assertEquals("paypal-sandbox-client", config.getClientId());
        assertEquals(PayPalConfiguration.ENVIRONMENT_SANDBOX, config.getEnvironment());

        // not paid: -101 reaches the recharge centre, which stays open for another channel
        assertEquals(SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getMessage(), ShadowToast.getTextOfLatestToast());
        assertTrue(paypal.isFinishing());
        // The cancel closes only PaypalActivity; the pay request stays open and no callback is
        // sent.
        assertFalse(recharge.isFinishing());
        assertFalse(pay.done());
        assertTrue(server.received("/pay/callback").isEmpty());
    }

    @Test
    public void confirmedPaymentIsCalledBackAndReported() {
        // Queued before opening, so the PaymentActivity built in payAtPaypal answers with this
        // confirmation.
        PaymentActivity.setNextConfirmation(new PaymentConfirmation("PAY-7", "approved", PayPalConfiguration.ENVIRONMENT_SANDBOX));
        openPaypal();
        payAtPaypal();

        // Both requests are sent on another thread, so the wait lasts until each has arrived once.
        waitFor(() -> server.received("/pay/callback").size() == 1 && server.received("/trace").size() == 1);
        Map<String, String> callback = server.received("/pay/callback").get(0);
        assertEquals("PAY-7", callback.get("transactionId"));
        assertEquals(user.getUid(), callback.get("uid"));
        assertEquals("g7", callback.get("goodsId"));
        assertEquals("o1", callback.get("partnerOrderID"));
        assertEquals("0.99", callback.get("price"));
        assertEquals("USD", callback.get("currency"));
        assertNotNull(callback.get("platformOrderID"));

        assertEquals("PAY-7", pay.success.toJSONObject().optString("transactionId"));
        assertEquals(callback.get("platformOrderID"), pay.success.toJSONObject().optString("platformOrderID"));
        assertEquals(activity.getString(R.string.toast_pay_completion), ShadowToast.getTextOfLatestToast());
        assertTrue(recharge.isFinishing());
        // A callback the server accepted leaves nothing saved on the device.
        assertTrue(savedPayments().getAll().isEmpty());
    }

    @Test
    public void refusedCallbackIsKeptOnTheDevice() {
        user = loginTrialUser();
        Result<SylatorPaymentCallBackRespondBean> result = new Result<>();
        // The order id was never issued by the server, so it refuses the callback.
        SylatorSDK.getInstance.requestCommand(activity, new SylatorPaymentCallBackRequestBean(user.getUid(), user.getUname(),
                "cmVjZWlwdA==", "PAY-8", "g7", "1", "SY-never-issued", "o1", "0.99", "USD"), result);
        waitFor(result::done);
        assertEquals(1004, result.failure.getCode());
        String saved = savedPayments().getString("SY-never-issued", null);
        // String.valueOf turns a missing entry into "null", so the assert fails instead of
        // throwing.
        assertTrue(String.valueOf(saved).contains("PAY-8"));
    }

    @Test
    public void missingClientIdShowsAnAlertWhoseOkClosesTheScreen() {
        // Removed before opening, so PaypalActivity finds no client id when it starts.
        metaData().remove("Sylator.paypal.sandbox_client_id");
        openPaypal();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(alert).getMessage().toString().startsWith("client_id is null"));
        // PayPal's PaymentActivity is never started when the client id is missing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The alert's OK is its negative button; clicking it closes PaypalActivity once the main
        // looper has run.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(paypal.isFinishing());
    }
}
