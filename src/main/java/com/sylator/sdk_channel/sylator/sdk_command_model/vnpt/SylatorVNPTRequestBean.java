/*
 * Carries one VNPT payment request from the game: the partner order ID, goods name and server ID
 * are fixed at construction, and goods ID, currency, price and extra parameters are optional and
 * set later. VNPTCommand copies the order ID, goods name, server ID and extra parameters into an
 * order-signature request. VNPTPayActivity later reads the goods ID and partner order ID when it
 * confirms the payment.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.vnpt;

import java.io.Serializable;

public class SylatorVNPTRequestBean implements Serializable {
	private static final long serialVersionUID = 44592737653096604L;

	private String partenerOrderID;//渠道游戏的订单号
	private String goodsName;//渠道商品名称
	private String serverID;//渠道区服id
    private String goodsId;  //渠道商品ID
	private String currency;// 当前渠道充值使用的结算币种
	private String price;//可选字段
	private String extraParameters;//额外信息字段，默认为null

	/**
	 * Only the three fields needed for the order-signature request are required here; goodsId,
	 * currency, price and extraParameters stay null until their setters run.
	 */
	public SylatorVNPTRequestBean(String partenerOrderID, String goodsName, String serverID) {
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


	/**
	 * Unset fields appear as the text "null", because StringBuilder.append writes that for a null
	 * String.
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("SylatorUPayRequestBean [partenerOrderID=");
		builder.append(partenerOrderID);
		builder.append(", goodsName=");
		builder.append(goodsName);
		builder.append(", serverID=");
		builder.append(serverID);
		builder.append(", goodsId=");
		builder.append(goodsId);
		builder.append(", currency=");
		builder.append(currency);
		builder.append(", price=");
		builder.append(price);
		builder.append(", extraParameters=");
		builder.append(extraParameters);
		builder.append("]");
		return builder.toString();
	}

}
