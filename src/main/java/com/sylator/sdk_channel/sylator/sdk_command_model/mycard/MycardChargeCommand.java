/*
 * Sends a MyCard charge request through the shared network engine and passes the outcome back
 * through the SDKCommand callbacks. A parsed respond bean goes to onSdkSuccess, and an error bean
 * goes to onSdkFailure tagged with this class's simple name. The request bean is the one the base
 * command already holds.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.mycard;

import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.MyCardCharge.SylatorMyCardChargeRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.MyCardCharge.SylatorMyCardChargeRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.SimpleNetworkEngineSingleton;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;

public class MycardChargeCommand extends SDKCommand<SylatorMyCardChargeRequestBean, SylatorMyCardChargeRespondBean> {

	/**
	 * Tag sent with every failure so the report names this command.
	 */
	private final String TAG = getClass().getSimpleName();

	
	//网络请求方法
	@Override
	protected void execute() {
		SimpleNetworkEngineSingleton.getInstance.requestDomainBean(requestBean, new IRespondBeanAsyncResponseListener<SylatorMyCardChargeRespondBean>() {

			@Override
			public void onFailure(SylatorErrorBean error) {
				onSdkFailure(TAG, error);
			}

			@Override
			public void onSuccess(SylatorMyCardChargeRespondBean t) {
				onSdkSuccess(t);
			}
		});
	}
	
}
