/*
 * Immutable uid and token pair. UserVerifyParseNetRequestDomainBeanToDD rejects either one when it
 * is null or empty, before the request is sent.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.UserVerify;

/**
 * 登录验证的请求bean
 */
public final class SylatorUserVerifyRequestBean {

	/*
	 * 维一id
	 */
	private final String uid;

	/*
	 * token
	 */
	private final String token;

	public SylatorUserVerifyRequestBean(String uid, String token) {
		this.uid = uid;
		this.token = token;
	}

	public String getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}

	@Override
	public String toString() {
		return "SylatorUserVerifyRequestBean [uid=" + uid + ", token=" + token + "]";
	}

}
