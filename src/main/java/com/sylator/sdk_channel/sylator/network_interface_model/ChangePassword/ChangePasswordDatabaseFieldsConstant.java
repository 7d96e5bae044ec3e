/*
 * Parameter names for the change-password request; each constant's name() is used as the key that
 * is sent.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword;

/**
 * 接口字段名: 请求参数名(RequestBean) 与 应答数据字段名(RespondBean)
 */
public final class ChangePasswordDatabaseFieldsConstant {

	private ChangePasswordDatabaseFieldsConstant() {
	}

	public enum RequestBean {
		uid, token, oldPassword, newPassword
	}

}
