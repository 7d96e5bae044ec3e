/*
 * Checks a login request bean and flattens it into the parameter map the engine sends for login. A
 * null bean, or an empty username or password, fails with IllegalArgumentException before any map
 * is built. The messages for the empty cases are read from the SDK application's string resources,
 * so the SDK must already hold its application.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.login;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.login.LoginDatabaseFieldsConstant.RequestBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * RequestBean送到服务器之前的相关逻辑
 */
final class LoginParseNetRequestDomainBeanToDD
		implements IParseNetRequestDomainBeanToDataDictionary<SylatorLoginRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(SylatorLoginRequestBean netRequestDomainBean)
			throws Exception {
		if (netRequestDomainBean == null) {
			throw new IllegalArgumentException("netRequestDomainBean is null!");
		}

		String username = netRequestDomainBean.getUsername();
		String password = netRequestDomainBean.getPassword();

		// TextUtils.isEmpty treats null and "" alike; username is checked first, so a bean missing
		// both reports only the username message.
		if (TextUtils.isEmpty(username)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(
					R.string.framework_tips_netRequestBean_valid_test_usernameIsNull));
		} else if (TextUtils.isEmpty(password)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(
					R.string.framework_tips_netRequestBean_valid_test_passwordIsNull));
		}

		// Keys come from RequestBean names, so a bean ("u1", "p1") yields {username=u1,
		// password=p1}.
		Map<String, String> parameters = new HashMap<>();
		parameters.put(RequestBean.username.name(), username);
		parameters.put(RequestBean.password.name(), password);
		return parameters;
	}

}
