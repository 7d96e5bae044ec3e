/*
 * Immutable result of a payment callback request holding the platform order id and the transaction
 * id read from the response data.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack;

/**
 * 充值成功回调的应答bean
 */
public final class SylatorPaymentCallBackRespondBean {

	/*
	 * 平台订单号
	 */
	private final String platformOrderID;

	/*
	 * 交易号
	 */
	private final String transactionId;

	/**
	 * The Google Play command receives this bean but builds its own result from values it already
	 * holds.
	 */
	public SylatorPaymentCallBackRespondBean(String platformOrderID, String transactionId) {
		this.platformOrderID = platformOrderID;
		this.transactionId = transactionId;
	}

	public String getPlatformOrderID() {
		return platformOrderID;
	}

	public String getTransactionId() {
		return transactionId;
	}

	@Override
	public String toString() {
		return "SylatorPaymentCallBackRespondBean [platformOrderID=" + platformOrderID + ", transactionId=" + transactionId + "]";
	}

}
