/*
 * Sends a card-charge request straight to the network engine and relays the outcome to the
 * inherited command callbacks. A failure goes to onSdkFailure with this class's tag, and a success
 * passes the response bean to onSdkSuccess. The inherited requestBean must already hold the charge
 * request when execute runs.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.upayweb;

import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.UPayCardCharge.SylatorUPayCardChargeRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.UPayCardCharge.SylatorUPayCardChargeRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.SimpleNetworkEngineSingleton;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;

public class UPayChargeCommand
        extends
        SDKCommand<SylatorUPayCardChargeRequestBean, SylatorUPayCardChargeRespondBean> {
	/**
	 * Resolves to "UPayChargeCommand" at run time and labels failures reported from this command.
	 */
	private final String TAG = this.getClass().getSimpleName();

	@Override
	protected void execute() {
		// The plain listener has no begin or end hooks, so this command shows no progress dialog
		// while the request runs.
		SimpleNetworkEngineSingleton.getInstance
				.requestDomainBean(
						requestBean,
						new IRespondBeanAsyncResponseListener<SylatorUPayCardChargeRespondBean>() {
							@Override
							public void onFailure(SylatorErrorBean bean) {
								onSdkFailure(TAG, bean);
							}

							@Override
							public void onSuccess(
									SylatorUPayCardChargeRespondBean bean) {
								onSdkSuccess(bean);
							}
						});
	}

}
