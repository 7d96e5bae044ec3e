/*
 * Describes the change-password endpoint to the network engine: a POST to changePasswordUrl, with
 * parameters built by ChangePasswordParseNetRequestDomainBeanToDD. The reply goes through the
 * login response parser, so a successful change yields a SylatorLoginRespondBean. Each parser
 * getter returns a new instance.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword;

import com.sylator.sdk_channel.sylator.network_interface_model.login.LoginParseNetResponseDataToNetRespondBean;
import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;

/**
 * ChangePassword 接口的DomainBeanHelper
 */
public final class ChangePasswordDomainBeanHelper
		implements IDomainBeanHelper<SylatorChangePasswordRequestBean, SylatorLoginRespondBean> {

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorChangePasswordRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {
		return new ChangePasswordParseNetRequestDomainBeanToDD();
	}

	@Override
	public IParseNetResponseDataToNetRespondBean<SylatorLoginRespondBean> parseNetResponseDataToNetRespondBeanFunction() {
		return new LoginParseNetResponseDataToNetRespondBean();
	}

	@Override
	public String specialUrlPath(SylatorChangePasswordRequestBean netRequestDomainBean) {
		// The bean is ignored, so every change-password request goes to the same path.
		return URLConfigForSylator.changePasswordUrl;
	}

}
