/*
 * Immutable holder for the seven VNPT card charge inputs. Because all of them are Strings, swapped
 * constructor arguments compile without error, and the order productId, uid, token, serialNo,
 * pinCode, telcoCode, platformOrderID must be kept.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge;

/**
 * VNPT支付的请求bean
 */
public final class SylatorVNPTCardChargeRequestBean {

	/*
	 * 商品编号
	 */
	private final String productId;

	/*
	 * 维一id
	 */
	private final String uid;

	/*
	 * token
	 */
	private final String token;

	/*
	 * 卡序号
	 */
	private final String serialNo;

	/*
	 * 卡密码
	 */
	private final String pinCode;

	/*
	 * 卡类型
	 */
	private final String telcoCode;

	/*
	 * 订单号
	 */
	private final String platformOrderID;

	/**
	 * No value is checked here. VNPTCardChargeParseNetRequestDomainBeanToDD later requires
	 * serialNo and pinCode to be non-empty and passes the rest as given.
	 */
	public SylatorVNPTCardChargeRequestBean(String productId, String uid, String token, String serialNo, String pinCode, String telcoCode, String platformOrderID) {
		this.productId = productId;
		this.uid = uid;
		this.token = token;
		this.serialNo = serialNo;
		this.pinCode = pinCode;
		this.telcoCode = telcoCode;
		this.platformOrderID = platformOrderID;
	}

	public String getProductId() {
		return productId;
	}

	public String getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public String getPinCode() {
		return pinCode;
	}

	public String getTelcoCode() {
		return telcoCode;
	}

	public String getPlatformOrderID() {
		return platformOrderID;
	}

	@Override
	public String toString() {
		return "SylatorVNPTCardChargeRequestBean [productId=" + productId + ", uid=" + uid + ", token=" + token + ", serialNo=" + serialNo + ", pinCode=" + pinCode + ", telcoCode=" + telcoCode + ", platformOrderID=" + platformOrderID + "]";
	}

}
