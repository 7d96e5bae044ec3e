/*
 * Immutable pair of transid and amount from a UPay card charge reply, both kept as the strings
 * passed in. amount must be parsed before any numeric use.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.UPayCardCharge;

/**
 * UPay支付的应答bean
 */
public final class SylatorUPayCardChargeRespondBean {

	/*
	 * 交易号
	 */
	private final String transid;

	/*
	 * 金额
	 */
	private final String amount;

	public SylatorUPayCardChargeRespondBean(String transid, String amount) {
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
		return "SylatorUPayCardChargeRespondBean [transid=" + transid + ", amount=" + amount + "]";
	}

}
