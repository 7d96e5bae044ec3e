/*
 * Connects the user verify endpoint with a POST to userVerifyUrl.
 * UserVerifyParseNetRequestDomainBeanToDD checks and maps uid and token, and
 * UserVerifyParseNetResponseDataToNetRespondBean reads uid and uname from the reply.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.UserVerify;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;

/**
 * UserVerify 接口的DomainBeanHelper
 */
public final class UserVerifyDomainBeanHelper
		implements IDomainBeanHelper<SylatorUserVerifyRequestBean, SylatorUserVerifyRespondBean> {

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorUserVerifyRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {
		return new UserVerifyParseNetRequestDomainBeanToDD();
	}

	@Override
	public IParseNetResponseDataToNetRespondBean<SylatorUserVerifyRespondBean> parseNetResponseDataToNetRespondBeanFunction() {
		// A new parser instance is returned on each call. The parsers hold no fields, so separate
		// instances behave the same.
		return new UserVerifyParseNetResponseDataToNetRespondBean();
	}

	@Override
	public String specialUrlPath(SylatorUserVerifyRequestBean netRequestDomainBean) {
		return URLConfigForSylator.userVerifyUrl;
	}

}
