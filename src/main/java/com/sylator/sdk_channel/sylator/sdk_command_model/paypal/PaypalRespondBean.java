/*
 * Holds the values parsed from a PayPal payment confirmation. These are the response type; the
 * payment's state, id, creation time and intent; and the client's platform, SDK version, product
 * name and environment. PaypalActivity builds it in its parser and reads only the id. That id
 * becomes the transaction id in both the payment callback and the native-pay result.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.paypal;

public class PaypalRespondBean {

	private String response_type;

	private String state;
	
	private String id;
	
	private String create_time;
	
	private String intent;
	
	private String platform;
	
	private String paypal_sdk_version;
	
	private String product_name;
	
	private String environment;

	/**
	 * All fields are set only here and have getters but no setters, so values do not change after
	 * construction. PaypalActivity passes empty strings for any field it could not read.
	 */
	public PaypalRespondBean(String response_type, 
			String state, 
			String id, 
			String create_time,
			String intent, 
			String platform, 
			String paypal_sdk_version, 
			String product_name,
			String environment) {
		super();
		this.response_type = response_type;
		this.state = state;
		this.id = id;
		this.create_time = create_time;
		this.intent = intent;
		this.platform = platform;
		this.paypal_sdk_version = paypal_sdk_version;
		this.product_name = product_name;
		this.environment = environment;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getEnvironment() {
		return environment;
	}

	public String getId() {
		return id;
	}

	public String getIntent() {
		return intent;
	}

	public String getPaypal_sdk_version() {
		return paypal_sdk_version;
	}

	public String getPlatform() {
		return platform;
	}

	public String getProduct_name() {
		return product_name;
	}

	public String getResponse_type() {
		return response_type;
	}

	public String getState() {
		return state;
	}

	@Override
	public String toString() {
		return "PaypalRespondBean [response_type=" + response_type + ", state="
				+ state + ", id=" + id + ", create_time=" + create_time
				+ ", intent=" + intent + ", platform=" + platform
				+ ", paypal_sdk_version=" + paypal_sdk_version
				+ ", product_name=" + product_name + ", environment="
				+ environment + "]";
	}

	
}
