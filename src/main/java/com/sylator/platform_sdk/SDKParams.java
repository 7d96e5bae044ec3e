/*
 * Immutable holder for the values initSDK reads from manifest meta-data. Any of them may be null
 * or empty, but initSDK treats only an empty product ID or server URL as a failure.
 */
package com.sylator.platform_sdk;

/**
 * SDK 的参数, 来自 AndroidManifest.xml 中的 meta-data (Sylator.*)
 */
public final class SDKParams {

	private final String productId;

	private final String facebookId;

	private final String location;

	private final String serverUrl;

	public SDKParams(String productId, String facebookId, String location, String serverUrl) {
		this.productId = productId;
		this.facebookId = facebookId;
		this.location = location;
		this.serverUrl = serverUrl;
	}

	public String getProductId() {
		return productId;
	}

	public String getFacebookId() {
		return facebookId;
	}

	public String getLocation() {
		return location;
	}

	/**
	 * 平台服务器地址, 接口路径拼接在它后面
	 */
	public String getServerUrl() {
		return serverUrl;
	}
}
