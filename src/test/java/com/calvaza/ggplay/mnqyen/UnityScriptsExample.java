/*
 * Walks through one game session the way Unity scripts would drive it: a trial-account login, a
 * VNPT card payment through the recharge screen, a role-level report, then the exit call. The
 * activity and the PlatformServer come ready from PlatformTestBase, and every step moves forward
 * only through its waitFor and click, which run the main looper. Steps are checked by waiting
 * rather than by asserts, so a step that never happens fails on the base class's ten-second
 * timeout.
 */
package com.calvaza.ggplay.mnqyen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.RechargeActivity;
import com.sylator.sdk_channel.sylator.sdk_command_model.vnpt.VNPTPayActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start's example (README: mvn -q test -Dtest=UnityScriptsExample): plays the part of the game's
 * Unity scripts against VNUnityPlayerActivity, with the platform server stand-in running, and
 * prints each message Unity is sent and each screen or dialog that opens.
 */
public class UnityScriptsExample extends PlatformTestBase {

    /**
     * How many entries of UnityPlayer.sentMessages() are already printed; for example, with 3
     * printed and 5 sent, entries 3 and 4 are printed and this becomes 5.
     */
    private int printed;

    private void print(String line) {
        System.out.println("[example] " + line);
    }

    private void printUnityMessages() {
        for (String[] message : UnityPlayer.sentMessages().subList(printed, UnityPlayer.sentMessages().size())) {
            print("Unity is sent: " + message[0] + "." + message[1] + "(\"" + message[2] + "\")");
        }
        printed = UnityPlayer.sentMessages().size();
    }

    /**
     * Returns the most recent dialog Robolectric saw shown, so it must follow the action that
     * opens one; otherwise an earlier dialog comes back.
     */
    private Dialog dialogOpened() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        print("dialog opens: " + dialog.getClass().getSimpleName());
        return dialog;
    }

    @Test
    public void unityScripts() {
        print("server stand-in at " + SylatorSDK.getInstance.getSdkParams().getServerUrl());
        print("screen opens: " + activity.getClass().getSimpleName());
        // Of all the logs Robolectric has captured so far, only the GATAndroid and banner_2 tags
        // are printed.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("GATAndroid") || item.tag.equals("banner_2")) {
                print("log " + item.tag + ": " + item.msg);
            }
        }

        print("Unity calls login(activity); the player taps \"try game\", then the enter-game text");
        activity.login(activity);
        Dialog login = dialogOpened();
        click(login.findViewById(R.id.try_game_textView));
        // The enter-game text lives on the screen NativeLoginDialog shows after a successful
        // login, so the login info must arrive before it can be looked up and clicked.
        waitFor(() -> SylatorSDK.getInstance.getUserLoginInfo() != null);
        click(login.findViewById(R.id.entergame_textview));
        printUnityMessages();

        print("Unity calls pay(activity, order); the player pays with a VNPT card");
        activity.pay(activity, "{\"serverId\":\"s1\",\"goodsId\":\"g1\",\"orderId\":\"o1\",\"goodsName\":\"Gems\",\"goodsCount\":1,\"price\":\"0.99\"}");
        Intent[] started = new Intent[1];
        // The lambda cannot assign a local, so the intent is kept in a one-element array;
        // getNextStartedActivity also takes it off Robolectric's queue.
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Robolectric does not launch a started activity by itself, so the recharge screen is
        // built from the captured intent.
        Activity centre = Robolectric.buildActivity(RechargeActivity.class, started[0]).setup().get();
        print("screen opens: " + centre.getClass().getSimpleName());
        click(centre.findViewById(R.id.vnpt_pay_Button));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VNPTPayActivity);
        Dialog card = dialogOpened();
        ((EditText) card.findViewById(R.id.vnpt_serial_no)).setText("VT0000001");
        ((EditText) card.findViewById(R.id.vnpt_pin_code)).setText("123456789");
        click(card.findViewById(R.id.vnpt_pin_charge));
        // The recharge screen finishing marks the end of the card charge; the toast read next is
        // the latest one shown.
        waitFor(centre::isFinishing);
        print("toast: " + ShadowToast.getTextOfLatestToast());
        // The report and the callback reach the server as separate requests, so each is waited for
        // on its own path.
        waitFor(() -> server.received("/trace").size() == 1);
        print("the server got the payment report: " + server.received("/trace").get(0));
        waitFor(() -> server.received("/pay/callback").size() == 1);
        print("the server got the payment callback: " + server.received("/pay/callback").get(0));

        print("Unity calls expand(activity, role)");
        activity.expand(activity, "{\"level\":12,\"role\":\"Ann\",\"area\":\"S1\"}");
        // The count is 2 because the payment's report was this test's first /trace.
        waitFor(() -> server.received("/trace").size() == 2);
        print("the server got the role level: " + server.received("/trace").get(1));

        // platformName() is evaluated inside the printed string, before callbackforout() runs.
        print("Unity calls platformName(): " + activity.platformName() + "; then callbackforout()");
        activity.callbackforout();
        // Prints only the messages sent since the login step, such as the one callbackforout()
        // sends.
        printUnityMessages();
    }
}
