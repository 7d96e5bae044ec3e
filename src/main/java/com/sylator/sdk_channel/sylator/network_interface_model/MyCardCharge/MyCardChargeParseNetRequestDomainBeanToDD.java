/*
 * Builds the MyCard charge request parameters from the request bean. It reads all seven fields,
 * requires only seri and mathe to be non-empty, and puts every value under its RequestBean enum
 * name.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.MyCardCharge;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.MyCardCharge.MyCardChargeDatabaseFieldsConstant.RequestBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * RequestBean送到服务器之前的相关逻辑
 */
final class MyCardChargeParseNetRequestDomainBeanToDD
		implements IParseNetRequestDomainBeanToDataDictionary<SylatorMyCardChargeRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(SylatorMyCardChargeRequestBean netRequestDomainBean)
			throws Exception {
		if (netRequestDomainBean == null) {
			throw new IllegalArgumentException("netRequestDomainBean is null!");
		}

		String productId = netRequestDomainBean.getProductId();
		String uid = netRequestDomainBean.getUid();
		String token = netRequestDomainBean.getToken();
		String seri = netRequestDomainBean.getSeri();
		String mathe = netRequestDomainBean.getMathe();
		String MNCC = netRequestDomainBean.getMNCC();
		String platformOrderID = netRequestDomainBean.getPlatformOrderID();

		// Only seri and mathe are checked, and both use the same card-missing message. productId,
		// uid, token, MNCC and platformOrderID pass through unchecked and may be null or empty.
		if (TextUtils.isEmpty(seri) || TextUtils.isEmpty(mathe)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(
					R.string.framework_tips_netRequestBean_valid_test_cardIsNull));
		}

		// The map gets one entry per RequestBean constant, so it always holds seven keys. A null
		// field becomes a null value rather than a missing key, since HashMap accepts null values.
		Map<String, String> parameters = new HashMap<>();
		parameters.put(RequestBean.productId.name(), productId);
		parameters.put(RequestBean.uid.name(), uid);
		parameters.put(RequestBean.token.name(), token);
		parameters.put(RequestBean.seri.name(), seri);
		parameters.put(RequestBean.mathe.name(), mathe);
		parameters.put(RequestBean.MNCC.name(), MNCC);
		parameters.put(RequestBean.platformOrderID.name(), platformOrderID);
		return parameters;
	}

}
