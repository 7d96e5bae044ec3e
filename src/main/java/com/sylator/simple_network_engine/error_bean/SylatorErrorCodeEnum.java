/*
 * Codes the SDK raises itself, all negative. They travel in the same SylatorErrorBean code field
 * as the nonzero codes the server sends back.
 */
package com.sylator.simple_network_engine.error_bean;

/**
 * SDK内部的错误码
 */
public enum SylatorErrorCodeEnum {

	/**
	 * Reported when the user backs out of an SDK dialog; the back-key tests check for -101.
	 */
	kErrorCodeEnum_User_Canceled_Error(-101, "User canceled"),

	// 请求bean转换成请求参数失败, 或者没有对应的接口
	kErrorCodeEnum_Request_Bean_Error(-103, "Invalid request"),

	// 服务器没有应答
	kErrorCodeEnum_Net_Error(-104, "Network unavailable"),

	// 服务器应答无法解析
	kErrorCodeEnum_Response_Parse_Error(-105, "Invalid server response");

	private final int code;

	private final String message;

	private SylatorErrorCodeEnum(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
