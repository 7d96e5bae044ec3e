/*
 * Builds the VNPT card charge parameters. After rejecting a null bean, it requires serialNo and
 * pinCode to be non-empty and then maps all seven fields to their RequestBean names.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge.VNPTCardChargeDatabaseFieldsConstant.RequestBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * RequestBean送到服务器之前的相关逻辑
 */
final class VNPTCardChargeParseNetRequestDomainBeanToDD
		implements IParseNetRequestDomainBeanToDataDictionary<SylatorVNPTCardChargeRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(SylatorVNPTCardChargeRequestBean netRequestDomainBean)
			throws Exception {
		if (netRequestDomainBean == null) {
			throw new IllegalArgumentException("netRequestDomainBean is null!");
		}

		String productId = netRequestDomainBean.getProductId();
		String uid = netRequestDomainBean.getUid();
		String token = netRequestDomainBean.getToken();
		String serialNo = netRequestDomainBean.getSerialNo();
		String pinCode = netRequestDomainBean.getPinCode();
		String telcoCode = netRequestDomainBean.getTelcoCode();
		String platformOrderID = netRequestDomainBean.getPlatformOrderID();

		// Both card values share one message, so the caller cannot tell from it which one was
		// missing. telcoCode and the other four fields are not checked.
		if (TextUtils.isEmpty(serialNo) || TextUtils.isEmpty(pinCode)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(
					R.string.framework_tips_netRequestBean_valid_test_cardIsNull));
		}

		// The map always holds seven keys, and unchecked fields that are null are stored as null
		// values. For example, a bean with a null platformOrderID still yields a platformOrderID
		// key mapped to null.
		Map<String, String> parameters = new HashMap<>();
		parameters.put(RequestBean.productId.name(), productId);
		parameters.put(RequestBean.uid.name(), uid);
		parameters.put(RequestBean.token.name(), token);
		parameters.put(RequestBean.serialNo.name(), serialNo);
		parameters.put(RequestBean.pinCode.name(), pinCode);
		parameters.put(RequestBean.telcoCode.name(), telcoCode);
		parameters.put(RequestBean.platformOrderID.name(), platformOrderID);
		return parameters;
	}

}
