/*
 * Request bean with no fields; the Facebook login command takes no input from its caller.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.facebook;

/**
 * Facebook 登录指令的请求bean: 不需要参数
 */
public class SylatorFacebookLoginRequestBean {

	@Override
	public String toString() {
		return "SylatorFacebookLoginRequestBean []";
	}
}
