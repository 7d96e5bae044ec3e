/*
 * Has no fields; the parser ignores it and reads productId from the SDK parameters.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.TryGameLogin;

/**
 * 试玩登录的请求bean: 不需要输入, 服务器为每一次试玩创建一个新账号
 */
public final class SylatorTryGameLoginRequestBean {

	@Override
	public String toString() {
		return "SylatorTryGameLoginRequestBean []";
	}

}
