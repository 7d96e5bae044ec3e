/*
 * Checks a payment callback request bean and copies all ten of its fields into the parameter map
 * sent to the server. Only a null bean or an empty uid is rejected, with IllegalArgumentException.
 * The uid message is read from the SDK application's string resources.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.PaymentCallBackDatabaseFieldsConstant.RequestBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * RequestBean送到服务器之前的相关逻辑
 */
final class PaymentCallBackParseNetRequestDomainBeanToDD
		implements IParseNetRequestDomainBeanToDataDictionary<SylatorPaymentCallBackRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(SylatorPaymentCallBackRequestBean netRequestDomainBean)
			throws Exception {
		if (netRequestDomainBean == null) {
			throw new IllegalArgumentException("netRequestDomainBean is null!");
		}

		String uid = netRequestDomainBean.getUid();
		String uname = netRequestDomainBean.getUname();
		String transactionReceipt = netRequestDomainBean.getTransactionReceipt();
		String transactionId = netRequestDomainBean.getTransactionId();
		String goodsId = netRequestDomainBean.getGoodsId();
		String goodsCount = netRequestDomainBean.getGoodsCount();
		String platformOrderID = netRequestDomainBean.getPlatformOrderID();
		String partnerOrderID = netRequestDomainBean.getPartnerOrderID();
		String price = netRequestDomainBean.getPrice();
		String currency = netRequestDomainBean.getCurrency();

		// uid is the only field checked: uname, receipt, ids, goods count, price and currency pass
		// through even when null or empty.
		if (TextUtils.isEmpty(uid)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(
					R.string.framework_tips_netRequestBean_valid_test_uidIsNull));
		}

		// Each key is a RequestBean name. The Google Play command, for example, sends goodsCount
		// "1" and the purchase token as transactionReceipt. HashMap accepts null values, so an
		// unset field becomes a key mapped to null rather than a missing key.
		Map<String, String> parameters = new HashMap<>();
		parameters.put(RequestBean.uid.name(), uid);
		parameters.put(RequestBean.uname.name(), uname);
		parameters.put(RequestBean.transactionReceipt.name(), transactionReceipt);
		parameters.put(RequestBean.transactionId.name(), transactionId);
		parameters.put(RequestBean.goodsId.name(), goodsId);
		parameters.put(RequestBean.goodsCount.name(), goodsCount);
		parameters.put(RequestBean.platformOrderID.name(), platformOrderID);
		parameters.put(RequestBean.partnerOrderID.name(), partnerOrderID);
		parameters.put(RequestBean.price.name(), price);
		parameters.put(RequestBean.currency.name(), currency);
		return parameters;
	}

}
