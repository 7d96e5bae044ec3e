/*
 * Turns a verify request bean into uid and token parameters after checking that the bean is
 * present and both values are non-empty.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.UserVerify;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.UserVerify.UserVerifyDatabaseFieldsConstant.RequestBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * RequestBean送到服务器之前的相关逻辑
 */
final class UserVerifyParseNetRequestDomainBeanToDD
		implements IParseNetRequestDomainBeanToDataDictionary<SylatorUserVerifyRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(SylatorUserVerifyRequestBean netRequestDomainBean)
			throws Exception {
		if (netRequestDomainBean == null) {
			throw new IllegalArgumentException("netRequestDomainBean is null!");
		}

		String uid = netRequestDomainBean.getUid();
		String token = netRequestDomainBean.getToken();

		// uid is checked first, so when both values are missing the caller sees only the uid
		// message. Each check uses its own string resource.
		if (TextUtils.isEmpty(uid)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(
					R.string.framework_tips_netRequestBean_valid_test_uidIsNull));
		} else if (TextUtils.isEmpty(token)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(
					R.string.framework_tips_netRequestBean_valid_test_tokenIsNull));
		}

		// Both values are known to be non-empty here, so the map always holds exactly two
		// non-empty entries.
		Map<String, String> parameters = new HashMap<>();
		parameters.put(RequestBean.uid.name(), uid);
		parameters.put(RequestBean.token.name(), token);
		return parameters;
	}

}
