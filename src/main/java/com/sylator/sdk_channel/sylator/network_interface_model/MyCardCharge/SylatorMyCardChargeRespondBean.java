/*
 * Immutable pair of transid and amount from a MyCard charge reply. amount is kept as the raw
 * string, so any numeric use must parse it first.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.MyCardCharge;

/**
 * MyCard支付的应答bean
 */
public final class SylatorMyCardChargeRespondBean {

	/*
	 * 交易号
	 */
	private final String transid;

	/*
	 * 金额
	 */
	private final String amount;

	public SylatorMyCardChargeRespondBean(String transid, String amount) {
		this.transid = transid;
		this.amount = amount;
	}

	public String getTransid() {
		return transid;
	}

	public String getAmount() {
		return amount;
	}

	@Override
	public String toString() {
		return "SylatorMyCardChargeRespondBean [transid=" + transid + ", amount=" + amount + "]";
	}

}
