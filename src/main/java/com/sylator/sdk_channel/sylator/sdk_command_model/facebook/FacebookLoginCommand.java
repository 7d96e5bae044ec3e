/*
 * Runs a Facebook sign-in with the app id from the SDK parameters, then sends the returned user id
 * and access token to the platform's login interface. On success the answer becomes the SDK's
 * current login before the command reports success. A failed platform request is passed on to
 * onSdkFailure.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.facebook;

import com.facebook.FacebookSignIn;
import com.sylator.platform_sdk.SDKCommand;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.FacebookLogin.SylatorFacebookUserLoginRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.DebugLog;

/**
 * Facebook 登录指令: Facebook 登录得到用户id和token, 再用它们登录平台, 成功后保存为当前登录用户.
 */
public class FacebookLoginCommand extends SDKCommand<SylatorFacebookLoginRequestBean, SylatorLoginRespondBean> {

	private final String TAG = getClass().getSimpleName();

	@Override
	protected void execute() {
		DebugLog.i(TAG, "<----------------          "+"开始执行 \"Facebook登录\" 指令         --------------->");
		// context and the result callbacks come from the SDKCommand base class.
		FacebookSignIn.signIn(context, SylatorSDK.getInstance.getSdkParams().getFacebookId(), new FacebookSignIn.Callback() {

			@Override
			public void onSignedIn(String userId, String accessToken) {
				SylatorFacebookUserLoginRequestBean bean = new SylatorFacebookUserLoginRequestBean(userId, accessToken);
				SylatorSDK.getInstance.requestCommand(context, bean, new IRespondBeanAsyncResponseListener<SylatorLoginRespondBean>() {

					@Override
					public void onFailure(SylatorErrorBean error) {
						onSdkFailure(TAG, error);
					}

					@Override
					public void onSuccess(SylatorLoginRespondBean t) {
						// Storing first means a caller reacting to success already finds this user
						// through getUserLoginInfo, which the Google Play payment reads for uid
						// and uname.
						SylatorSDK.getInstance.setUserLoginInfo(t);
						onSdkSuccess(t);
					}
				});
			}
		});
	}
}
