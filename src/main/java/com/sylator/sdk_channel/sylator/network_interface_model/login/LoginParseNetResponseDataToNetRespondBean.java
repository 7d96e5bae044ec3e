/*
 * Turns the success payload of a login-type response into a login respond bean by reading uid,
 * uname and token from its data object.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.login;

import com.sylator.sdk_channel.sylator.network_interface_model.login.LoginDatabaseFieldsConstant.RespondBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;
import com.sylator.simple_network_engine.error_bean.SylatorException;
import com.sylator.toolutils.JSONTools;

import org.json.JSONObject;

/**
 * 服务器应答的 data 到 bean
 */
public final class LoginParseNetResponseDataToNetRespondBean
		implements IParseNetResponseDataToNetRespondBean<SylatorLoginRespondBean> {

	@Override
	public SylatorLoginRespondBean parseNetResponseDataToNetRespondBean(Object successData)
			throws SylatorException {
		// The cast requires successData to be a JSONObject; any other type throws
		// ClassCastException.
		JSONObject jData = JSONTools.optJSONObject((JSONObject) successData, "data");
		// Keys are the RespondBean names, so each enum constant must match the server's data key
		// exactly.
		return new SylatorLoginRespondBean(JSONTools.optString(jData, RespondBean.uid.name()), JSONTools.optString(jData, RespondBean.uname.name()), JSONTools.optString(jData, RespondBean.token.name()));
	}

}
