/*
 * Reads platformOrderID and transactionId from the data object of a payment callback success
 * payload into a respond bean.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack;

import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.PaymentCallBackDatabaseFieldsConstant.RespondBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;
import com.sylator.simple_network_engine.error_bean.SylatorException;
import com.sylator.toolutils.JSONTools;

import org.json.JSONObject;

/**
 * 服务器应答的 data 到 bean
 */
public final class PaymentCallBackParseNetResponseDataToNetRespondBean
		implements IParseNetResponseDataToNetRespondBean<SylatorPaymentCallBackRespondBean> {

	@Override
	public SylatorPaymentCallBackRespondBean parseNetResponseDataToNetRespondBean(Object successData)
			throws SylatorException {
		// successData must be a JSONObject; any other type makes the cast throw
		// ClassCastException.
		JSONObject jData = JSONTools.optJSONObject((JSONObject) successData, "data");
		// Argument order matters: the respond bean takes the platform order id first and the
		// transaction id second.
		return new SylatorPaymentCallBackRespondBean(JSONTools.optString(jData, RespondBean.platformOrderID.name()), JSONTools.optString(jData, RespondBean.transactionId.name()));
	}

}
