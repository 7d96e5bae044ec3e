/*
 * Describes the payment callback interface to the network engine: a POST to the configured payment
 * callback URL. One converter flattens the request bean into ten parameters, and another reads the
 * order and transaction ids from the response data.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;

/**
 * PaymentCallBack 接口的DomainBeanHelper
 */
public final class PaymentCallBackDomainBeanHelper
		implements IDomainBeanHelper<SylatorPaymentCallBackRequestBean, SylatorPaymentCallBackRespondBean> {

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorPaymentCallBackRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {
		// A new converter is created on each call; the converter has no fields, so instances are
		// interchangeable.
		return new PaymentCallBackParseNetRequestDomainBeanToDD();
	}

	@Override
	public IParseNetResponseDataToNetRespondBean<SylatorPaymentCallBackRespondBean> parseNetResponseDataToNetRespondBeanFunction() {
		return new PaymentCallBackParseNetResponseDataToNetRespondBean();
	}

	@Override
	public String specialUrlPath(SylatorPaymentCallBackRequestBean netRequestDomainBean) {
		// The URL is fixed, and the request bean does not change the path.
		return URLConfigForSylator.paymentCallBackUrl;
	}

}
