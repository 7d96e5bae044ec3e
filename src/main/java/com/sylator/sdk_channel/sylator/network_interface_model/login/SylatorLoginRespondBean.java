/*
 * Immutable result of a login-type request holding uid, uname and token. The login dialog and the
 * Facebook command store it as the SDK's current login, and the Google Play payment reads uid and
 * uname back from there.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.login;

/**
 * 登录的应答bean (账号登录, 试玩登录, 绑定, 修改密码, Facebook登录都应答它)
 */
public final class SylatorLoginRespondBean {

	/*
	 * 维一id
	 */
	private final String uid;

	/*
	 * 用户名
	 */
	private final String uname;

	/*
	 * token
	 */
	private final String token;

	/**
	 * Values arrive as the response converter read them; nothing here checks them.
	 */
	public SylatorLoginRespondBean(String uid, String uname, String token) {
		this.uid = uid;
		this.uname = uname;
		this.token = token;
	}

	public String getUid() {
		return uid;
	}

	public String getUname() {
		return uname;
	}

	public String getToken() {
		return token;
	}

	@Override
	public String toString() {
		return "SylatorLoginRespondBean [uid=" + uid + ", uname=" + uname + ", token=" + token + "]";
	}

}
