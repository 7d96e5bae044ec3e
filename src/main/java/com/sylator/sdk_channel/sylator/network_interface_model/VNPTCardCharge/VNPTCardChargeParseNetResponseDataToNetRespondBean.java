/*
 * Reads transid and amount from the data object of a successful VNPT charge reply into a
 * SylatorVNPTCardChargeRespondBean.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge;

import com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge.VNPTCardChargeDatabaseFieldsConstant.RespondBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;
import com.sylator.simple_network_engine.error_bean.SylatorException;
import com.sylator.toolutils.JSONTools;

import org.json.JSONObject;

/**
 * 服务器应答的 data 到 bean
 */
public final class VNPTCardChargeParseNetResponseDataToNetRespondBean
		implements IParseNetResponseDataToNetRespondBean<SylatorVNPTCardChargeRespondBean> {

	@Override
	public SylatorVNPTCardChargeRespondBean parseNetResponseDataToNetRespondBean(Object successData)
			throws SylatorException {
		// successData must be a JSONObject, or the cast throws ClassCastException. Both values are
		// read as strings, so amount is not converted to a number here.
		JSONObject jData = JSONTools.optJSONObject((JSONObject) successData, "data");
		return new SylatorVNPTCardChargeRespondBean(JSONTools.optString(jData, RespondBean.transid.name()), JSONTools.optString(jData, RespondBean.amount.name()));
	}

}
