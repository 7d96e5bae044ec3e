/*
 * Sends a payment callback request through the network engine singleton and reports the outcome to
 * the SDK command framework. On failure the request bean is first handed to the disk-backed cache,
 * so the callback data is kept, and the error is then forwarded. On success the respond bean is
 * passed straight through.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.paymentCallBack;

import com.sylator.global_data_cache.GlobalDataCacheForNeedSaveToDisk;
import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.SimpleNetworkEngineSingleton;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.DebugLog;

public class PaymentCallBackCommand extends SDKCommand<SylatorPaymentCallBackRequestBean, SylatorPaymentCallBackRespondBean>{

	private final String TAG = getClass().getSimpleName();
	
	@Override
	protected void execute() {
		DebugLog.i(TAG,"<----------------          开始执行 \"充值成功回调\" 指令         --------------->");
		
		// requestBean is the command's inherited input. The listener runs when the asynchronous
		// request completes, not inside execute.
		SimpleNetworkEngineSingleton.getInstance.requestDomainBean(requestBean, 
				new IRespondBeanAsyncResponseListener<SylatorPaymentCallBackRespondBean>(){

					@Override
					public void onFailure(SylatorErrorBean errorBean) {
						//充值回调失败时,数据保存到硬盘
						GlobalDataCacheForNeedSaveToDisk.savePayment(requestBean);
						
						// Saving happens before onSdkFailure, so the payment is persisted even if
						// the failure handler throws.
						PaymentCallBackCommand.this.onSdkFailure(TAG, errorBean);
					}

					@Override
					public void onSuccess(SylatorPaymentCallBackRespondBean respondBean) {
						PaymentCallBackCommand.this.onSdkSuccess(respondBean);
					}
			
		});
	}
	
}
