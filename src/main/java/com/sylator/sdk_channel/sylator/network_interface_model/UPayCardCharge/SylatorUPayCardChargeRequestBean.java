package com.sylator.sdk_channel.sylator.network_interface_model.UPayCardCharge;

/**
 * 联运参数：UPay支付的请求bean
 * 
 */
public final class SylatorUPayCardChargeRequestBean {
	/*
	 * (必须)联运参数：商品编号
	 */
	private String productId = null;

	/*
	 * (必须)联运参数：维一id
	 */
	private String uid = null;

	/*
	 * (必须)联运参数：token
	 */
	private String token = null;

	/*
	 * (必须)联运参数：myCard序号
	 */
	private String seri = null;

	/*
	 * (必须)联运参数：myCard类型
	 */
	private String MNCC = null;

	/*
	 * (必须)联运参数：订单号
	 */
	private String platformOrderID = null;

	/**
	 * 联运参数：UPay支付的请求bean的构造函数(必填参数)
	 * 
	 * @param productId
	 *            （必须）联运参数：商品编号
	 * @param uid
	 *            （必须）联运参数：维一id
	 * @param token
	 *            （必须）联运参数：token
	 * @param seri
	 *            （必须）联运参数：myCard序号
	 * @param mNCC
	 *            （必须）联运参数：myCard类型
	 * @param platformOrderID
	 *            （必须）联运参数：订单号
	 */
	public SylatorUPayCardChargeRequestBean(String productId, String uid, String token, String seri, String mNCC,
			String platformOrderID) {
		// All six values are stored as given, with no check for null or empty. This bean has no
		// card password field, only the card serial and type.
		super();
		this.productId = productId;
		this.uid = uid;
		this.token = token;
		this.seri = seri;
		// The field MNCC and the parameter mNCC differ only in case, so this plain assignment
		// writes the field.
		MNCC = mNCC;
		this.platformOrderID = platformOrderID;
	}

	/**
	 * @return the mNCC
	 */
	public String getMNCC() {
		return MNCC;
	}

	/**
	 * @return the platformOrderID
	 */
	public String getPlatformOrderID() {
		return platformOrderID;
	}

	/**
	 * @return the productId
	 */
	public String getProductId() {
		return productId;
	}

	/**
	 * @return the seri
	 */
	public String getSeri() {
		return seri;
	}

	/**
	 * @return the token
	 */
	public String getToken() {
		return token;
	}

	/**
	 * @return the uid
	 */
	public String getUid() {
		return uid;
	}

	/**
	 * 联运参数：（必需）myCard类型
	 * 
	 * @param mNCC
	 *            the mNCC to set
	 */
	public void setMNCC(String mNCC) {
		// Every field has a setter and can be replaced after construction. One bean may be
		// refilled for another card or order.
		MNCC = mNCC;
	}

	/**
	 * 联运参数：（必需）订单号
	 * 
	 * @param platformOrderID
	 *            the platformOrderID to set
	 */
	public void setPlatformOrderID(String platformOrderID) {
		this.platformOrderID = platformOrderID;
	}

	/**
	 * 联运参数：（必需）商品编号
	 * 
	 * @param productId
	 *            the productId to set
	 */
	public void setProductId(String productId) {
		this.productId = productId;
	}

	/**
	 * 联运参数：（必需）seri
	 * 
	 * @param seri
	 *            the seri to set
	 */
	public void setSeri(String seri) {
		this.seri = seri;
	}

	/**
	 * 联运参数：（必需）token
	 * 
	 * @param token
	 *            the token to set
	 */
	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * 联运参数：（必需）uid
	 * 
	 * @param uid
	 *            the uid to set
	 */
	public void setUid(String uid) {
		this.uid = uid;
	}

	@Override
	public String toString() {
		return "SylatorMyCardChargeRequestBean [productId=" + productId + ", uid=" + uid + ", token=" + token
				+ ", seri=" + seri + "[MNCC=" + MNCC + "]";
	}

}
