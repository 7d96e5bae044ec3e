/*
 * Immutable request bean holding the Facebook user ID and token. The parser adds the app's
 * Facebook ID from SDKParams and rejects the bean if either value is empty.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.FacebookLogin;

/**
 * Facebook登录的请求bean
 */
public final class SylatorFacebookUserLoginRequestBean {

	/*
	 * Facebook用户id
	 */
	private final String facebookUserId;

	/*
	 * Facebook的token
	 */
	private final String facebookToken;

	public SylatorFacebookUserLoginRequestBean(String facebookUserId, String facebookToken) {
		this.facebookUserId = facebookUserId;
		this.facebookToken = facebookToken;
	}

	public String getFacebookUserId() {
		return facebookUserId;
	}

	public String getFacebookToken() {
		return facebookToken;
	}

	@Override
	public String toString() {
		return "SylatorFacebookUserLoginRequestBean [facebookUserId=" + facebookUserId + ", facebookToken=" + facebookToken + "]";
	}

}
