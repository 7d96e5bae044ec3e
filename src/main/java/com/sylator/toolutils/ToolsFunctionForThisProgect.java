/*
 * Reads values from the app's manifest meta-data, fetching the bundle again on every call, and
 * adds a Base64 helper.
 */
package com.sylator.toolutils;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;

import com.sylator.platform_sdk.SylatorSDK;

import java.nio.charset.StandardCharsets;

/**
 * 本项目的工具函数: 读取 AndroidManifest.xml 中 application 的 meta-data
 */
public final class ToolsFunctionForThisProgect {

	private ToolsFunctionForThisProgect() {
	}

	/**
	 * Returns null when the package lookup fails, or when the application declares no meta-data.
	 */
	private static Bundle metaData() {
		try {
			return SylatorSDK.getInstance.getApplication().getPackageManager().getApplicationInfo(
					SylatorSDK.getInstance.getApplication().getPackageName(), PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static boolean containsKey(String key) {
		Bundle metaData = metaData();
		return metaData != null && metaData.containsKey(key);
	}

	/**
	 * aapt 把数字写成的值存为数字, 所以这里统一转换成字符串; 没有这个key时返回 null
	 */
	public static String getMetaDataString(String key) {
		Bundle metaData = metaData();
		Object value = metaData == null ? null : metaData.get(key);
		// Any stored type is turned into text; for example, an Integer 3 becomes "3".
		return value == null ? null : String.valueOf(value);
	}

	public static boolean getMetaDataBoolean(String key) {
		// parseBoolean is true only for "true" in any letter case, so a missing key or any other
		// text gives false.
		return Boolean.parseBoolean(getMetaDataString(key));
	}

	public static String base64encode(String value) {
		// NO_WRAP keeps the output on one line. value must not be null.
		return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}
}
