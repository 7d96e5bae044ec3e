/*
 * Everything the network engine needs about one request type: which HTTP method to use, how to
 * turn the request bean into form fields, how to parse the reply, and which path to append to the
 * server URL.
 */
package com.sylator.simple_network_engine.domain_layer;

import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetResponseDataToNetRespondBean;

/**
 * 一个网络接口的全部信息: 请求方法, 请求参数的转换, 应答的解析, 接口路径
 */
public interface IDomainBeanHelper<Req, Resp> {

	String httpRequestMethod();

	IParseNetRequestDomainBeanToDataDictionary<Req> parseNetRequestDomainBeanToDataDictionaryFunction();

	IParseNetResponseDataToNetRespondBean<Resp> parseNetResponseDataToNetRespondBeanFunction();

	String specialUrlPath(Req netRequestDomainBean);
}
