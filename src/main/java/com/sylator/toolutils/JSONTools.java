/*
 * Null-tolerant readers for cases where the parent object may itself be null.
 */
package com.sylator.toolutils;

import org.json.JSONObject;

/**
 * JSONObject 的空安全读取: json 为 null 或者没有这个key时返回 null
 */
public final class JSONTools {

	private JSONTools() {
	}

	public static JSONObject optJSONObject(JSONObject json, String key) {
		return json == null ? null : json.optJSONObject(key);
	}

	public static String optString(JSONObject json, String key) {
		// isNull is true both for an absent key and for an explicit JSON null, so both cases give
		// null rather than a string.
		return json == null || json.isNull(key) ? null : json.optString(key);
	}
}
