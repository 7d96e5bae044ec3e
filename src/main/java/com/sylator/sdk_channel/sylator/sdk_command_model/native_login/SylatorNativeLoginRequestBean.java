/*
 * Request bean with no fields; all login input comes from the dialog that the command opens.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login;

/**
 * 登录指令的请求bean: 不需要参数, 登录界面收集账号和密码
 */
public class SylatorNativeLoginRequestBean {

	@Override
	public String toString() {
		return "SylatorNativeLoginRequestBean []";
	}
}
