/*
 * Verifies a user login by sending the inherited verify request bean straight to the network
 * engine. It logs when the command starts, then forwards a failure to onSdkFailure with this
 * class's tag, or passes the response bean on to onSdkSuccess. The request bean must be set before
 * execute runs, and the plain listener shows no progress UI.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.userVerify;

import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.UserVerify.SylatorUserVerifyRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.UserVerify.SylatorUserVerifyRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.SimpleNetworkEngineSingleton;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.DebugLog;

/**
 * @brief 登录验证命令
 */

public class UserVerifyCommand
        extends
        SDKCommand<SylatorUserVerifyRequestBean, SylatorUserVerifyRespondBean> {
    /**
     * Resolves to "UserVerifyCommand" at run time and labels both the start log and any reported
     * failure.
     */
    private final String TAG = this.getClass().getSimpleName();

    @Override
    protected void execute()
    {
        DebugLog.i(TAG,
                "<----------------          开始执行 \"用户验证\" 指令         --------------->");

        // The network engine handles the request asynchronously, so execute returns before either
        // callback runs.
        SimpleNetworkEngineSingleton.getInstance
                .requestDomainBean(
                        requestBean,
                        new IRespondBeanAsyncResponseListener<SylatorUserVerifyRespondBean>() {
                            @Override
                            public void onFailure(SylatorErrorBean bean)
                            {
                                // Passes the engine's error bean through unchanged, so callers see
                                // the network layer's own code and message.
                                onSdkFailure(TAG, bean);
                            }

                            @Override
                            public void onSuccess(
                                    SylatorUserVerifyRespondBean bean)
                            {
                                // Forwards the verify response as the command's result, with no
                                // checks or changes made here.
                                onSdkSuccess(bean);
                            }
                        });
    }
}
