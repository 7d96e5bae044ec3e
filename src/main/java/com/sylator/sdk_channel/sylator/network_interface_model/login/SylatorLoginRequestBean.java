/*
 * Immutable holder for the username and password that a login request carries.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.login;

/**
 * 账号登录的请求bean
 */
public final class SylatorLoginRequestBean {

	/*
	 * 用户名
	 */
	private final String username;

	/*
	 * 密码
	 */
	private final String password;

	/**
	 * The constructor does not check its values; the request converter rejects an empty username
	 * or password.
	 */
	public SylatorLoginRequestBean(String username, String password) {
		this.username = username;
		this.password = password;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	@Override
	public String toString() {
		return "SylatorLoginRequestBean [username=" + username + ", password=" + password + "]";
	}

}
