/*
 * Reads uid and uname from the data object of a successful verify reply and returns them in a
 * SylatorUserVerifyRespondBean.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.UserVerify;

import com.sylator.sdk_channel.sylator.network_interface_model.UserVerify.UserVerifyDatabaseFieldsConstant.RespondBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;
import com.sylator.simple_network_engine.error_bean.SylatorException;
import com.sylator.toolutils.JSONTools;

import org.json.JSONObject;

/**
 * 服务器应答的 data 到 bean
 */
public final class UserVerifyParseNetResponseDataToNetRespondBean
		implements IParseNetResponseDataToNetRespondBean<SylatorUserVerifyRespondBean> {

	@Override
	public SylatorUserVerifyRespondBean parseNetResponseDataToNetRespondBean(Object successData)
			throws SylatorException {
		// successData is cast to JSONObject, so any other type throws ClassCastException. Fields
		// are looked up by the RespondBean enum names.
		JSONObject jData = JSONTools.optJSONObject((JSONObject) successData, "data");
		return new SylatorUserVerifyRespondBean(JSONTools.optString(jData, RespondBean.uid.name()), JSONTools.optString(jData, RespondBean.uname.name()));
	}

}
