/*
 * Immutable pair of transid and amount from a VNPT card charge reply, both kept as the strings
 * passed in. amount must be parsed before any numeric use.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge;

/**
 * VNPT支付的应答bean
 */
public final class SylatorVNPTCardChargeRespondBean {

	/*
	 * 交易号
	 */
	private final String transid;

	/*
	 * 金额
	 */
	private final String amount;

	public SylatorVNPTCardChargeRespondBean(String transid, String amount) {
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
		return "SylatorVNPTCardChargeRespondBean [transid=" + transid + ", amount=" + amount + "]";
	}

}
