/*
 * The engine catches any exception thrown here and reports it with code -103 before anything is
 * sent.
 */
package com.sylator.simple_network_engine.domain_layer.interfaces;

import java.util.Map;

/**
 * 把请求bean转换成发送给服务器的参数; 校验失败时抛出异常, 异常信息即错误信息
 */
public interface IParseNetRequestDomainBeanToDataDictionary<Req> {

	Map<String, String> parseNetRequestBeanToDataDictionary(Req netRequestDomainBean) throws Exception;
}
