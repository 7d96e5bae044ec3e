package com.sylator.sdk_channel.sylator.sdk_command_model.paypal;

/**
 * PayPal 支付确认信息 (PaymentConfirmation.toJSONObject) 的字段名
 */
public class PaypalDatabaseFieldsConstant {

	// 一级
	public enum respond {
		response_type, response, client
	}

	// 二级: response
	public enum response {
		state, id, create_time, intent
	}

	// 二级: client
	public enum client {
		platform, paypal_sdk_version, product_name, environment
	}
}
