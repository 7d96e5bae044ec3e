/*
 * Field names for the payment-method call: productId is the request key and method is the reply
 * key.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetPaymentMethod;

/**
 * 接口字段名: 请求参数名(RequestBean) 与 应答数据字段名(RespondBean)
 */
public final class GetPaymentMethodDatabaseFieldsConstant {

	private GetPaymentMethodDatabaseFieldsConstant() {
	}

	public enum RequestBean {
		productId
	}

	public enum RespondBean {
		method
	}

}
