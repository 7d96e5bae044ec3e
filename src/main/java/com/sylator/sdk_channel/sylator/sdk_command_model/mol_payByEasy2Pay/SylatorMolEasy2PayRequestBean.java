/*
 * Serializable input for an Easy2Pay payment. The order id, item name and server id come through
 * the constructor; goods id, currency, price and extra parameters come through setters.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.mol_payByEasy2Pay;

import java.io.Serializable;

/**
 * MOL Easy2Pay 充值请求参数 (充值中心的 Easy2Pay 监听没有对应的按钮, 也没有执行它的指令)
 */
public class SylatorMolEasy2PayRequestBean implements Serializable {

    /**
     * Fixed version id for Java serialization of this bean.
     */
    private static final long serialVersionUID = 44592737653096604L;
    private String partenerOrderID;
    private String goodsName;
    private String serverID;
    private String goodsId;
    private String currency;
    private String price;
    private String extraParameters;

    public SylatorMolEasy2PayRequestBean(String partenerOrderID, String goodsName, String serverID) {
        super();
        this.partenerOrderID = partenerOrderID;
        this.goodsName = goodsName;
        this.serverID = serverID;
    }

    /**
     * Each setter replaces its field without checks.
     */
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

}
