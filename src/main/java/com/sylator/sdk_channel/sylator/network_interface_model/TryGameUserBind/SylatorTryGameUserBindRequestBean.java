/*
 * Immutable holder for the username, password and email entered to bind a try-game account. The
 * parser requires username and password, while email is sent as given, even if empty or null.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.TryGameUserBind;

/**
 * 试玩账号绑定的请求bean
 */
public final class SylatorTryGameUserBindRequestBean {

	/*
	 * 用户名
	 */
	private final String username;

	/*
	 * 密码
	 */
	private final String password;

	/*
	 * 邮箱
	 */
	private final String email;

	public SylatorTryGameUserBindRequestBean(String username, String password, String email) {
		this.username = username;
		this.password = password;
		this.email = email;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public String getEmail() {
		return email;
	}

	@Override
	public String toString() {
		return "SylatorTryGameUserBindRequestBean [username=" + username + ", password=" + password + ", email=" + email + "]";
	}

}
