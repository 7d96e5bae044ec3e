/*
 * Produces the single productId parameter for the try-game login from SylatorSDK's SDK parameters.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.TryGameLogin;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.TryGameLogin.TryGameLoginDatabaseFieldsConstant.RequestBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * RequestBean送到服务器之前的相关逻辑
 */
final class TryGameLoginParseNetRequestDomainBeanToDD
		implements IParseNetRequestDomainBeanToDataDictionary<SylatorTryGameLoginRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(SylatorTryGameLoginRequestBean netRequestDomainBean)
			throws Exception {
		Map<String, String> parameters = new HashMap<>();
		// The bean argument is never read, so even a null bean works. This call throws
		// NullPointerException if getSdkParams() returns null.
		parameters.put(RequestBean.productId.name(), SylatorSDK.getInstance.getSdkParams().getProductId());
		return parameters;
	}

}
