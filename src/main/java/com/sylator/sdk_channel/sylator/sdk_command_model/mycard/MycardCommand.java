/*
 * Starts a MyCard PIN payment in two stages. First, execute asks the platform for an order
 * signature built from the caller's partner order ID, goods name, server ID and extra parameters.
 * On success it stores this command and the signature reply in MycardPayActivity's static fields
 * and shows that dialog, which later reports the final result through this command. If the
 * signature request fails, the failure is reported directly.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.mycard;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.DebugLog;

public class MycardCommand extends SDKCommand<SylatorMycardRequestBean, SylatorNativePayRespondBean> {

	private final String TAG = getClass().getSimpleName();
	
	/**
	 * Both static fields must be set before show(), because the dialog's charge button and its
	 * success and back-key paths read them.
	 */
	private void payByPin(SylatorGetOrderSignatureRespondBean t){
		MycardPayActivity.command = this;
		MycardPayActivity.respondBean = t;
		new MycardPayActivity(context,requestBean).show();
	}
	
	//网络请求方法
	@Override
	protected void execute() {
		
		DebugLog.i(TAG, "<----------------          "+"开始执行 \"MyCard充值操作\" 指令         --------------->");
		//获取平台订单,密钥
		SylatorGetOrderSignatureRequestBean bean = new SylatorGetOrderSignatureRequestBean("mycard", requestBean.getPartenerOrderID(), requestBean.getGoodsName(), requestBean.getServerID());
		bean.setExtraParameters(requestBean.getExtraParameters());
		SylatorSDK.getInstance.requestCommand(context,bean, new IRespondBeanAsyncResponseListener<SylatorGetOrderSignatureRespondBean>() {

			@Override
			public void onFailure(SylatorErrorBean error) {
				DebugLog.e(TAG, "获取平台订单ID失败, "+ error.toString());
				onSdkFailure(TAG,error);
			}

			@Override
			public void onSuccess(SylatorGetOrderSignatureRespondBean t) {
				DebugLog.i(TAG, "获取平台订单ID成功, "+ t.toString());
				
				// execute never calls onSdkSuccess itself; the result arrives later from the
				// dialog.
				payByPin(t);
				
			}
		});
		
	}
	
	
	
	
}
