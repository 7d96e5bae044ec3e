/*
 * Connects the VNPT card charge endpoint with a POST to vnptCardChargeUrl. The request is mapped
 * by VNPTCardChargeParseNetRequestDomainBeanToDD, and the reply is read into a
 * SylatorVNPTCardChargeRespondBean by VNPTCardChargeParseNetResponseDataToNetRespondBean.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;

/**
 * VNPTCardCharge 接口的DomainBeanHelper
 */
public final class VNPTCardChargeDomainBeanHelper
		implements IDomainBeanHelper<SylatorVNPTCardChargeRequestBean, SylatorVNPTCardChargeRespondBean> {

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorVNPTCardChargeRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {
		// Each call creates a fresh parser; neither parser used here holds any fields.
		return new VNPTCardChargeParseNetRequestDomainBeanToDD();
	}

	@Override
	public IParseNetResponseDataToNetRespondBean<SylatorVNPTCardChargeRespondBean> parseNetResponseDataToNetRespondBeanFunction() {
		return new VNPTCardChargeParseNetResponseDataToNetRespondBean();
	}

	@Override
	public String specialUrlPath(SylatorVNPTCardChargeRequestBean netRequestDomainBean) {
		// The path does not depend on the bean; every VNPT charge posts to the same URL.
		return URLConfigForSylator.vnptCardChargeUrl;
	}

}
