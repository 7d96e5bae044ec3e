/*
 * Drives the MOL PIN and MOL Wallet buttons of the recharge centre from start to finish. Each test
 * logs a trial user in, sends a native pay request through the SDK, builds RechargeActivity from
 * the intent the SDK started, then clicks a MOL button and waits for the toast that ends that
 * attempt. MOLPayment records the last request, pay type and secret key it got and answers with
 * whatever setNextResult queued. The asserts read both what the centre sent to MOL and what the
 * platform server received on /order/signature, /pay/callback and /trace.
 */
package com.calvaza.ggplay.mnqyen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;

import com.mol.payment.MOLPayment;
import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.RechargeActivity;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** MOL PIN and MOL Wallet, from an open recharge centre. */
public class MolTest extends PlatformTestBase {

    /**
     * The phone-state permission the MOL buttons check before any order is signed; tests that go
     * straight to paying grant it first.
     */
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;

    /**
     * Application whose shadow holds the queue of started intents and the permission grants that
     * the tests read and change.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Listener of the current pay request; it stays not done while the centre is open and gets a
     * success only when a MOL payment completes.
     */
    private Result<SylatorNativePayRespondBean> payResult;

    @Before
    public void resetMol() {
        // MOLPayment keeps its recorded request and queued result in static state, so without this
        // reset a test could see the previous test's request where it asserts null.
        MOLPayment.reset();
    }

    /** A new user pays: the game asks the SDK to pay and the recharge centre opens. */
    private RechargeActivity openRechargeCentre(String price) {
        // The price string is what the centre parses before calling MOL, so a non-numeric price
        // such as "free" ends in a parse error; "o1" comes back as partnerOrderID.
        SylatorNativePayRequestBean bean = new SylatorNativePayRequestBean("player1", "Gems", price, "o1", "s1");
        // Goods id g7 is sent to MOL as customerId and returned to the game as goodsId.
        bean.setGoodsId("g7");
        payResult = new Result<>();
        // The SDK answers this request by starting RechargeActivity, not by calling the listener,
        // so the started intent is polled for below.
        SylatorSDK.getInstance.requestCommand(activity, bean, payResult);
        Intent[] started = new Intent[1];
        // waitFor idles the main looper until the SDK's network answer has started the activity;
        // the one-slot array lets the lambda hand the intent out.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        // Robolectric only records started intents, so the centre is built and set up here from
        // that intent to get a live activity.
        return Robolectric.buildActivity(RechargeActivity.class, started[0]).setup().get();
    }

    private static Button button(RechargeActivity centre, int id) {
        return (Button) centre.findViewById(id);
    }

    /** Clicks and waits for the toast that ends the payment. */
    private static void clickUntilToast(Button button, String toast) {
        // Clears the latest toast first, so a toast left by an earlier click with the same text
        // cannot end the wait at once.
        ShadowToast.reset();
        click(button);
        // Only an exact match of the latest toast ends the wait; any other text keeps it going
        // until waitFor's ten-second limit fails the test.
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void molPinNeedsThePhoneStatePermissionThenPays() {
        // The permission is not granted here, so the first click takes the permission path.
        loginTrialUser();
        RechargeActivity centre = openRechargeCentre("0.99");
        Button pin = button(centre, R.id.mol_pin_Button);

        // no permission, never asked: the notice, the permission asked, nothing sent
        click(pin);
        // Advances the main clock a second so the notice dialog and the permission request posted
        // by the click run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(centre.getString(R.string.framework_tips_permission_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // 110 is the request code the centre asks with; the last test feeds the same code back to
        // onRequestPermissionsResult.
        assertEquals(110, shadowOf(centre).getLastRequestedPermission().requestCode);
        // The permission check comes before the order signature, so neither the server nor MOL was
        // reached.
        assertTrue(server.received("/order/signature").isEmpty());
        assertNull(MOLPayment.lastRequest());

        // granted: order signature, then pinPay; the stand-in's unpaid answer is shown
        shadowOf(app).grantPermissions(PHONE);
        // With no result queued, MOLPayment answers unpaid, so its RESULT_INFO_NOT_PAID text is
        // toasted and the game listener is not called.
        clickUntilToast(pin, MOLPayment.RESULT_INFO_NOT_PAID);
        // The channel mol_pin tells the signature request of the PIN button apart from the wallet
        // button, which sends mol_wallet.
        assertEquals("mol_pin", server.received("/order/signature").get(0).get("channel"));
        assertEquals("pin", MOLPayment.lastPayType());
        // The errors test removes EAgame.molSecretKey_sandbox from the meta-data to reach the
        // missing-key case.
        assertEquals("mol-sandbox-secret", MOLPayment.lastSecretKey());
        String orderId = MOLPayment.lastRequest().getString("referenceId");
        // The platform order id, SY followed by digits, is what MOL receives as referenceId.
        assertTrue(orderId, orderId.matches("SY\\d+"));
        assertEquals("g7", MOLPayment.lastRequest().getString("customerId"));
        // An unpaid answer leaves the pay request open, so the user can click again.
        assertFalse(payResult.done());

        // the user cancels in MOL
        MOLPayment.setNextResult("A10002", "cancelled");
        // A10002 leads to the SDK's user-cancelled message, and the centre stays open for the next
        // click.
        clickUntilToast(pin, SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getMessage());

        // paid: the game gets the success with MOL's referenceId, the centre closes
        MOLPayment.setNextResult("A10000", "ok");
        // A10000 is the paid answer: the completion toast shows and the listener gets its success.
        clickUntilToast(pin, centre.getString(R.string.toast_pay_completion));
        // The paid id is read from the request this click sent, rather than reused from orderId
        // above.
        String paidOrderId = MOLPayment.lastRequest().getString("referenceId");
        JSONObject paid = payResult.success.toJSONObject();
        assertEquals(paidOrderId, paid.optString("platformOrderID"));
        assertEquals(paidOrderId, paid.optString("transactionId"));
        assertEquals("g7", paid.optString("goodsId"));
        assertEquals("o1", paid.optString("partnerOrderID"));
        // A paid answer closes the centre.
        assertTrue(centre.isFinishing());
        // The callback to the server is sent after the success arrives, so it is waited for
        // instead of being read at once.
        waitFor(() -> !server.received("/pay/callback").isEmpty());
        assertEquals(paidOrderId, server.received("/pay/callback").get(0).get("platformOrderID"));
        // NativePayCommand reports the payment to the platform
        waitFor(() -> !server.received("/trace").isEmpty());
        assertEquals(paidOrderId, server.received("/trace").get(0).get("platformOrderID"));
    }

    @Test
    public void molWalletPaysThePriceInCentsInTheMolCurrency() {
        // Granted before login, so the wallet click goes straight to the order signature.
        shadowOf(app).grantPermissions(PHONE);
        loginTrialUser();
        RechargeActivity centre = openRechargeCentre("0.99");

        clickUntilToast(button(centre, R.id.mol_wallet_Button), MOLPayment.RESULT_INFO_NOT_PAID);
        assertEquals("mol_wallet", server.received("/order/signature").get(0).get("channel"));
        assertEquals("wallet", MOLPayment.lastPayType());
        Bundle sent = MOLPayment.lastRequest();
        // The amount is sent in cents: price "0.99" becomes the long 99, in currency MYR.
        assertEquals(99L, sent.getLong("amount"));
        assertEquals("MYR", sent.getString("currencyCode"));
        assertEquals("g7", sent.getString("customerId"));
        assertEquals("Gems", sent.getString("description"));

        // paid: the payment callback tells the server of the order, in the MOL currency
        MOLPayment.setNextResult("A10000", "ok");
        clickUntilToast(button(centre, R.id.mol_wallet_Button), centre.getString(R.string.toast_pay_completion));
        String paidOrderId = MOLPayment.lastRequest().getString("referenceId");
        assertEquals(paidOrderId, payResult.success.toJSONObject().optString("platformOrderID"));
        waitFor(() -> !server.received("/pay/callback").isEmpty());
        Map<String, String> callback = server.received("/pay/callback").get(0);
        assertEquals(paidOrderId, callback.get("platformOrderID"));
        assertEquals(paidOrderId, callback.get("transactionId"));
        // The callback keeps the price string "0.99" as the game gave it, not the 99 cents sent to
        // MOL, and carries MOL's currency MYR.
        assertEquals("0.99", callback.get("price"));
        assertEquals("MYR", callback.get("currency"));
    }

    @Test
    public void molErrorsAreShownAndNothingIsPaid() {
        shadowOf(app).grantPermissions(PHONE);
        loginTrialUser();

        // a price that is not a number: the parse error's message
        RechargeActivity centre = openRechargeCentre("free");
        // The expected toast is taken from Float.parseFloat itself, so it matches the JDK's own
        // message for this input.
        String parseError = null;
        try {
            Float.parseFloat("free");
        } catch (NumberFormatException e) {
            parseError = e.getMessage();
        }
        clickUntilToast(button(centre, R.id.mol_wallet_Button), parseError);
        // The parse failure stops the click before MOL is called.
        assertNull(MOLPayment.lastRequest());

        // no secret key in the settings
        metaData().remove("EAgame.molSecretKey_sandbox");
        ShadowToast.reset();
        click(button(centre, R.id.mol_pin_Button));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("SECRET_KEY is null"));
        assertNull(MOLPayment.lastRequest());
        // Neither failure reaches the game's listener.
        assertFalse(payResult.done());
    }

    @Test
    public void whenThePlatformSaysSoThePermissionIsAskedAndTheButtonClickedAgain() {
        loginTrialUser();
        RechargeActivity centre = openRechargeCentre("0.99");
        // With the rationale flag set, the click asks for the permission directly and shows no
        // notice dialog, unlike the first test.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE, true);

        click(button(centre, R.id.mol_pin_Button));
        ShadowActivity.PermissionsRequest asked = shadowOf(centre).getLastRequestedPermission();
        assertEquals(110, asked.requestCode);
        assertArrayEquals(new String[] {PHONE}, asked.requestedPermissions);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(server.received("/order/signature").isEmpty());

        // the user allows it: the pin button pays
        shadowOf(app).grantPermissions(PHONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowToast.reset();
        // Robolectric does not deliver a permission result by itself, so the grant is passed in
        // here with request code 110; the centre then repeats the PIN click and MOL is called.
        centre.onRequestPermissionsResult(110, new String[] {PHONE}, new int[] {PackageManager.PERMISSION_GRANTED});
        waitFor(() -> MOLPayment.RESULT_INFO_NOT_PAID.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("pin", MOLPayment.lastPayType());
    }
}
