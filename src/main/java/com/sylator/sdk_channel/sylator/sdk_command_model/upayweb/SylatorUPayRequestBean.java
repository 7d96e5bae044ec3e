/*
 * Holds the inputs for a UPay payment: the partner order ID, goods name and server ID are fixed by
 * the constructor, and goods ID, currency, price and extra parameters may be set later.
 * UPayCommand reads the first three and the extra parameters to build its order-signature request.
 * UPayPayActivity reads the goods ID and partner order ID when it reports a finished payment.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.upayweb;

import java.io.Serializable;

public class SylatorUPayRequestBean implements Serializable {

    private static final long serialVersionUID = 44592737653096604L;
    
    private String partenerOrderID;
    
    private String goodsName;
    
    private String serverID;
    
    //以下为非必传参数
    private String goodsId;
    
    private String currency;
    
    private String price;
    
    private String extraParameters;

    /**
     * The three required values have no setters, so they cannot change after construction; nothing
     * here checks them for null.
     */
    public SylatorUPayRequestBean(String partenerOrderID, String goodsName, String serverID) 
    {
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

    /**
     * Prints all seven fields, and any optional field that was never set appears as "null".
     */
    @Override
    public String toString() {
        return "SylatorUPayRequestBean [partenerOrderID=" + partenerOrderID
                + ", goodsName=" + goodsName + ", serverID=" + serverID
                + ", goodsId=" + goodsId + ", currency=" + currency
                + ", price=" + price + ", extraParameters=" + extraParameters
                + "]";
    }
    
    
}
