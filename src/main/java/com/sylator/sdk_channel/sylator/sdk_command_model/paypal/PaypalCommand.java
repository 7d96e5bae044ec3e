/*
 * Starts a PayPal payment in two steps. First it requests an order signature for the "paypal"
 * channel, using the partner order id, goods name, server id and extra parameters. On success it
 * stores the returned Sylator order id in the request bean and opens PaypalActivity with that
 * bean. The activity reports the final result back through its static paypalCommand field, which
 * this command sets to itself just before starting it. A failed signature request is forwarded as
 * this command's failure.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.paypal;

import android.content.Context;
import android.content.Intent;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.DebugLog;

public class PaypalCommand extends SDKCommand<SylatorPaypalRequestBean, SylatorNativePayRespondBean>{

	private Context mContext;
	
	private final String TAG = getClass().getSimpleName();
	

	@Override
	protected void execute() {
		DebugLog.i(TAG,"<----------------          开始执行 \"paypal充值操作\" 指令         --------------->");
		// Kept so the listener can start the activity after the asynchronous signature call
		// returns.
		this.mContext = context;
		
		//1.先获取订单签名
		SylatorGetOrderSignatureRequestBean mSylatorGetOrderSignatureRequestBean = new SylatorGetOrderSignatureRequestBean(
				"paypal", 
				requestBean.getPartenerOrderID(),
				requestBean.getGoodsName(), 
				requestBean.getServerID());
		mSylatorGetOrderSignatureRequestBean.setExtraParameters(requestBean.getExtraParameters());
		
		SylatorSDK.getInstance.requestCommand(context, mSylatorGetOrderSignatureRequestBean, getOrderCallBack);
		
		
	}
	
	/**
	 * Initialized when the command is constructed, so execute can already pass it as the callback.
	 */
	private IRespondBeanAsyncResponseListener<SylatorGetOrderSignatureRespondBean> getOrderCallBack = new IRespondBeanAsyncResponseListener<SylatorGetOrderSignatureRespondBean>(){

		@Override
		public void onFailure(SylatorErrorBean errorBean) {
			PaypalCommand.this.onSdkFailure(TAG, errorBean);
		}

		@Override
		public void onSuccess(SylatorGetOrderSignatureRespondBean respondBean) {
			
			Intent intent = new Intent();
			PaypalCommand.this.requestBean.setSylatorOrderID(respondBean.getSylatorOrderID());
			
			intent.setClass(SylatorSDK.getInstance.getApplication().getApplicationContext(), PaypalActivity.class);
			// Must be set before startActivity, because PaypalActivity may report a missing client
			// id as early as onCreate.
			PaypalActivity.paypalCommand = PaypalCommand.this;
			intent.putExtra("requestBean", PaypalCommand.this.requestBean);
			// NEW_TASK lets the start succeed when mContext is not an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent);
			
		}
		
	};
	
}
