/*
 * Builds trace parameters from a copy of the caller's values map plus the fixed type and uid keys.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.Trace;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.Trace.TraceDatabaseFieldsConstant.RequestBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * RequestBean送到服务器之前的相关逻辑: 已登录时带上 uid
 */
final class TraceParseNetRequestDomainBeanToDD
		implements IParseNetRequestDomainBeanToDataDictionary<SylatorTraceRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(SylatorTraceRequestBean netRequestDomainBean)
			throws Exception {
		// Copying leaves the caller's map unchanged. A null bean or a null values map throws
		// NullPointerException here.
		Map<String, String> parameters = new HashMap<>(netRequestDomainBean.getValues());
		// This put runs after the copy, so it overrides any type key in values. For example,
		// values {type=a, level=5} with type payment sends type=payment.
		parameters.put(RequestBean.type.name(), netRequestDomainBean.getType());
		if (SylatorSDK.getInstance.getUserLoginInfo() != null) {
			parameters.put(RequestBean.uid.name(), SylatorSDK.getInstance.getUserLoginInfo().getUid());
		}
		return parameters;
	}

}
