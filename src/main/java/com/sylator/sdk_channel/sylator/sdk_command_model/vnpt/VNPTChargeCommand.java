/*
 * Sends a VNPT card-charge request through the network engine singleton and passes its outcome to
 * the SDKCommand result callbacks. It does nothing else: no logging, no UI, no change to the
 * request.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.vnpt;

import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge.SylatorVNPTCardChargeRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge.SylatorVNPTCardChargeRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.SimpleNetworkEngineSingleton;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;

public class VNPTChargeCommand extends SDKCommand<SylatorVNPTCardChargeRequestBean, SylatorVNPTCardChargeRespondBean> {

	private final String TAG = this.getClass().getSimpleName();

	/**
	 * Returns as soon as the request is queued, and the result arrives later through the listener.
	 * requestBean is the field inherited from SDKCommand.
	 */
	@Override
	protected void execute() {
		SimpleNetworkEngineSingleton.getInstance.requestDomainBean(requestBean, new IRespondBeanAsyncResponseListener<SylatorVNPTCardChargeRespondBean>() {

			@Override
			public void onFailure(SylatorErrorBean errorBean) {
				// TAG labels the failure with this class's simple name.
				onSdkFailure(TAG, errorBean);
			}

			@Override
			public void onSuccess(SylatorVNPTCardChargeRespondBean respondBean) {
				onSdkSuccess(respondBean);
			}
		});
	}

}
