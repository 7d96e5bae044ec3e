/*
 * Turns a change-password bean into request parameters and adds the logged-in user's uid and token
 * taken from SylatorSDK. Every rejection is an IllegalArgumentException; its message is a
 * localized resource string in all cases except the null bean.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword.ChangePasswordDatabaseFieldsConstant.RequestBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * RequestBean送到服务器之前的相关逻辑
 */
final class ChangePasswordParseNetRequestDomainBeanToDD
		implements IParseNetRequestDomainBeanToDataDictionary<SylatorChangePasswordRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(SylatorChangePasswordRequestBean netRequestDomainBean)
			throws Exception {
		// The checks run in order: null bean, then login, then passwords. A logged-out call
		// therefore fails with the login message even when the passwords are empty.
		if (netRequestDomainBean == null) {
			throw new IllegalArgumentException("netRequestDomainBean is null!");
		} else if (SylatorSDK.getInstance.getUserLoginInfo() == null) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(
					R.string.framework_tips_netRequestBean_valid_test_FirstLoginSecondCallGetOrderSignature));
		}

		String oldPassword = netRequestDomainBean.getOldPassword();
		String newPassword = netRequestDomainBean.getNewPassword();
		String uid = SylatorSDK.getInstance.getUserLoginInfo().getUid();
		String token = SylatorSDK.getInstance.getUserLoginInfo().getToken();

		// Only emptiness is checked: null or "" is rejected, but a new password equal to the old
		// one passes.
		if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(
					R.string.framework_tips_netRequestBean_valid_test_passwordIsNull));
		}

		// The keys come from the RequestBean enum, so renaming a constant changes what the server
		// receives.
		Map<String, String> parameters = new HashMap<>();
		parameters.put(RequestBean.uid.name(), uid);
		parameters.put(RequestBean.token.name(), token);
		parameters.put(RequestBean.oldPassword.name(), oldPassword);
		parameters.put(RequestBean.newPassword.name(), newPassword);
		return parameters;
	}

}
