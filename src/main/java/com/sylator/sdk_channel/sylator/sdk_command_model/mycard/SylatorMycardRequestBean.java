/*
 * Serializable holder for what the game supplies to a MyCard payment. The three IDs set in the
 * constructor have no setters, so they stay fixed. Goods ID, currency, price and extra parameters
 * are set afterwards and stay null until then.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.mycard;

import java.io.Serializable;

public class SylatorMycardRequestBean implements Serializable{

	/**
	 * Fixed version ID so the serialized form stays compatible while these fields are unchanged.
	 */
	private static final long serialVersionUID = 44592737653096604L;
	
	
	private String partenerOrderID;// 游戏方订单ID
	private String goodsName;// 游戏内商品的名称
	private String serverID;// 商品所属的游戏服务器ID
	/**
	 * The pay dialog reads this for both the payment callback and the native-pay result; if it is
	 * never set, null is passed on.
	 */
	private String goodsId;// 游戏方商品id
	
	
	private String currency;// 币种
	private String price;// 价格
	private String extraParameters;// 游戏开发者自定义扩展字段
	
	
	public SylatorMycardRequestBean(String partenerOrderID, String goodsName,String serverID) {
		super();
		this.partenerOrderID = partenerOrderID;
		this.goodsName = goodsName;
		this.serverID = serverID;
	}

	public String getCurrency() {
		return currency;
	}

	public String getExtraParameters() {
		return extraParameters;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getPartenerOrderID() {
		return partenerOrderID;
	}

	public String getPrice() {
		return price;
	}

	public String getServerID() {
		return serverID;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setExtraParameters(String extraParameters) {
		this.extraParameters = extraParameters;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}


	public void setPrice(String price) {
		this.price = price;
	}

	@Override
	public String toString() {
		return "SylatorMycardRequestBean [partenerOrderID="
				+ partenerOrderID + ", goodsName=" + goodsName + ", serverID="
				+ serverID + ", goodsId=" + goodsId + ", currency=" + currency
				+ ", price=" + price + ", extraParameters=" + extraParameters
				+ "]";
	}
}
