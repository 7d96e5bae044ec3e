/*
 * Relative paths for each server endpoint, appended after SDKParams.getServerUrl. Each path starts
 * with a slash, so for a server URL ending in /api, loginUrl gives /api/user/login. The
 * specialUrlPath method of each helper returns one of these.
 */
package com.sylator.sdk_channel.sylator;

/**
 * 平台服务器上每一个网络接口的路径; 服务器地址来自 meta-data Sylator.serverUrl
 */
public final class URLConfigForSylator {

	private URLConfigForSylator() {
	}

	public static final String loginUrl = "/user/login";

	public static final String tryGameLoginUrl = "/user/tryGameLogin";

	public static final String tryGameUserBindUrl = "/user/bind";

	public static final String changePasswordUrl = "/user/changePassword";

	public static final String facebookLoginUrl = "/user/facebookLogin";

	public static final String userVerifyUrl = "/user/verify";

	public static final String getOrderSignatureUrl = "/order/signature";

	public static final String getPaymentMethodUrl = "/pay/method";

	public static final String paymentCallBackUrl = "/pay/callback";

	public static final String myCardChargeUrl = "/card/mycard";

	public static final String upayCardChargeUrl = "/card/upay";

	public static final String vnptCardChargeUrl = "/card/vnpt";

	public static final String traceUrl = "/trace";
}
