/*
 * Turns a successful UPay card charge reply into a SylatorUPayCardChargeRespondBean by reading
 * transid and amount from its "data" object.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.UPayCardCharge;

import com.sylator.sdk_channel.sylator.network_interface_model.UPayCardCharge.UPayCardChargeDatabaseFieldsConstant.RespondBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;
import com.sylator.simple_network_engine.error_bean.SylatorException;
import com.sylator.toolutils.JSONTools;

import org.json.JSONObject;

/**
 * 同步/异步方法回来的result jsonStr到bean
 * 
 *
 */
public final class UPayCardChargeParseNetResponseDataToNetRespondBean
		implements IParseNetResponseDataToNetRespondBean<SylatorUPayCardChargeRespondBean> {

	/**
	 * successData must be a JSONObject. The cast sits outside the try block, so any other type
	 * fails with ClassCastException instead of being swallowed.
	 */
	@Override
	public SylatorUPayCardChargeRespondBean parseNetResponseDataToNetRespondBean(Object successData)
			throws SylatorException {
		// 此接口有数据
		JSONObject jData = JSONTools.optJSONObject((JSONObject) successData, "data");

		String transid = null;
		String amount = null;
		// The fields are read in order. If reading amount throws, transid keeps the value already
		// read, amount stays null, and a bean is still returned.
		try {
			transid = JSONTools.optString(jData, RespondBean.transid.name());
			amount = JSONTools.optString(jData, RespondBean.amount.name());
		} catch (Exception e) {
			// 解析失败时未取到的字段保持为null
		}

		return new SylatorUPayCardChargeRespondBean(transid, amount);
	}

}
