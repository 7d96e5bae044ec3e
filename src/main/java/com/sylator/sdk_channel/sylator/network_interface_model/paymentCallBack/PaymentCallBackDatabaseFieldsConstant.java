/*
 * Names the ten parameters a payment callback request sends and the two fields read from its
 * response; each key is an enum constant's name().
 */
package com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack;

/**
 * 接口字段名: 请求参数名(RequestBean) 与 应答数据字段名(RespondBean)
 */
public final class PaymentCallBackDatabaseFieldsConstant {

	private PaymentCallBackDatabaseFieldsConstant() {
	}

	public enum RequestBean {
		uid, uname, transactionReceipt, transactionId, goodsId, goodsCount, platformOrderID, partnerOrderID, price, currency
	}

	public enum RespondBean {
		platformOrderID, transactionId
	}

}
