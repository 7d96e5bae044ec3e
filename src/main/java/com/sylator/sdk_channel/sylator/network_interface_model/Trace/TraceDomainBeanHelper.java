/*
 * Wires the trace endpoint into the network engine. Requests are POSTed to
 * URLConfigForSylator.traceUrl, with parameters built by TraceParseNetRequestDomainBeanToDD.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.Trace;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;

/**
 * 上报接口的DomainBeanHelper; 应答没有数据, 成功时交给监听的是应答本身
 */
public final class TraceDomainBeanHelper implements IDomainBeanHelper<SylatorTraceRequestBean, Object> {

	@Override
	public String httpRequestMethod() {
		return "POST";
	}

	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorTraceRequestBean> parseNetRequestDomainBeanToDataDictionaryFunction() {
		return new TraceParseNetRequestDomainBeanToDD();
	}

	@Override
	public IParseNetResponseDataToNetRespondBean<Object> parseNetResponseDataToNetRespondBeanFunction() {
		// The reply is not parsed. Whatever object the engine passes as success data is returned
		// unchanged, so the caller receives the raw reply typed as Object.
		return new IParseNetResponseDataToNetRespondBean<Object>() {
			@Override
			public Object parseNetResponseDataToNetRespondBean(Object successData) {
				return successData;
			}
		};
	}

	@Override
	public String specialUrlPath(SylatorTraceRequestBean netRequestDomainBean) {
		// Every trace type posts to the same URL; the type travels as a parameter, not in the
		// path.
		return URLConfigForSylator.traceUrl;
	}

}
