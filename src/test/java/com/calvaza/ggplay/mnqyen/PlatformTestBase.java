package com.calvaza.ggplay.mnqyen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.TryGameLogin.SylatorTryGameLoginRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.NativePayCommand;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.FastDoubleClickTest;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import platform_server.PlatformServer;

/**
 * Starts the platform server stand-in on the manifest's port and the game's activity (which
 * initialises the SDK), and waits for answers that come back through the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PlatformTestBase {

    protected PlatformServer server;
    protected ActivityController<VNUnityPlayerActivity> controller;
    protected VNUnityPlayerActivity activity;

    @Before
    public void startServerAndGame() throws ReflectiveOperationException {
        // isRechargeCenterShowing is static: a centre left open by an earlier test must not refuse ours
        Field isRechargeCenterShowing = NativePayCommand.class.getDeclaredField("isRechargeCenterShowing");
        isRechargeCenterShowing.setAccessible(true);
        isRechargeCenterShowing.setBoolean(null, false);
        // a free port of this machine, so that test runs never meet
        server = PlatformServer.start(0);
        metaData().putString("Sylator.serverUrl", "http://127.0.0.1:" + server.port());
        UnityPlayer.clearMessages();
        controller = Robolectric.buildActivity(VNUnityPlayerActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopServer() {
        SylatorSDK.getInstance.setUserLoginInfo(null);
        server.stop();
    }

    /** The application's meta-data (the SDK's settings), as the SDK reads it: a test may change it. */
    protected static Bundle metaData() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData;
    }

    /** Runs the main looper until the condition holds (answers arrive from the network thread). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.nanoTime() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the SDK's double-click guard pass, then clicks. */
    protected static void click(View view) {
        // the guard's last click may be an earlier test's, made at a later clock time
        while (FastDoubleClickTest.isFastDoubleClick()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(view.performClick());
    }

    /** Collects one answer of the SDK. */
    protected static class Result<T> implements IRespondBeanAsyncResponseListener<T> {
        public T success;
        public SylatorErrorBean failure;

        public boolean done() {
            return success != null || failure != null;
        }

        @Override
        public void onFailure(SylatorErrorBean errorBean) {
            failure = errorBean;
        }

        @Override
        public void onSuccess(T respondBean) {
            success = respondBean;
        }
    }

    /** Logs a new trial account in, as the login screen's try-game button does. */
    protected SylatorLoginRespondBean loginTrialUser() {
        Result<SylatorLoginRespondBean> result = new Result<>();
        SylatorSDK.getInstance.requestCommand(activity, new SylatorTryGameLoginRequestBean(), result);
        waitFor(result::done);
        SylatorSDK.getInstance.setUserLoginInfo(result.success);
        return result.success;
    }
}
