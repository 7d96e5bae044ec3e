/*
 * Field names for the order-signature call: RequestBean lists the parameter keys, and RespondBean
 * the key read from the reply's data object.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature;

/**
 * 接口字段名: 请求参数名(RequestBean) 与 应答数据字段名(RespondBean)
 */
public final class GetOrderSignatureDatabaseFieldsConstant {

	private GetOrderSignatureDatabaseFieldsConstant() {
	}

	public enum RequestBean {
		channel, partenerOrderID, goodsName, uid, uname, serverID, extraParameters
	}

	public enum RespondBean {
		sylatorOrderID
	}

}
