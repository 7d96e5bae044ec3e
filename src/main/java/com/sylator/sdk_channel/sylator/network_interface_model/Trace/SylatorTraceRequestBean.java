/*
 * Carries a trace type and a map of extra values. The map reference is stored and returned as
 * given, and TraceParseNetRequestDomainBeanToDD copies it into the request parameters.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.Trace;

import java.util.Map;

/**
 * 上报数据的请求bean: 上报类型和上报的内容
 */
public final class SylatorTraceRequestBean {

	/*
	 * 上报类型: payment, roleLevel
	 */
	private final String type;

	/*
	 * 上报的内容
	 */
	private final Map<String, String> values;

	public SylatorTraceRequestBean(String type, Map<String, String> values) {
		this.type = type;
		this.values = values;
	}

	public String getType() {
		return type;
	}

	public Map<String, String> getValues() {
		return values;
	}

	@Override
	public String toString() {
		return "SylatorTraceRequestBean [type=" + type + ", values=" + values + "]";
	}

}
