/*
 * Immutable uid and uname read from the verify reply's data object by
 * UserVerifyParseNetResponseDataToNetRespondBean. Values are kept as parsed.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.UserVerify;

/**
 * 登录验证的应答bean
 */
public final class SylatorUserVerifyRespondBean {

	/*
	 * 维一id
	 */
	private final String uid;

	/*
	 * 用户名
	 */
	private final String uname;

	public SylatorUserVerifyRespondBean(String uid, String uname) {
		this.uid = uid;
		this.uname = uname;
	}

	public String getUid() {
		return uid;
	}

	public String getUname() {
		return uname;
	}

	@Override
	public String toString() {
		return "SylatorUserVerifyRespondBean [uid=" + uid + ", uname=" + uname + "]";
	}

}
