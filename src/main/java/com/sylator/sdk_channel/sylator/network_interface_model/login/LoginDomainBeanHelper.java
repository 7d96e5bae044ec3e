/*
 * Describes the login interface to the network engine: a POST to the configured login URL, with
 * one converter that turns the request bean into form parameters and one that reads the response
 * data object into a login respond bean.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.login;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;

/**
 * Login 接口的DomainBeanHelper
 */
public final class LoginDomainBeanHelper
		implements IDomainBeanHelper<SylatorLoginRequestBean, SylatorLoginRespondBean> {

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorLoginRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {
		// A new converter is built on each call; the converter classes have no fields, so any
		// instance serves as well as another.
		return new LoginParseNetRequestDomainBeanToDD();
	}

	@Override
	public IParseNetResponseDataToNetRespondBean<SylatorLoginRespondBean> parseNetResponseDataToNetRespondBeanFunction() {
		return new LoginParseNetResponseDataToNetRespondBean();
	}

	@Override
	public String specialUrlPath(SylatorLoginRequestBean netRequestDomainBean) {
		// The bean is ignored here, so every login goes to the same URL.
		return URLConfigForSylator.loginUrl;
	}

}
