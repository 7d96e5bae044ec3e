/*
 * Describes the Facebook login endpoint: a POST to facebookLoginUrl, with parameters built by
 * FacebookLoginParseNetRequestDomainBeanToDD. The reply goes through the shared login parser, so
 * the result is the same SylatorLoginRespondBean type that change password yields. A new parser is
 * created on every getter call.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.FacebookLogin;

import com.sylator.sdk_channel.sylator.network_interface_model.login.LoginParseNetResponseDataToNetRespondBean;
import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;

/**
 * FacebookLogin 接口的DomainBeanHelper
 */
public final class FacebookLoginDomainBeanHelper
		implements IDomainBeanHelper<SylatorFacebookUserLoginRequestBean, SylatorLoginRespondBean> {

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorFacebookUserLoginRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {
		return new FacebookLoginParseNetRequestDomainBeanToDD();
	}

	@Override
	public IParseNetResponseDataToNetRespondBean<SylatorLoginRespondBean> parseNetResponseDataToNetRespondBeanFunction() {
		return new LoginParseNetResponseDataToNetRespondBean();
	}

	@Override
	public String specialUrlPath(SylatorFacebookUserLoginRequestBean netRequestDomainBean) {
		// The bean is not consulted; the path is fixed.
		return URLConfigForSylator.facebookLoginUrl;
	}

}
