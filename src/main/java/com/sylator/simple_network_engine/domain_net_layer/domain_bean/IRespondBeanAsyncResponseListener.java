/*
 * Receives a request's outcome as either an error bean or the parsed answer.
 */
package com.sylator.simple_network_engine.domain_net_layer.domain_bean;

import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;

/**
 * 异步请求结果的监听
 */
public interface IRespondBeanAsyncResponseListener<T> {

	void onFailure(SylatorErrorBean errorBean);

	void onSuccess(T respondBean);
}
