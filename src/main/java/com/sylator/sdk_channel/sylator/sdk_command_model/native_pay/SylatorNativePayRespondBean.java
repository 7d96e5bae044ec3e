/*
 * Result of a successful recharge, built from five values plus an optional receipt. It is turned
 * into a JSON object whose keys match the field names.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_pay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值结果: 每一个充值渠道成功时都应答它
 */
public class SylatorNativePayRespondBean {

	private String goodsId;// 游戏方商品id
	private String goodsCount;// 商品数量
	private String platformOrderID;// 平台订单ID
	private String partnerOrderID;// 游戏方订单ID
	private String transactionId;// 渠道的交易号
	private String transactionReceipt;// 渠道的交易凭证

	public SylatorNativePayRespondBean(String goodsId, String goodsCount, String platformOrderID, String partnerOrderID,
			String transactionId) {
		super();
		this.goodsId = goodsId;
		this.goodsCount = goodsCount;
		this.platformOrderID = platformOrderID;
		this.partnerOrderID = partnerOrderID;
		this.transactionId = transactionId;
	}

	public void setTransactionReceipt(String transactionReceipt) {
		this.transactionReceipt = transactionReceipt;
	}

	/**
	 * JSONObject.put with a null value removes the key, so an unset receipt, or any other null
	 * field, is left out rather than written as null.
	 */
	public JSONObject toJSONObject() {
		JSONObject json = new JSONObject();
		try {
			json.put("goodsId", goodsId);
			json.put("goodsCount", goodsCount);
			json.put("platformOrderID", platformOrderID);
			json.put("partnerOrderID", partnerOrderID);
			json.put("transactionId", transactionId);
			json.put("transactionReceipt", transactionReceipt);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	public String toString() {
		// Builds a fresh JSON object on each call, so the text always reflects the receipt as it
		// is now.
		return "SylatorNativePayRespondBean " + toJSONObject();
	}
}
