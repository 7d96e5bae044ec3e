/*
 * Runs the first half of a UPay purchase. It asks the platform for an order signature on channel
 * "upay", using the order, goods and server values from the UPay request. If that fails, the
 * command fails at once. If it succeeds, the command opens UPayPayActivity with the signature
 * response. The dialog later finishes this command through its static command field, either with a
 * payment result or with a user cancel.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.upayweb;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.DebugLog;

public class UPayCommand extends
		SDKCommand<SylatorUPayRequestBean, SylatorNativePayRespondBean> {
	private final String TAG = this.getClass().getSimpleName();

	/**
	 * Publishes this command and the signature response through the dialog's static fields before
	 * show(), because the dialog's click and back-key handlers read them from there rather than
	 * from its constructor.
	 */
	private void upayPayByPin(SylatorGetOrderSignatureRespondBean respondBean) {
		UPayPayActivity.command = this;
		UPayPayActivity.respondBean = respondBean;
		new UPayPayActivity(context, requestBean).show();
	}

	@Override
	protected void execute() {
		DebugLog.i(TAG,
				"<----------------          开始执行 \"UPAY充值操作\" 指令         --------------->");

		// This local shadows the inherited requestBean, so every this.requestBean in this method
		// is the UPay input bean.
		SylatorGetOrderSignatureRequestBean requestBean = new SylatorGetOrderSignatureRequestBean(
				"upay", this.requestBean.getPartenerOrderID(),
				this.requestBean.getGoodsName(), this.requestBean.getServerID());

		// Only the extra parameters are copied; the optional goods ID, currency and price are not
		// sent with the signature request.
		requestBean.setExtraParameters(this.requestBean.getExtraParameters());

		SylatorSDK.getInstance.requestCommand(
				context,
				requestBean,
				new IRespondBeanAsyncResponseListener<SylatorGetOrderSignatureRespondBean>() {
					@Override
					public void onFailure(SylatorErrorBean bean) {
						DebugLog.e(TAG, "获取平台订单ID失败, " + bean.toString());
						onSdkFailure(TAG, bean);
					}

					@Override
					public void onSuccess(
							SylatorGetOrderSignatureRespondBean bean) {
						DebugLog.i(TAG, "获取平台订单ID成功, " + bean.toString());
						upayPayByPin(bean);
					}
				});

	}

}
