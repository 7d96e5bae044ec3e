/*
 * Checked exception a reply parser throws; the engine reports its message with code -105.
 */
package com.sylator.simple_network_engine.error_bean;

/**
 * 解析服务器应答失败时抛出
 */
public final class SylatorException extends Exception {

	private static final long serialVersionUID = 1L;

	public SylatorException(String message) {
		super(message);
	}
}
