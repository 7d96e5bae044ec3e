/*
 * Builds the typed answer from a reply whose code is 0. The engine reports any thrown exception as
 * code -105.
 */
package com.sylator.simple_network_engine.domain_layer.interfaces;

import com.sylator.simple_network_engine.error_bean.SylatorException;

/**
 * 把服务器的应答(整个应答JSONObject)转换成应答bean
 */
public interface IParseNetResponseDataToNetRespondBean<Resp> {

	Resp parseNetResponseDataToNetRespondBean(Object successData) throws SylatorException;
}
