/*
 * Enum constant names serve as the wire field names, so renaming a constant changes the parameter
 * or reply key that is sent or read.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.MyCardCharge;

/**
 * 接口字段名: 请求参数名(RequestBean) 与 应答数据字段名(RespondBean)
 */
public final class MyCardChargeDatabaseFieldsConstant {

	private MyCardChargeDatabaseFieldsConstant() {
	}

	public enum RequestBean {
		productId, uid, token, seri, mathe, MNCC, platformOrderID
	}

	public enum RespondBean {
		transid, amount
	}

}
