/*
 * Binds the UPay card charge call into the network engine. It is sent as POST to a fixed URL, the
 * request bean is flattened by UPayCardChargeParseNetRequestDomainBeanToDD, and the reply is
 * turned into a SylatorUPayCardChargeRespondBean by
 * UPayCardChargeParseNetResponseDataToNetRespondBean.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.UPayCardCharge;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;

/**
 * 联网UPay支付的DomainBeanHelper
 * 
 *
 */
public final class UPayCardChargDomainBeanHelper
		implements IDomainBeanHelper<SylatorUPayCardChargeRequestBean, SylatorUPayCardChargeRespondBean> {

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorUPayCardChargeRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {
		// Each call builds a new converter, and the response factory below does the same, so no
		// converter instance is shared between requests.
		return new UPayCardChargeParseNetRequestDomainBeanToDD();
	}

	@Override
	public IParseNetResponseDataToNetRespondBean<SylatorUPayCardChargeRespondBean> parseNetResponseDataToNetRespondBeanFunction() {
		return new UPayCardChargeParseNetResponseDataToNetRespondBean();
	}

	@Override
	public String specialUrlPath(SylatorUPayCardChargeRequestBean netRequestDomainBean) {
		// The path does not depend on the request bean. Every UPay charge goes to the same fixed
		// URL from URLConfigForSylator.
		return URLConfigForSylator.upayCardChargeUrl;
	}

}
