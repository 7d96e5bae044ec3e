/*
 * Immutable holder for the single productId that GetPaymentMethodParseNetRequestDomainBeanToDD
 * validates and sends. Nothing is checked when the bean is built.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetPaymentMethod;

/**
 * 获取平台充值方式的请求bean
 */
public final class SylatorGetPaymentMethodRequestBean {

	/*
	 * 商品编号
	 */
	private final String productId;

	public SylatorGetPaymentMethodRequestBean(String productId) {
		this.productId = productId;
	}

	public String getProductId() {
		return productId;
	}

	@Override
	public String toString() {
		return "SylatorGetPaymentMethodRequestBean [productId=" + productId + "]";
	}

}
