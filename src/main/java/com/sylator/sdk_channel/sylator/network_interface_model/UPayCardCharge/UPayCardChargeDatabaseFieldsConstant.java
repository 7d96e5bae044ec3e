/*
 * The same key set as MyCard without mathe. Enum names are the wire keys, so renaming one changes
 * what is sent or read.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.UPayCardCharge;

/**
 * 接口字段名: 请求参数名(RequestBean) 与 应答数据字段名(RespondBean)
 */
public final class UPayCardChargeDatabaseFieldsConstant {

	private UPayCardChargeDatabaseFieldsConstant() {
	}

	public enum RequestBean {
		productId, uid, token, seri, MNCC, platformOrderID
	}

	public enum RespondBean {
		transid, amount
	}

}
