/*
 * Immutable pair of error code and message passed to onFailure. Its toString produces the
 * "code=..." text that the tests look for in logs.
 */
package com.sylator.simple_network_engine.error_bean;

/**
 * 错误信息bean
 */
public final class SylatorErrorBean {

	private final int code;

	private final String msg;

	public SylatorErrorBean(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	@Override
	public String toString() {
		return "SylatorErrorBean [code=" + code + ", msg=" + msg + "]";
	}
}
