/*
 * Turns a payment-method request bean into the form parameters for the server. It rejects a null
 * bean or an empty productId with an IllegalArgumentException before any map is built.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetPaymentMethod;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.GetPaymentMethod.GetPaymentMethodDatabaseFieldsConstant.RequestBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * RequestBean送到服务器之前的相关逻辑
 */
final class GetPaymentMethodParseNetRequestDomainBeanToDD
		implements IParseNetRequestDomainBeanToDataDictionary<SylatorGetPaymentMethodRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(SylatorGetPaymentMethodRequestBean netRequestDomainBean)
			throws Exception {
		if (netRequestDomainBean == null) {
			throw new IllegalArgumentException("netRequestDomainBean is null!");
		}

		String productId = netRequestDomainBean.getProductId();

		// TextUtils.isEmpty is true for both null and "", so either value stops the request. The
		// message text comes from the app's string resources, reached through the SDK singleton.
		if (TextUtils.isEmpty(productId)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(
					R.string.framework_tips_netRequestBean_valid_test_productIdIsNull));
		}

		Map<String, String> parameters = new HashMap<>();
		// The map always holds exactly one entry, keyed by the RequestBean.productId enum name.
		parameters.put(RequestBean.productId.name(), productId);
		return parameters;
	}

}
