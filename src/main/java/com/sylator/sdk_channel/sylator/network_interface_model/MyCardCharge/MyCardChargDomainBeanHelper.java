/*
 * Binds the MyCard charge call into the network engine. It is sent as POST to a fixed URL, the
 * request bean is flattened by MyCardChargeParseNetRequestDomainBeanToDD, and the reply is turned
 * into a SylatorMyCardChargeRespondBean by MyCardChargeParseNetResponseDataToNetRespondBean.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.MyCardCharge;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;

/**
 * 联网支付MyCard的DomainBeanHelper
 * 
 *
 */
public final class MyCardChargDomainBeanHelper
		implements IDomainBeanHelper<SylatorMyCardChargeRequestBean, SylatorMyCardChargeRespondBean> {

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorMyCardChargeRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {
		// Each call builds a new converter, and the response factory below does the same, so no
		// converter instance is shared between requests.
		return new MyCardChargeParseNetRequestDomainBeanToDD();
	}

	@Override
	public IParseNetResponseDataToNetRespondBean<SylatorMyCardChargeRespondBean> parseNetResponseDataToNetRespondBeanFunction() {
		return new MyCardChargeParseNetResponseDataToNetRespondBean();
	}

	@Override
	public String specialUrlPath(SylatorMyCardChargeRequestBean netRequestDomainBean) {
		// The path does not depend on the request bean. Every MyCard charge goes to the same fixed
		// URL from URLConfigForSylator.
		return URLConfigForSylator.myCardChargeUrl;
	}

}
