/*
 * Validates a get-order-signature request bean against the current login session and flattens both
 * into the string parameter map sent to the server. Order fields (channel, partenerOrderID,
 * goodsName, serverID and the optional extraParameters) come from the bean, while uid and uname
 * come from the SylatorSDK singleton's login info, so a user must be logged in before this runs.
 * Every failed check throws IllegalArgumentException. Except for the null-bean case, the message
 * is loaded from the application's string resources.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.GetOrderSignatureDatabaseFieldsConstant.RequestBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * RequestBean送到服务器之前的相关逻辑
 * 
 *
 */
final class GetOrderSignatureParseNetRequestDomainBeanToDD
		implements IParseNetRequestDomainBeanToDataDictionary<SylatorGetOrderSignatureRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(SylatorGetOrderSignatureRequestBean netRequestDomainBean)
			throws Exception {
		if (netRequestDomainBean == null) {
			throw new IllegalArgumentException("netRequestDomainBean is null!");
		} else if (!(netRequestDomainBean instanceof SylatorGetOrderSignatureRequestBean)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(
					R.string.framework_tips_netRequestBean_valid_test_RequestBeanTypeError));
		} else if (SylatorSDK.getInstance.getUserLoginInfo() == null) {
			// This check must stay ahead of the uid and uname reads below, which call
			// getUserLoginInfo() again and dereference it without a null test.
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(
					R.string.framework_tips_netRequestBean_valid_test_FirstLoginSecondCallGetOrderSignature));
		}

		// 依据个性化需求转换（获取netRequestDomainBean内部相关数据）
		String channel = netRequestDomainBean.getChannel();
		String partenerOrderID = netRequestDomainBean.getPartenerOrderID();
		String goodsName = netRequestDomainBean.getGoodsName();
		String serverID = netRequestDomainBean.getServerID();

		String uid = SylatorSDK.getInstance.getUserLoginInfo().getUid();
		String uname = SylatorSDK.getInstance.getUserLoginInfo().getUname();

		// 验证逻辑
		if (TextUtils.isEmpty(channel)) {
			// Checks run in a fixed order and only the first failure is reported.
			// TextUtils.isEmpty treats null and "" alike, so with channel "" and goodsName null
			// the message names only the channel.
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(
					R.string.framework_tips_netRequestBean_valid_test_channelIsNull));
		} else if (TextUtils.isEmpty(partenerOrderID)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(
					R.string.framework_tips_netRequestBean_valid_test_partenerOrderIDIsNull));
		} else if (TextUtils.isEmpty(goodsName)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(
					R.string.framework_tips_netRequestBean_valid_test_goodsNameIsNull));
		} else if (TextUtils.isEmpty(uid)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(
					R.string.framework_tips_netRequestBean_valid_test_uidIsNull));
		} else if (TextUtils.isEmpty(uname)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(
					R.string.framework_tips_netRequestBean_valid_test_unameIsNull));
		} else if (TextUtils.isEmpty(serverID)) {
			throw new IllegalArgumentException(SylatorSDK.getInstance.getApplication().getResources().getString(
					R.string.framework_tips_netRequestBean_valid_test_serverIDIsNull));
		}

		// 设置以发送给后台
		Map<String, String> parameters = new HashMap<>();
		// Keys are the RequestBean enum constant names, so the channel value goes under the key
		// "channel". All six required entries are always present once validation passes.
		parameters.put(RequestBean.channel.name(), channel);
		parameters.put(RequestBean.partenerOrderID.name(), partenerOrderID);
		parameters.put(RequestBean.goodsName.name(), goodsName);
		parameters.put(RequestBean.uid.name(), uid);
		parameters.put(RequestBean.uname.name(), uname);
		parameters.put(RequestBean.serverID.name(), serverID);

		// 可选参数：仅在设置时发送给后台
		if (!TextUtils.isEmpty(netRequestDomainBean.getExtraParameters())) {
			// When extraParameters is null or empty, the key is left out of the map entirely
			// instead of being sent with an empty value.
			parameters.put(RequestBean.extraParameters.name(), netRequestDomainBean.getExtraParameters());
		}

		return parameters;
	}

}
