/*
 * Connects the try-game login endpoint to the network engine. Requests are POSTed to
 * tryGameLoginUrl with parameters from TryGameLoginParseNetRequestDomainBeanToDD. The reply is
 * parsed by the shared login parser into a SylatorLoginRespondBean.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.TryGameLogin;

import com.sylator.sdk_channel.sylator.network_interface_model.login.LoginParseNetResponseDataToNetRespondBean;
import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;

/**
 * TryGameLogin 接口的DomainBeanHelper
 */
public final class TryGameLoginDomainBeanHelper
		implements IDomainBeanHelper<SylatorTryGameLoginRequestBean, SylatorLoginRespondBean> {

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorTryGameLoginRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {
		return new TryGameLoginParseNetRequestDomainBeanToDD();
	}

	@Override
	public IParseNetResponseDataToNetRespondBean<SylatorLoginRespondBean> parseNetResponseDataToNetRespondBeanFunction() {
		// Reuses the normal login reply parser, so a try-game login reply yields the same bean
		// type as a regular login and must share its data layout.
		return new LoginParseNetResponseDataToNetRespondBean();
	}

	@Override
	public String specialUrlPath(SylatorTryGameLoginRequestBean netRequestDomainBean) {
		// The path is fixed; the request bean has no fields that could pick another.
		return URLConfigForSylator.tryGameLoginUrl;
	}

}
