/*
 * Reads the method string from the data object of a successful server reply and wraps it in a
 * SylatorGetPaymentMethodRespondBean.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetPaymentMethod;

import com.sylator.sdk_channel.sylator.network_interface_model.GetPaymentMethod.GetPaymentMethodDatabaseFieldsConstant.RespondBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;
import com.sylator.simple_network_engine.error_bean.SylatorException;
import com.sylator.toolutils.JSONTools;

import org.json.JSONObject;

/**
 * 服务器应答的 data 到 bean
 */
public final class GetPaymentMethodParseNetResponseDataToNetRespondBean
		implements IParseNetResponseDataToNetRespondBean<SylatorGetPaymentMethodRespondBean> {

	@Override
	public SylatorGetPaymentMethodRespondBean parseNetResponseDataToNetRespondBean(Object successData)
			throws SylatorException {
		// successData must be a JSONObject, or this cast throws ClassCastException. The method
		// value is then looked up under the RespondBean.method enum name.
		JSONObject jData = JSONTools.optJSONObject((JSONObject) successData, "data");
		return new SylatorGetPaymentMethodRespondBean(JSONTools.optString(jData, RespondBean.method.name()));
	}

}
