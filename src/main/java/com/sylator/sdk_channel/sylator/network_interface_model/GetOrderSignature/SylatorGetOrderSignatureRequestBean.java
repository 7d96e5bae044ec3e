package com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature;

/**
 * 获取订单信息接口的请求bean
 *
 */
public final class SylatorGetOrderSignatureRequestBean {
	/*
	 * (必须)联运参数：渠道号
	 */
	private String channel = null;

	/*
	 * (将要获取订单的请求bean) 联运参数：cp订单号
	 */
	private String partenerOrderID = null;

	/*
	 * (将要获取订单的请求bean) 联运参数：商品名，即商品信息
	 */
	private String goodsName = null;

	/*
	 * (将要获取订单的请求bean) 联运参数：服务器id
	 */
	private String serverID = null;

	/*
	 * (根据个性化需求允许被设置)联运参数：保留拓展字段，只限此次订单使用
	 */
	private String extraParameters = null;

	/**
	 * 获取订单的请求bean的构造函数
	 * 
	 * @param channel
	 *            （必须）联运参数：渠道号
	 * @param partenerOrderID
	 *            （必须）联运参数：cp订单号
	 * @param goodsName
	 *            （必须）联运参数：商品名，即商品信息
	 * @param serverID
	 *            （必须）联运参数：服务器id
	 */
	public SylatorGetOrderSignatureRequestBean(String channel, String partenerOrderID, String goodsName,
			String serverID) {
		// The constructor stores the four values unchecked. Null or empty channel, order id, goods
		// name or server id is rejected only later, when the bean is turned into request
		// parameters.
		super();
		this.channel = channel;
		this.partenerOrderID = partenerOrderID;
		this.goodsName = goodsName;
		this.serverID = serverID;
	}

	/**
	 * @return the channel
	 */
	public String getChannel() {
		return channel;
	}

	/**
	 * @return the extraParameters
	 */
	public String getExtraParameters() {
		return extraParameters;
	}

	/**
	 * @return the goodsName
	 */
	public String getGoodsName() {
		return goodsName;
	}

	/**
	 * @return the partenerOrderID
	 */
	public String getPartenerOrderID() {
		return partenerOrderID;
	}

	/**
	 * @return the serverID
	 */
	public String getServerID() {
		return serverID;
	}

	/**
	 * 联运参数：（根据个性化需求允许被设置）保留拓展字段，只限此次订单使用.
	 * 
	 * @param extraParameters
	 *            the extraParameters to set
	 */
	public void setExtraParameters(String extraParameters) {
		// extraParameters stays null unless set here. Null or an empty string leaves the key out
		// of the request map entirely.
		this.extraParameters = extraParameters;
	}

	@Override
	public String toString() {
		return "SylatorGetOrderSignatureRequestBean [channel=" + channel + ", partenerOrderID=" + partenerOrderID
				+ ", goodsName=" + goodsName + ", serverID=" + serverID + ", extraParameters=" + extraParameters + "]";
	}

}
