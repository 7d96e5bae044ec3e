/*
 * Keeps payment callbacks that could not be delivered on disk. savePayment flattens a callback
 * bean into a JSON string and stores it in a private SharedPreferences file keyed by the platform
 * order ID, so saving the same order ID again replaces the earlier entry. initSDK must already
 * have run, because the Application is reached through the SylatorSDK singleton.
 */
package com.sylator.global_data_cache;

import android.content.Context;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRequestBean;
import com.sylator.toolutils.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 需要保存到硬盘的数据: 回调服务器失败的充值, 以平台订单号为key保存在SDK自己的 SharedPreferences 中
 */
public final class GlobalDataCacheForNeedSaveToDisk {

	/**
	 * Name of the preferences file; any code that reads the saved payments back must open this
	 * same name.
	 */
	public static final String PAYMENT_PREFERENCES = "sylator_payment_cache";

	private GlobalDataCacheForNeedSaveToDisk() {
	}

	public static void savePayment(SylatorPaymentCallBackRequestBean payment) {
		JSONObject json = new JSONObject();
		try {
			json.put("uid", payment.getUid());
			json.put("uname", payment.getUname());
			json.put("transactionReceipt", payment.getTransactionReceipt());
			json.put("transactionId", payment.getTransactionId());
			json.put("goodsId", payment.getGoodsId());
			json.put("goodsCount", payment.getGoodsCount());
			json.put("platformOrderID", payment.getPlatformOrderID());
			json.put("partnerOrderID", payment.getPartnerOrderID());
			json.put("price", payment.getPrice());
			json.put("currency", payment.getCurrency());
		} catch (JSONException e) {
			// A failed put is only logged, and the entry is still written with the fields added
			// before the failure.
			DebugLog.e("GlobalDataCacheForNeedSaveToDisk", e.getMessage());
		}
		SylatorSDK.getInstance.getApplication().getSharedPreferences(PAYMENT_PREFERENCES, Context.MODE_PRIVATE).edit()
				.putString(payment.getPlatformOrderID(), json.toString()).apply();
	}
}
