/*
 * uid appears in both enums, so the same key is sent in the request and read back from the reply.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.UserVerify;

/**
 * 接口字段名: 请求参数名(RequestBean) 与 应答数据字段名(RespondBean)
 */
public final class UserVerifyDatabaseFieldsConstant {

	private UserVerifyDatabaseFieldsConstant() {
	}

	public enum RequestBean {
		uid, token
	}

	public enum RespondBean {
		uid, uname
	}

}
