/*
 * Covers the SDK's pay entry: the login check, a single open recharge centre, the goods-name
 * check, quitting the centre, and a server payment method that pays through Google Play without
 * the centre. Tests either call activity.pay with the ORDER JSON, as the game does, or call pay(),
 * which builds the request bean directly with the test's own Result listener. The platform server
 * records each request by path for the asserts. GooglePlayBilling returns the purchase queued by
 * setNextPurchase and is reset before each test.
 */
package com.calvaza.ggplay.mnqyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.GooglePlayBilling;
import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.NativePayCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.RechargeActivity;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class PayTest extends PlatformTestBase {

    /**
     * Order JSON as the game passes it; its goodsName "Gems" and price "0.99" are what the centre
     * shows.
     */
    private static final String ORDER =
            "{\"serverId\":\"s1\",\"goodsId\":\"g1\",\"orderId\":\"o1\",\"goodsName\":\"Gems\",\"goodsCount\":1,\"price\":\"0.99\"}";

    @Before
    public void resetPayState() {
        // Clears any queued purchase, so Google Play answers unpaid unless a test queues one.
        GooglePlayBilling.reset();
    }

    /**
     * Takes the next started intent off the queue; null means nothing was started since the last
     * call.
     */
    private static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Pays as pay() would, but with a listener of the test's own. */
    private Result<SylatorNativePayRespondBean> pay(String goodsName) {
        // Reads the user name from the login info, so a user must be logged in before this is
        // called.
        SylatorNativePayRequestBean bean = new SylatorNativePayRequestBean(
                SylatorSDK.getInstance.getUserLoginInfo().getUname(), goodsName, "0.99", "o1", "s1");
        bean.setGoodsId("g1");
        Result<SylatorNativePayRespondBean> result = new Result<>();
        SylatorSDK.getInstance.requestCommand(activity, bean, result);
        return result;
    }

    @Test
    public void payNeedsALogin() {
        // No user is logged in, since the base class clears the login info after each test.
        activity.pay(activity, ORDER);
        assertEquals("请先登录, 才能进行充值操作.", ShadowToast.getTextOfLatestToast());
        // The login check refuses before the server is asked for a pay method, and no centre
        // starts.
        assertTrue(server.received("/pay/method").isEmpty());
        assertNull(nextStartedActivity());
    }

    @Test
    public void payOpensTheRechargeCentreOnce() {
        SylatorLoginRespondBean user = loginTrialUser();
        // With isShowVNPT false, the VNPT button and its divider line are hidden, as checked
        // below.
        metaData().putBoolean("Sylator.payChannel.isShowVNPT", false);

        activity.pay(activity, ORDER);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStartedActivity()) != null);
        assertEquals(RechargeActivity.class.getName(), started[0].getComponent().getClassName());
        // The pay method request is made for product p1001, the same product the last test gives a
        // method to.
        assertEquals("p1001", server.received("/pay/method").get(0).get("productId"));

        RechargeActivity centre = Robolectric.buildActivity(RechargeActivity.class, started[0]).setup().get();
        assertEquals(user.getUname(), text(centre, R.id.recharge_center_account_textView));
        assertEquals("Gems", text(centre, R.id.recharge_center_goods_name_textView));
        assertEquals("0.99", text(centre, R.id.recharge_center_amounts_payable_textView));
        // Every channel except VNPT stays visible.
        for (int id : new int[] {R.id.paypal_Button, R.id.mol_pin_Button, R.id.mol_wallet_Button,
                R.id.google_play_Button, R.id.UPay_Button, R.id.Mycard_Button}) {
            assertEquals(View.VISIBLE, centre.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, centre.findViewById(R.id.vnpt_pay_Button).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.vnpt_line).getVisibility());

        // a second pay while the centre is open is refused, and opens nothing
        Result<SylatorNativePayRespondBean> second = pay("Gems");
        waitFor(second::done);
        assertEquals(-1, second.failure.getCode());
        assertEquals(activity.getString(R.string.framework_tips_recharge_error), second.failure.getMsg());
        assertNull(nextStartedActivity());
    }

    private static String text(RechargeActivity centre, int id) {
        return ((TextView) centre.findViewById(id)).getText().toString();
    }

    @Test
    public void anOrderWithoutGoodsNameFailsAndQuittingTheCentreCancels() {
        loginTrialUser();
        // An empty goods name fails before anything starts; the message is the missing-parameter
        // text followed by the field name "goodsName".
        Result<SylatorNativePayRespondBean> noName = pay("");
        waitFor(noName::done);
        assertEquals(activity.getString(R.string.toast_key_parameters_missing) + "goodsName", noName.failure.getMsg());
        assertNull(nextStartedActivity());

        Result<SylatorNativePayRespondBean> result = pay("Gems");
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStartedActivity()) != null);
        RechargeActivity centre = Robolectric.buildActivity(RechargeActivity.class, started[0]).setup().get();

        // The back key shows a quit dialog instead of closing the centre at once.
        centre.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(quit.isShowing());
        // performClick returns true only if the button has a click listener.
        assertTrue(quit.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        // Lets the dialog's click handler run, so the listener gets its failure.
        shadowOf(Looper.getMainLooper()).idle();
        // Quitting reports -1 with the cancel text to the game.
        assertEquals(-1, result.failure.getCode());
        assertEquals(centre.getString(R.string.cancel), result.failure.getMsg());
        assertTrue(centre.isFinishing());
    }

    @Test
    public void anotherPaymentMethodPaysThroughGooglePlay() throws Exception {
        SylatorLoginRespondBean user = loginTrialUser();
        // With this method set for p1001, the next pay goes to Google Play instead of opening the
        // centre, as the asserts below show.
        server.setPaymentMethod("p1001", "12");

        // Google Play answers unpaid: a failure, nothing reported to the server
        Result<SylatorNativePayRespondBean> unpaid = pay("Gems");
        // No purchase is queued, so Google Play answers unpaid and the request fails with -1.
        waitFor(unpaid::done);
        assertEquals(-1, unpaid.failure.getCode());
        assertNull(nextStartedActivity());
        assertTrue(server.received("/pay/callback").isEmpty());
        assertEquals("google", server.received("/order/signature").get(0).get("channel"));

        // Queues a purchase with order id GPA.1, token token1 and currency USD for the next pay.
        GooglePlayBilling.setNextPurchase("GPA.1", "token1", "USD");
        Result<SylatorNativePayRespondBean> paid = pay("Gems");
        waitFor(paid::done);
        assertNull(paid.failure);
        JSONObject json = paid.success.toJSONObject();
        String platformOrderID = json.getString("platformOrderID");
        // The platform order id starts with SY, while the transaction id and receipt come from
        // Google Play's purchase.
        assertTrue(platformOrderID.startsWith("SY"));
        assertEquals("GPA.1", json.getString("transactionId"));
        assertEquals("token1", json.getString("transactionReceipt"));
        assertEquals("o1", json.getString("partnerOrderID"));
        assertEquals("g1", json.getString("goodsId"));

        List<Map<String, String>> callbacks = server.received("/pay/callback");
        // Only one callback exists, because the unpaid attempt sent none.
        assertEquals(1, callbacks.size());
        assertEquals(user.getUid(), callbacks.get(0).get("uid"));
        assertEquals(platformOrderID, callbacks.get(0).get("platformOrderID"));
        assertEquals("GPA.1", callbacks.get(0).get("transactionId"));
        assertEquals("0.99", callbacks.get(0).get("price"));
        // The currency comes from the purchase, not from the order.
        assertEquals("USD", callbacks.get(0).get("currency"));

        // The trace is sent after the success on another thread, so it is waited for.
        waitFor(() -> !server.received("/trace").isEmpty());
        Map<String, String> trace = server.received("/trace").get(0);
        assertEquals("payment", trace.get("type"));
        assertEquals("GPA.1", trace.get("transactionId"));
        assertEquals(platformOrderID, trace.get("platformOrderID"));
    }
}
