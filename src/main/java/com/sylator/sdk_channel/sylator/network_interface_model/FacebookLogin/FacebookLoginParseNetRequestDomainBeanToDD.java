/*
 * Builds the Facebook login parameters from the bean's user ID and token, plus the app's Facebook
 * ID read from SDKParams. An empty user ID or token raises an IllegalArgumentException with a
 * localized message.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.FacebookLogin;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.FacebookLogin.FacebookLoginDatabaseFieldsConstant.RequestBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * RequestBean送到服务器之前的相关逻辑
 */
final class FacebookLoginParseNetRequestDomainBeanToDD
		implements IParseNetRequestDomainBeanToDataDictionary<SylatorFacebookUserLoginRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(SylatorFacebookUserLoginRequestBean netRequestDomainBean)
			throws Exception {
		if (netRequestDomainBean == null) {
			throw new IllegalArgumentException("netRequestDomainBean is null!");
		}

		String facebookUserId = netRequestDomainBean.getFacebookUserId();
		String facebookToken = netRequestDomainBean.getFacebookToken();
		// Read through getSdkParams, so initSDK must have run first or this line throws a
		// NullPointerException. The app ID itself is not checked and may be sent as null or empty.
		String facebookId = SylatorSDK.getInstance.getSdkParams().getFacebookId();

		// If either value is null or empty, the call fails before any parameter is built.
		if (TextUtils.isEmpty(facebookUserId) || TextUtils.isEmpty(facebookToken)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(
					R.string.framework_tips_netRequestBean_valid_test_tokenIsNull));
		}

		Map<String, String> parameters = new HashMap<>();
		parameters.put(RequestBean.facebookId.name(), facebookId);
		parameters.put(RequestBean.facebookUserId.name(), facebookUserId);
		parameters.put(RequestBean.facebookToken.name(), facebookToken);
		return parameters;
	}

}
