/*
 * Immutable set of ten string values that a payment callback request reports to the server after a
 * store purchase. The Google Play command builds it from the stored login, the purchase result and
 * its own request bean. The request converter then copies every field into the parameters and
 * checks only uid.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack;

/**
 * 充值成功回调的请求bean
 */
public final class SylatorPaymentCallBackRequestBean {

	/*
	 * 维一id
	 */
	private final String uid;

	/*
	 * 用户名
	 */
	private final String uname;

	/*
	 * 交易凭证
	 */
	private final String transactionReceipt;

	/*
	 * 交易号
	 */
	private final String transactionId;

	/*
	 * 商品id
	 */
	private final String goodsId;

	/*
	 * 商品数量
	 */
	private final String goodsCount;

	/*
	 * 平台订单号
	 */
	private final String platformOrderID;

	/*
	 * 游戏方订单号
	 */
	private final String partnerOrderID;

	/*
	 * 价格
	 */
	private final String price;

	/*
	 * 币种
	 */
	private final String currency;

	/**
	 * Argument order must follow the field list. All ten are strings, so a swapped pair such as
	 * purchaseToken and purchaseId still compiles. The Google Play command passes the purchase
	 * token as transactionReceipt and the purchase id as transactionId.
	 */
	public SylatorPaymentCallBackRequestBean(String uid, String uname, String transactionReceipt, String transactionId, String goodsId, String goodsCount, String platformOrderID, String partnerOrderID, String price, String currency) {
		this.uid = uid;
		this.uname = uname;
		this.transactionReceipt = transactionReceipt;
		this.transactionId = transactionId;
		this.goodsId = goodsId;
		this.goodsCount = goodsCount;
		this.platformOrderID = platformOrderID;
		this.partnerOrderID = partnerOrderID;
		this.price = price;
		this.currency = currency;
	}

	public String getUid() {
		return uid;
	}

	public String getUname() {
		return uname;
	}

	public String getTransactionReceipt() {
		return transactionReceipt;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public String getGoodsId() {
		return goodsId;
	}

	/**
	 * goodsCount is a string; the Google Play command passes the literal "1".
	 */
	public String getGoodsCount() {
		return goodsCount;
	}

	public String getPlatformOrderID() {
		return platformOrderID;
	}

	public String getPartnerOrderID() {
		return partnerOrderID;
	}

	/**
	 * price and currency are kept as given; nothing here parses or checks them.
	 */
	public String getPrice() {
		return price;
	}

	public String getCurrency() {
		return currency;
	}

	@Override
	public String toString() {
		return "SylatorPaymentCallBackRequestBean [uid=" + uid + ", uname=" + uname + ", transactionReceipt=" + transactionReceipt + ", transactionId=" + transactionId + ", goodsId=" + goodsId + ", goodsCount=" + goodsCount + ", platformOrderID=" + platformOrderID + ", partnerOrderID=" + partnerOrderID + ", price=" + price + ", currency=" + currency + "]";
	}

}
