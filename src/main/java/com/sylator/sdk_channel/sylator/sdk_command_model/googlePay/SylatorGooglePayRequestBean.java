/*
 * Serializable input for the Google Play payment command. The order id, item name and server id
 * come through the constructor; goods id, price and extra parameters come through setters. The
 * command needs goodsId for the purchase and price for the payment callback, so both must be set
 * before it runs.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.googlePay;

import java.io.Serializable;

/**
 * Google Play 充值请求参数
 */
public class SylatorGooglePayRequestBean implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes beans serialized earlier fail to
     * deserialize.
     */
    private static final long serialVersionUID = 44592737653096604L;
    private String partenerOrderID;
    private String goodsName;
    private String serverID;
    private String goodsId;
    private String price;
    /**
     * Passed unchanged to the order-signature request.
     */
    private String extraParameters;

    public SylatorGooglePayRequestBean(String partenerOrderID, String goodsName, String serverID) {
        super();
        this.partenerOrderID = partenerOrderID;
        this.goodsName = goodsName;
        this.serverID = serverID;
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

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return "SylatorGooglePayRequestBean [partenerOrderID=" + partenerOrderID + ", goodsName=" + goodsName
                + ", serverID=" + serverID + ", goodsId=" + goodsId + ", price=" + price
                + ", extraParameters=" + extraParameters + "]";
    }

}
