/*
 * Enum names are the wire keys, so they must match the names the server expects and returns;
 * renaming one changes what is sent or read.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge;

/**
 * 接口字段名: 请求参数名(RequestBean) 与 应答数据字段名(RespondBean)
 */
public final class VNPTCardChargeDatabaseFieldsConstant {

	private VNPTCardChargeDatabaseFieldsConstant() {
	}

	public enum RequestBean {
		productId, uid, token, serialNo, pinCode, telcoCode, platformOrderID
	}

	public enum RespondBean {
		transid, amount
	}

}
