/*
 * Runs a VNPT pin-card payment in two stages. It first asks for an order signature tagged "vnpt"
 * through SylatorSDK.requestCommand, and on failure it reports onSdkFailure at once. On success it
 * hands itself and the signature response to VNPTPayActivity through that class's static fields,
 * then shows the dialog. From then on the dialog reports this command's result: onSdkSuccess after
 * a confirmed card charge, or onSdkFailure when the user presses back.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.vnpt;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.DebugLog;

public class VNPTCommand extends SDKCommand<SylatorVNPTRequestBean, SylatorNativePayRespondBean> {

	private final String TAG = this.getClass().getSimpleName();
	
	/**
	 * The static fields must be set before the dialog is shown, because its click handler reads
	 * the platform order ID from respondBean. Because they are static, starting a second VNPT
	 * payment replaces the command and response of the first.
	 */
	private void vnptPayByPin(SylatorGetOrderSignatureRespondBean respondBean) {

		VNPTPayActivity.command = this;
		VNPTPayActivity.respondBean = respondBean;

		new VNPTPayActivity(context, requestBean).show();
	}

	@Override
	protected void execute() {
		DebugLog.i(TAG, "<----------------          开始执行 \"VNPT充值操作\" 指令         --------------->");

		// The signature request is built from the game's order ID, goods name and server ID. Extra
		// parameters are copied with a separate setter because this constructor does not take
		// them.
		SylatorGetOrderSignatureRequestBean mSylatorGetOrderSignatureRequestBean = new SylatorGetOrderSignatureRequestBean("vnpt", requestBean.getPartenerOrderID(), requestBean.getGoodsName(), requestBean.getServerID());
		mSylatorGetOrderSignatureRequestBean.setExtraParameters(requestBean.getExtraParameters());

		SylatorSDK.getInstance.requestCommand(context, mSylatorGetOrderSignatureRequestBean, new IRespondBeanAsyncResponseListener<SylatorGetOrderSignatureRespondBean>() {

			@Override
			public void onFailure(SylatorErrorBean errorBean) {
				DebugLog.e(TAG, "获取平台订单ID失败, " + errorBean.toString());

				onSdkFailure(TAG, errorBean);
			}

			@Override
			public void onSuccess(SylatorGetOrderSignatureRespondBean respondBean) {
				DebugLog.i(TAG, "获取平台订单ID成功, " + respondBean.toString());

				// This command's success is not reported here; it waits until the dialog confirms
				// the card charge.
				vnptPayByPin(respondBean);
			}
		});
	}

}
