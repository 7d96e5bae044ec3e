/*
 * Drives each card channel end to end under Robolectric. The game's pay call opens the recharge
 * centre, a centre button signs the order and opens that channel's dialog, and the dialog sends
 * the card to the server. openDialog and charge carry each test through those steps and check the
 * requests the server records. The tests cover a refused card followed by a paying one, the back
 * key, and a second dialog of the same class cancelled on top of the first. The centre is kept in
 * a field so that one centre can serve several channels until it finishes.
 */
package com.calvaza.ggplay.mnqyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.sdk_command_model.mycard.MycardPayActivity;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.RechargeActivity;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.upayweb.UPayPayActivity;
import com.sylator.sdk_channel.sylator.sdk_command_model.vnpt.SylatorVNPTRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.vnpt.VNPTPayActivity;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The MyCard, UPay and VNPT card dialogs, from the recharge centre that the game's pay() opens. */
public class CardChannelsTest extends PlatformTestBase {

    /** One card channel: its centre button, dialog, views, server path and a card of cards.txt. */
    private static final class Channel {
        /**
         * name labels the channel in the signature request and forms its card path as "/card/" +
         * name. serialParam is the request field that carries the typed serial.
         */
        final String name, path, serialParam;
        /**
         * View ids: the centre button, then the dialog's serial, pin and charge views. pin is 0
         * for the channel whose card has no pin, and is then never looked up.
         */
        final int button, serial, pin, charge;
        /**
         * The exact class the opened dialog must have.
         */
        final Class<? extends Dialog> dialog;
        final String[] card; // telco, serial, pin (null: no pin), amount

        Channel(String name, int button, Class<? extends Dialog> dialog, int serial, int pin, int charge,
                String serialParam, String... card) {
            this.name = name;
            this.path = "/card/" + name;
            this.button = button;
            this.dialog = dialog;
            this.serial = serial;
            this.pin = pin;
            this.charge = charge;
            this.serialParam = serialParam;
            this.card = card;
        }
    }

    /**
     * Three channels. The second has no pin, and the third is the one the last test reuses as
     * CHANNELS[2].
     */
    private static final Channel[] CHANNELS = {
            // the MyCard dialog preselects its seventh telco, MC07
            new Channel("mycard", R.id.Mycard_Button, MycardPayActivity.class, R.id.mycard_serial_no,
                    R.id.mycard_pin_code, R.id.mycard_pin_charge, "seri", "MC07", "MC0000001", "111111", "100"),
            new Channel("upay", R.id.UPay_Button, UPayPayActivity.class, R.id.upay_serial_no,
                    0, R.id.upay_pin_charge, "seri", "UPAY", "UP0000001", null, "50"),
            new Channel("vnpt", R.id.vnpt_pay_Button, VNPTPayActivity.class, R.id.vnpt_serial_no,
                    R.id.vnpt_pin_code, R.id.vnpt_pin_charge, "serialNo", "VTT", "VT0000001", "123456789", "20000"),
    };

    /**
     * The command fields are static and so outlive a test; clearing them keeps one test's
     * unfinished command from reaching the next test.
     */
    @Before
    public void resetStatics() {
        MycardPayActivity.command = null;
        UPayPayActivity.command = null;
        VNPTPayActivity.command = null;
        RechargeActivity.nativePayCommand = null;
    }

    /**
     * Null at the start of each test, since JUnit creates a fresh instance per test method.
     * openDialog sets it, and the tests check whether it is finishing.
     */
    private RechargeActivity centre;

    /** pay() as the game calls it, then the recharge centre it starts, then the channel's dialog. */
    private Dialog openDialog(Channel channel) {
        // Compared below so that the wait ends only on a dialog opened by this click.
        Dialog before = ShadowDialog.getLatestDialog();
        // Count taken before the click, so exactly one new signature request can be checked
        // afterwards.
        int signatures = server.received("/order/signature").size();
        // a centre still open (its dialog cancelled) is used again: a second pay would be refused
        if (centre == null || centre.isFinishing()) {
            // The order's orderId o1 comes back as the partenerOrderID field of the signature
            // request, and its goodsId g1 comes back in the traced answer.
            activity.pay(activity, "{\"serverId\":\"s1\",\"goodsId\":\"g1\",\"orderId\":\"o1\","
                    + "\"goodsName\":\"Gems\",\"goodsCount\":1,\"price\":\"0.99\"}");
            // A one-slot array lets the lambda store the Intent it polls for;
            // getNextStartedActivity also removes that Intent from the queue.
            Intent[] started = new Intent[1];
            waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            assertEquals(RechargeActivity.class.getName(), started[0].getComponent().getClassName());
            // setup() takes the centre through create, start and resume, so its buttons exist
            // before they are clicked.
            centre = Robolectric.buildActivity(RechargeActivity.class, started[0]).setup().get();
        }

        click(centre.findViewById(channel.button));
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(channel.dialog, dialog.getClass());
        List<Map<String, String>> sent = server.received("/order/signature");
        // One channel-button tap makes exactly one signature request, carrying the channel's name
        // and the order id.
        assertEquals(signatures + 1, sent.size());
        assertEquals(channel.name, sent.get(signatures).get("channel"));
        assertEquals("o1", sent.get(signatures).get("partenerOrderID"));
        return dialog;
    }

    /** Types the card into the dialog and taps charge; waits until the server's answer has been handled. */
    private Map<String, String> charge(Channel channel, Dialog dialog, String serial) {
        // Index of the request this tap will make; used to return exactly that request.
        int charges = server.received(channel.path).size();
        // Clears earlier toasts so that later toast checks see only this charge's answer.
        ShadowToast.reset();
        ((EditText) dialog.findViewById(channel.serial)).setText(serial);
        // card[2] is null for the channel without a pin field.
        if (channel.card[2] != null) {
            ((EditText) dialog.findViewById(channel.pin)).setText(channel.card[2]);
        }
        click(dialog.findViewById(channel.charge));
        // the SDK's progress dialog is up until the answer has been handled
        Dialog progress = ShadowDialog.getLatestDialog();
        // Checked right after the tap: the latest dialog must be the progress dialog while the
        // request is outstanding.
        assertTrue(progress instanceof ProgressDialog);
        waitFor(() -> !progress.isShowing());
        return server.received(channel.path).get(charges);
    }

    @Test
    public void aRefusedCardAlertsThenAListedCardPaysTheOrder() {
        loginTrialUser();
        // Each pass ends with the centre finishing, so the next channel's openDialog calls pay
        // again and gets a new centre.
        for (Channel channel : CHANNELS) {
            Dialog dialog = openDialog(channel);
            // A serial prefixed with X is not listed, so the server refuses it with the alert text
            // checked below.
            charge(channel, dialog, "X" + channel.card[1]);
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(alert.isShowing());
            assertEquals("card not found", shadowOf(alert).getMessage().toString());
            // A refusal leaves both the card dialog and the centre open for another try.
            assertTrue(dialog.isShowing());
            assertFalse(centre.isFinishing());
            alert.dismiss();

            // another try in the same dialog
            int traces = server.received("/trace").size();
            int callbacks = server.received("/pay/callback").size();
            Map<String, String> sent = charge(channel, dialog, channel.card[1]);
            // The telco travels under telcoCode for the vnpt channel and under MNCC for the
            // others.
            assertEquals(channel.card[0], sent.get(channel.name.equals("vnpt") ? "telcoCode" : "MNCC"));
            assertEquals(channel.card[1], sent.get(channel.serialParam));
            // Success shows the completion toast, closes the dialog and finishes the centre.
            assertEquals(activity.getString(R.string.toast_pay_completion), ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());
            assertTrue(centre.isFinishing());
            // NativePayCommand's success: it traces its answer (toJSONObject) to the server
            waitFor(() -> server.received("/trace").size() == traces + 1);
            Map<String, String> paid = server.received("/trace").get(traces);
            assertEquals("payment", paid.get("type"));
            // T followed by digits, for example T1024.
            assertTrue(paid.get("transactionId").matches("T\\d+"));
            assertEquals(paid.get("transactionId"), paid.get("transactionReceipt"));
            assertEquals("g1", paid.get("goodsId"));
            assertEquals("o1", paid.get("partnerOrderID"));
            assertEquals(sent.get("platformOrderID"), paid.get("platformOrderID"));
            // the dialog's payment callback tells the server of the order, with the card's amount
            waitFor(() -> server.received("/pay/callback").size() == callbacks + 1);
            Map<String, String> callback = server.received("/pay/callback").get(callbacks);
            assertEquals(sent.get("platformOrderID"), callback.get("platformOrderID"));
            assertEquals(paid.get("transactionId"), callback.get("transactionId"));
            assertEquals(channel.card[3], callback.get("price"));
        }
    }

    @Test
    public void theBackKeyCancelsTheCardDialog() {
        loginTrialUser();
        for (Channel channel : CHANNELS) {
            Dialog dialog = openDialog(channel);
            // Cleared so that index 0 under the dialog's tag below is this cancel's log line.
            ShadowLog.clear();
            // A single back-key down event is enough to close the dialog.
            dialog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertFalse(dialog.isShowing());
            // the centre shows the dialog's failure; SDKCommand logs it (with its code) under the dialog's tag
            assertEquals(SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getMessage(),
                    ShadowToast.getTextOfLatestToast());
            // The logged text includes SylatorErrorBean.toString, which produces the "code=-101"
            // matched here.
            assertTrue(ShadowLog.getLogsForTag(channel.dialog.getSimpleName()).get(0).msg.contains("code=-101"));
            // Cancelling leaves the centre open, so the loop's next openDialog reuses it and makes
            // no second pay call.
            assertFalse(centre.isFinishing());
        }
        // No card request reached the first channel's path, and no channel traced a payment.
        assertTrue(server.received(CHANNELS[0].path).isEmpty());
        assertTrue(server.received("/trace").isEmpty());
    }

    @Test
    public void theBackKeyOfAVnptDialogWhoseCommandASecondDialogEndedOnlyCloses() {
        loginTrialUser();
        // Opens the third channel's dialog through the centre.
        Dialog first = openDialog(CHANNELS[2]);
        // the game asks for a VNPT card payment itself: a second dialog, which the user cancels
        Result<SylatorNativePayRespondBean> second = new Result<>();
        // The game itself sends a request of the third channel's type with order o2, which opens a
        // second dialog of the same class on top of the first.
        SylatorSDK.getInstance.requestCommand(activity, new SylatorVNPTRequestBean("o2", "Gems", "s1"), second);
        waitFor(() -> ShadowDialog.getLatestDialog() != first);
        ShadowDialog.getLatestDialog().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The second request's Result receives the cancel code.
        assertEquals(-101, second.failure.getCode());

        // The first dialog must still close on its own back key after the second dialog was
        // cancelled; nothing else is asserted.
        first.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(first.isShowing());
    }
}
