/*
 * Connects the try-game bind endpoint. Requests are POSTed to tryGameUserBindUrl, with parameters
 * built by TryGameUserBindParseNetRequestDomainBeanToDD from the bean plus the current login. The
 * reply is parsed by the shared login parser.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.TryGameUserBind;

import com.sylator.sdk_channel.sylator.network_interface_model.login.LoginParseNetResponseDataToNetRespondBean;
import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;

/**
 * TryGameUserBind 接口的DomainBeanHelper
 */
public final class TryGameUserBindDomainBeanHelper
		implements IDomainBeanHelper<SylatorTryGameUserBindRequestBean, SylatorLoginRespondBean> {

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorTryGameUserBindRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {
		return new TryGameUserBindParseNetRequestDomainBeanToDD();
	}

	@Override
	public IParseNetResponseDataToNetRespondBean<SylatorLoginRespondBean> parseNetResponseDataToNetRespondBeanFunction() {
		// The bind reply is parsed as a login reply, giving a SylatorLoginRespondBean that callers
		// handle like any login result.
		return new LoginParseNetResponseDataToNetRespondBean();
	}

	@Override
	public String specialUrlPath(SylatorTryGameUserBindRequestBean netRequestDomainBean) {
		// The path is fixed; nothing in the bean changes it.
		return URLConfigForSylator.tryGameUserBindUrl;
	}

}
