/*
 * Describes the order-signature endpoint: a POST to getOrderSignatureUrl, with parameters built by
 * GetOrderSignatureParseNetRequestDomainBeanToDD. The reply is turned into a
 * SylatorGetOrderSignatureRespondBean holding the platform order ID. This helper has its own
 * response parser instead of the login one, and each parser getter returns a new instance.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;

/**
 * GetOrderSignature 接口的DomainBeanHelper
 */
public final class GetOrderSignatureDomainBeanHelper
		implements IDomainBeanHelper<SylatorGetOrderSignatureRequestBean, SylatorGetOrderSignatureRespondBean> {

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorGetOrderSignatureRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {
		return new GetOrderSignatureParseNetRequestDomainBeanToDD();
	}

	@Override
	public IParseNetResponseDataToNetRespondBean<SylatorGetOrderSignatureRespondBean> parseNetResponseDataToNetRespondBeanFunction() {
		return new GetOrderSignatureParseNetResponseDataToNetRespondBean();
	}

	@Override
	public String specialUrlPath(SylatorGetOrderSignatureRequestBean netRequestDomainBean) {
		// A fixed path; the bean does not affect it.
		return URLConfigForSylator.getOrderSignatureUrl;
	}

}
