/*
 * Immutable holder for the method string read from the reply's data object. The value is stored
 * exactly as parsed, with no check here.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetPaymentMethod;

/**
 * 获取平台充值方式的应答bean: 11 为充值中心, 其他为谷歌直接充值
 */
public final class SylatorGetPaymentMethodRespondBean {

	/*
	 * 充值方式
	 */
	private final String method;

	public SylatorGetPaymentMethodRespondBean(String method) {
		this.method = method;
	}

	public String getMethod() {
		return method;
	}

	@Override
	public String toString() {
		return "SylatorGetPaymentMethodRespondBean [method=" + method + "]";
	}

}
