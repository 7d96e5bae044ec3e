/*
 * productId is the only parameter, and it is filled from the SDK parameters, not from the request
 * bean.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.TryGameLogin;

/**
 * 接口字段名: 请求参数名(RequestBean)
 */
public final class TryGameLoginDatabaseFieldsConstant {

	private TryGameLoginDatabaseFieldsConstant() {
	}

	public enum RequestBean {
		productId
	}

}
