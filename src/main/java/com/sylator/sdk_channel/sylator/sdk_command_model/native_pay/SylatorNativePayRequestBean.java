/*
 * Order data a game hands to the recharge centre. Five values are fixed at construction and two
 * optional ones are set afterwards. All values are kept as strings and are only read back through
 * getters.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_pay;

import java.io.Serializable;

/**
 * 充值请求: 游戏的订单信息. 充值中心通过 Intent 收到它, 所以它是 Serializable.
 */
public class SylatorNativePayRequestBean implements Serializable {

	/**
	 * A fixed serial version id lets an instance serialized into an Intent be read back as the
	 * same class after the class is rebuilt.
	 */
	private static final long serialVersionUID = 44592737653096604L;

	private String account;// 游戏内的账号
	private String goodsName;// 游戏内商品的名称
	private String price;// 价格
	private String partenerOrderID;// 游戏方订单ID
	private String serverID;// 商品所属的游戏服务器ID
	private String goodsId;// 游戏方商品id
	private String extraParameters;// 游戏开发者自定义扩展字段

	/**
	 * goodsId and extraParameters are not taken here; they stay null until their setters run.
	 */
	public SylatorNativePayRequestBean(String account, String goodsName, String price, String partenerOrderID,
			String serverID) {
		super();
		this.account = account;
		this.goodsName = goodsName;
		this.price = price;
		this.partenerOrderID = partenerOrderID;
		this.serverID = serverID;
	}

	public String getAccount() {
		return account;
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

	public void setExtraParameters(String extraParameters) {
		this.extraParameters = extraParameters;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	@Override
	public String toString() {
		// Prints every field, including the two optional ones, which show as null while unset.
		return "SylatorNativePayRequestBean [account=" + account + ", goodsName=" + goodsName + ", price=" + price
				+ ", partenerOrderID=" + partenerOrderID + ", serverID=" + serverID + ", goodsId=" + goodsId
				+ ", extraParameters=" + extraParameters + "]";
	}
}
