/*
 * Adds two hooks that bracket a request, so a caller can show and hide its own UI around it.
 */
package com.sylator.simple_network_engine.domain_net_layer.domain_bean;

/**
 * 带UI控制的监听: onBegin 在请求开始时调用, onEnd 在结果返回之前调用.
 */
public interface IRespondBeanAsyncResponseListenerWithUIControl<T> extends IRespondBeanAsyncResponseListener<T> {

	void onBegin();

	void onEnd();
}
