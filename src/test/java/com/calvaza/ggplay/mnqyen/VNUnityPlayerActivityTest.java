/*
 * Checks the game activity's answers to Unity and the SDK's requests against the PlatformServer
 * set up in PlatformTestBase: start-up and init, role-level traces, order signatures, user
 * verification and a stopped server. Each test gets a fresh server and activity, and answers from
 * the network come back only while waitFor runs the main looper.
 */
package com.calvaza.ggplay.mnqyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.UserVerify.SylatorUserVerifyRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.UserVerify.SylatorUserVerifyRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import ru.lenovo.banner_2;

public class VNUnityPlayerActivityTest extends PlatformTestBase {

    @Test
    public void startInitialisesTheSdkAndAnswersUnity() {
        assertSame(activity, banner_2.lastActivity());
        assertEquals("p1001", SylatorSDK.getInstance.getSdkParams().getProductId());
        assertEquals("enapk", activity.platformName());

        // get(0) holds only because setUp clears the message list and start-up sends no message of
        // its own.
        activity.callbackforout();
        String[] message = UnityPlayer.sentMessages().get(0);
        assertEquals("sdk_callback", message[0]);
        assertEquals("OnGameExit", message[1]);

        // a required setting missing: init fails
        metaData().remove("Sylator.serverUrl");
        // No waitFor follows, so init must report a missing serverUrl at once, during the call.
        Result<String> init = new Result<>();
        SylatorSDK.getInstance.initSDK(activity.getApplication(), activity, init);
        assertNotNull(init.failure);
    }

    @Test
    public void expandReportsTheRoleLevelToTheServer() {
        activity.expand(activity, "{\"level\":12,\"role\":\"Ann\",\"area\":\"S1\"}");
        waitFor(() -> server.received("/trace").size() == 1);
        // Malformed JSON still sends a trace; the asserts below show it carries level "0" and
        // empty role and area.
        activity.expand(activity, "{not json");
        waitFor(() -> server.received("/trace").size() == 2);
        List<Map<String, String>> traces = server.received("/trace");
        assertEquals("S1", traces.get(0).get("area"));
        assertEquals("Ann", traces.get(0).get("role"));
        assertEquals("12", traces.get(0).get("level"));
        assertEquals("roleLevel", traces.get(0).get("type"));
        assertEquals("0", traces.get(1).get("level"));
        assertEquals("", traces.get(1).get("role"));
        assertEquals("", traces.get(1).get("area"));
    }

    /**
     * Asks for a PayPal signature of order o1 on server s1 and waits until the SDK answers with
     * either success or failure.
     */
    private Result<SylatorGetOrderSignatureRespondBean> orderSignature(String goodsName) {
        Result<SylatorGetOrderSignatureRespondBean> result = new Result<>();
        SylatorSDK.getInstance.requestCommand(activity, new SylatorGetOrderSignatureRequestBean("paypal", "o1", goodsName, "s1"), result);
        waitFor(result::done);
        return result;
    }

    @Test
    public void orderSignatureNeedsALoginAndAGoodsName() {
        // Before any login the request fails with this string resource as its message.
        assertEquals(activity.getString(R.string.framework_tips_netRequestBean_valid_test_FirstLoginSecondCallGetOrderSignature),
                orderSignature("Gems").failure.getMsg());

        loginTrialUser();
        String first = orderSignature("Gems").success.getSylatorOrderID();
        String second = orderSignature("Gems").success.getSylatorOrderID();
        assertNotNull(first);
        // Two requests for the same order and goods must still get different order ids.
        assertNotEquals(first, second);
        assertEquals("Gems", server.received("/order/signature").get(0).get("goodsName"));

        // An empty goods name is refused with its own message, even while logged in.
        assertEquals(activity.getString(R.string.framework_tips_netRequestBean_valid_test_goodsNameIsNull),
                orderSignature("").failure.getMsg());
    }

    @Test
    public void userVerifyAcceptsOnlyTheUsersOwnToken() {
        SylatorLoginRespondBean user = loginTrialUser();

        Result<SylatorUserVerifyRespondBean> own = new Result<>();
        SylatorSDK.getInstance.requestCommand(activity, new SylatorUserVerifyRequestBean(user.getUid(), user.getToken()), own);
        waitFor(own::done);
        assertEquals(user.getUname(), own.success.getUname());

        Result<SylatorUserVerifyRespondBean> other = new Result<>();
        SylatorSDK.getInstance.requestCommand(activity, new SylatorUserVerifyRequestBean(user.getUid(), "not-the-token"), other);
        waitFor(other::done);
        // A token that does not belong to the uid must fail with code 1002.
        assertEquals(1002, other.failure.getCode());
    }

    @Test
    public void noAnswerFromTheServerIsANetworkFailure() {
        SylatorLoginRespondBean user = loginTrialUser();
        // With the server stopped after login, the verify request gets no answer and must end in
        // kErrorCodeEnum_Net_Error.
        server.stop();

        Result<SylatorUserVerifyRespondBean> result = new Result<>();
        SylatorSDK.getInstance.requestCommand(activity, new SylatorUserVerifyRequestBean(user.getUid(), user.getToken()), result);
        waitFor(result::done);
        assertEquals(SylatorErrorCodeEnum.kErrorCodeEnum_Net_Error.getCode(), result.failure.getCode());
    }
}
