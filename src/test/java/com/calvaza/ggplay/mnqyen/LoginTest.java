/*
 * Walks the login dialog through its screens under Robolectric: trial login, binding a trial
 * account, changing its password, a bind through the facebook_bind row, and the back key. One
 * dialog holds every screen in turn, so the helpers look views up again at each step. They poll
 * with waitFor for the server's answers, which arrive asynchronously. Entering the game is checked
 * through the last message sent by UnityPlayer, which must carry the logged-in user's fields.
 */
package com.calvaza.ggplay.mnqyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.SylatorNativeLoginRequestBean;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends PlatformTestBase {

    /**
     * The dialog under test. Its content changes from screen to screen while the dialog object
     * stays the same.
     */
    private Dialog dialog;

    private void openLogin() {
        // Shows the dialog at once, so the latest dialog is the login dialog.
        activity.login(activity);
        dialog = ShadowDialog.getLatestDialog();
        // The login button's presence shows the login screen is up.
        assertNotNull(dialog.findViewById(R.id.login_textView));
    }

    private void tap(int id) {
        click(dialog.findViewById(id));
    }

    private void type(int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private void waitForToast(String text) {
        // Polls because the toast only appears once the request's answer has come back to the main
        // thread.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the transit view with this account name; returns it. */
    private View waitForTransit(String uname) {
        // The account line is the accountUname string, a newline, then the name, for example label
        // + "\n" + "guest" + digits for a trial user.
        String text = activity.getString(R.string.accountUname) + "\n" + uname;
        // The null check covers the moment before the transit screen has replaced the previous
        // one.
        waitFor(() -> dialog.findViewById(R.id.account_textView) != null
                && text.equals(((TextView) dialog.findViewById(R.id.account_textView)).getText().toString()));
        return dialog.findViewById(R.id.account_textView);
    }

    private void logIn(String username, String password) {
        type(R.id.login_username_editText, username);
        type(R.id.login_psw_editText, password);
        // Does not wait; callers wait for the toast or the transit view they expect.
        tap(R.id.login_textView);
    }

    private void tryGame() {
        tap(R.id.try_game_textView);
        // Waits for stored login info first, then for the transit view showing that same name.
        waitFor(() -> SylatorSDK.getInstance.getUserLoginInfo() != null);
        waitForTransit(SylatorSDK.getInstance.getUserLoginInfo().getUname());
    }

    private void assertEnteredGameAs(SylatorLoginRespondBean user) {
        tap(R.id.entergame_textview);
        // Entering the game closes the dialog.
        assertFalse(dialog.isShowing());
        // Takes the newest message; index 1 is the method name and index 2 its argument.
        String[] message = UnityPlayer.sentMessages().get(UnityPlayer.sentMessages().size() - 1);
        assertEquals("OnLoginSuc", message[1]);
        // The argument is uid|uname|token|device model, for example 5|guest5|tok| followed by
        // Build.MODEL.
        assertEquals(user.getUid() + "|" + user.getUname() + "|" + user.getToken() + "|" + Build.MODEL, message[2]);
    }

    @Test
    public void tryGameShowsTheTrialAccountAndEntersTheGame() {
        openLogin();
        tryGame();
        SylatorLoginRespondBean user = SylatorSDK.getInstance.getUserLoginInfo();
        // A trial account's name starts with guest. It can be bound but cannot yet change a
        // password, so change password is invisible.
        assertTrue(user.getUname().startsWith("guest"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.bind_account_textView).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.change_password_textView).getVisibility());
        assertEnteredGameAs(user);
    }

    @Test
    public void bindChecksTheFormThenBindsAndTheNameLogsIn() {
        openLogin();
        tryGame();
        String uid = SylatorSDK.getInstance.getUserLoginInfo().getUid();
        tap(R.id.bind_account_textView);
        // Validation runs in field order: username, email, password, then the repeat. Each empty
        // or mismatched field stops the submit with its own toast, and no request reaches
        // /user/bind.
        tap(R.id.submit_bind_textView);
        assertEquals(activity.getString(R.string.toast_username_not_be_empty), ShadowToast.getTextOfLatestToast());
        type(R.id.bind_account_username_editText, "alice");
        tap(R.id.submit_bind_textView);
        assertEquals(activity.getString(R.string.toast_email_not_be_empty), ShadowToast.getTextOfLatestToast());
        type(R.id.bind_account_email_editText, "alice@example.com");
        tap(R.id.submit_bind_textView);
        assertEquals(activity.getString(R.string.toast_password_not_be_empty), ShadowToast.getTextOfLatestToast());
        type(R.id.bind_account_psw_editText, "pw1");
        type(R.id.bind_account_check_psw_editText, "pw2");
        tap(R.id.submit_bind_textView);
        assertEquals(activity.getString(R.string.toast_enter_different_password_twice), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("/user/bind").isEmpty());

        // cancel goes back to the transit view, bind again with matching passwords
        tap(R.id.cancel_bind_textView);
        tap(R.id.bind_account_textView);
        type(R.id.bind_account_username_editText, "alice");
        type(R.id.bind_account_email_editText, "alice@example.com");
        type(R.id.bind_account_psw_editText, "pw1");
        type(R.id.bind_account_check_psw_editText, "pw1");
        tap(R.id.submit_bind_textView);
        waitForTransit("alice");
        // Binding renames the same account, so the uid stays the trial account's uid.
        assertEquals(uid, SylatorSDK.getInstance.getUserLoginInfo().getUid());
        // A bound account swaps which action is visible: bind is hidden and change password is
        // shown.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.bind_account_textView).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.change_password_textView).getVisibility());

        tap(R.id.change_account_textView);
        assertNotNull(dialog.findViewById(R.id.login_textView));
        // The bound name and password now log in through the login form.
        logIn("alice", "pw1");
        waitForTransit("alice");
        assertEnteredGameAs(SylatorSDK.getInstance.getUserLoginInfo());
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneFails() {
        openLogin();
        tryGame();
        tap(R.id.bind_account_textView);
        type(R.id.bind_account_username_editText, "bob");
        type(R.id.bind_account_email_editText, "bob@example.com");
        type(R.id.bind_account_psw_editText, "old1");
        type(R.id.bind_account_check_psw_editText, "old1");
        tap(R.id.submit_bind_textView);
        waitForTransit("bob");

        tap(R.id.change_password_textView);
        type(R.id.old_psw_editText, "old1");
        type(R.id.new_psw_editText, "new1");
        // The repeat differs from the new password, so the submit is refused locally and sends no
        // request.
        type(R.id.repeat_new_psw_editText, "new2");
        tap(R.id.submit_change_password_textView);
        assertEquals(activity.getString(R.string.toast_enter_different_password_twice), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("/user/changePassword").isEmpty());
        // Only the repeat field is corrected; the old and new fields keep their text.
        type(R.id.repeat_new_psw_editText, "new1");
        tap(R.id.submit_change_password_textView);
        // Waits for the transit screen to return after the change.
        waitFor(() -> dialog.findViewById(R.id.account_textView) != null);

        tap(R.id.change_account_textView);
        logIn("bob", "old1");
        // The server's refusal text comes back as a toast, and the login screen stays.
        waitForToast("wrong username or password");
        assertNotNull(dialog.findViewById(R.id.login_textView));
        logIn("bob", "new1");
        waitForTransit("bob");
    }

    @Test
    public void facebookRowLogsInThroughFacebookAndBinds() {
        openLogin();
        tryGame();
        tap(R.id.bind_account_textView);
        // The facebook_bind row first logs in through /user/facebookLogin, then binds; the wait
        // ends on the bind request.
        tap(R.id.facebook_bind_textView);
        waitFor(() -> server.received("/user/bind").size() == 1);
        // The bound username is fb_ followed by the facebookUserId that the login request carried.
        String facebookUserId = server.received("/user/facebookLogin").get(0).get("facebookUserId");
        assertEquals("fb1001", server.received("/user/facebookLogin").get(0).get("facebookId"));
        waitForTransit("fb_" + facebookUserId);
        assertEquals("fb_" + facebookUserId, server.received("/user/bind").get(0).get("username"));
        assertEnteredGameAs(SylatorSDK.getInstance.getUserLoginInfo());
    }

    @Test
    public void backKeyCancelsTheLogin() {
        // Goes through requestCommand rather than activity.login, so the Result captures the
        // callbacks.
        Result<SylatorLoginRespondBean> result = new Result<>();
        SylatorSDK.getInstance.requestCommand(activity, new SylatorNativeLoginRequestBean(), result);
        dialog = ShadowDialog.getLatestDialog();
        dialog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Cancel code -101 from SylatorErrorCodeEnum, and no success is delivered.
        assertEquals(-101, result.failure.getCode());
        assertNull(result.success);
        assertFalse(dialog.isShowing());
    }
}
