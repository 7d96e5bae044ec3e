/*
 * Holds only type and uid; all other trace keys come from the caller's values map.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.Trace;

/**
 * 接口字段名: 请求参数名(RequestBean); 上报的内容以它们自己的名字发送
 */
public final class TraceDatabaseFieldsConstant {

	private TraceDatabaseFieldsConstant() {
	}

	public enum RequestBean {
		type, uid
	}

}
