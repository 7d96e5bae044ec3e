/*
 * Immutable result of the order-signature call, holding the platform order ID parsed from the
 * reply's data object.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature;

/**
 * 获取订单信息接口的应答bean
 */
public final class SylatorGetOrderSignatureRespondBean {

	/*
	 * 平台订单号
	 */
	private final String sylatorOrderID;

	public SylatorGetOrderSignatureRespondBean(String sylatorOrderID) {
		this.sylatorOrderID = sylatorOrderID;
	}

	public String getSylatorOrderID() {
		return sylatorOrderID;
	}

	@Override
	public String toString() {
		return "SylatorGetOrderSignatureRespondBean [sylatorOrderID=" + sylatorOrderID + "]";
	}

}
