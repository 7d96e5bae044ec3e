/*
 * Describes the payment-method endpoint: a POST to getPaymentMethodUrl.
 * GetPaymentMethodParseNetRequestDomainBeanToDD builds the request, and
 * GetPaymentMethodParseNetResponseDataToNetRespondBean produces a
 * SylatorGetPaymentMethodRespondBean. The helper is registered in DomainBeanHelperTable, and each
 * parser getter returns a new instance.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetPaymentMethod;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;

/**
 * GetPaymentMethod 接口的DomainBeanHelper
 */
public final class GetPaymentMethodDomainBeanHelper
		implements IDomainBeanHelper<SylatorGetPaymentMethodRequestBean, SylatorGetPaymentMethodRespondBean> {

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorGetPaymentMethodRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {
		return new GetPaymentMethodParseNetRequestDomainBeanToDD();
	}

	@Override
	public IParseNetResponseDataToNetRespondBean<SylatorGetPaymentMethodRespondBean> parseNetResponseDataToNetRespondBeanFunction() {
		return new GetPaymentMethodParseNetResponseDataToNetRespondBean();
	}

	@Override
	public String specialUrlPath(SylatorGetPaymentMethodRequestBean netRequestDomainBean) {
		// The same path for every bean.
		return URLConfigForSylator.getPaymentMethodUrl;
	}

}
