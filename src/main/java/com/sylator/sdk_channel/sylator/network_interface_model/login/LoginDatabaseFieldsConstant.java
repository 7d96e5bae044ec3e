/*
 * Names the login request parameters and the response data fields; each key used on the wire is an
 * enum constant's name().
 */
package com.sylator.sdk_channel.sylator.network_interface_model.login;

/**
 * 接口字段名: 请求参数名(RequestBean) 与 应答数据字段名(RespondBean)
 */
public final class LoginDatabaseFieldsConstant {

	private LoginDatabaseFieldsConstant() {
	}

	public enum RequestBean {
		username, password
	}

	public enum RespondBean {
		uid, uname, token
	}

}
