/*
 * Pays for an item through Google Play in three chained steps. It fetches an order signature from
 * the platform, runs the Google Play purchase with the returned platform order id, then reports
 * the purchase to the platform's payment callback. Each step starts only from the previous step's
 * success callback, and any failure ends the command through onSdkFailure. A login must already be
 * stored in the SDK, because the last step reads uid and uname from it.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.googlePay;

import com.android.vending.billing.GooglePlayBilling;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.DebugLog;

/**
 * requestBean and context come from SDKCommand; success is reported as a native-pay respond bean
 * built in the last step.
 */
public class GooglePayCommand extends SDKCommand<SylatorGooglePayRequestBean, SylatorNativePayRespondBean> {

	private final String TAG = getClass().getSimpleName();

	@Override
	protected void execute() {
		DebugLog.i(TAG, "<----------------          开始执行 \"Google Play充值操作\" 指令         --------------->");

		//1.先获取订单签名
		SylatorGetOrderSignatureRequestBean mSylatorGetOrderSignatureRequestBean = new SylatorGetOrderSignatureRequestBean(
				"google", requestBean.getPartenerOrderID(), requestBean.getGoodsName(), requestBean.getServerID());
		// Extra parameters are passed to the signature request unchanged.
		mSylatorGetOrderSignatureRequestBean.setExtraParameters(requestBean.getExtraParameters());

		SylatorSDK.getInstance.requestCommand(context, mSylatorGetOrderSignatureRequestBean,
				new IRespondBeanAsyncResponseListener<SylatorGetOrderSignatureRespondBean>() {

					@Override
					public void onFailure(SylatorErrorBean errorBean) {
						DebugLog.e(TAG, "获取平台订单ID失败, " + errorBean.toString());
						onSdkFailure(TAG, errorBean);
					}

					@Override
					public void onSuccess(SylatorGetOrderSignatureRespondBean respondBean) {
						DebugLog.i(TAG, "获取平台订单ID成功, " + respondBean.toString());
						// The platform order id from the signature answer ties the store purchase
						// to the later callback, which receives it again.
						googlePlayPay(respondBean.getSylatorOrderID());
					}
				});
	}

	/**
	 * 2.在 Google Play 购买商品
	 */
	private void googlePlayPay(final String platformOrderID) {
		// goodsId must be set on the request bean before the command runs, because its constructor
		// leaves it null.
		GooglePlayBilling.purchase(context, requestBean.getGoodsId(), platformOrderID, new GooglePlayBilling.PurchaseListener() {

			@Override
			public void onPurchased(String purchaseId, String purchaseToken, String priceCurrencyCode) {
				sendConfirmToServer(platformOrderID, purchaseId, purchaseToken, priceCurrencyCode);
			}

			@Override
			public void onPurchaseFailed(int responseCode, String message) {
				DebugLog.e(TAG, "Google Play 购买失败, responseCode = " + responseCode + ", " + message);
				// A store failure is reported with code -102 and the billing message; responseCode
				// only goes to the log.
				onSdkFailure(TAG, new SylatorErrorBean(-102, message));
			}
		});
	}

	/**
	 * 3.购买成功后把结果传给平台服务器, 服务器确认后返回支付结果
	 */
	private void sendConfirmToServer(final String platformOrderID, final String purchaseId, final String purchaseToken, String currency) {
		// Precondition: a login must have been stored earlier, by the login dialog or the Facebook
		// command, because uid and uname are read from it.
		SylatorLoginRespondBean user = SylatorSDK.getInstance.getUserLoginInfo();
		// The quantity is fixed at "1". The purchase token becomes the receipt and the purchase id
		// the transaction id. Currency comes from the purchase callback and price from the request
		// bean.
		SylatorPaymentCallBackRequestBean mPayment = new SylatorPaymentCallBackRequestBean(user.getUid(), user.getUname(),
				purchaseToken, purchaseId, requestBean.getGoodsId(), "1", platformOrderID,
				requestBean.getPartenerOrderID(), requestBean.getPrice(), currency);

		SylatorSDK.getInstance.requestCommand(context, mPayment, new IRespondBeanAsyncResponseListener<SylatorPaymentCallBackRespondBean>() {

			@Override
			public void onFailure(SylatorErrorBean errorBean) {
				onSdkFailure(TAG, errorBean);
			}

			@Override
			public void onSuccess(SylatorPaymentCallBackRespondBean respondBean) {
				// The result is built from values this command already holds; the server's respond
				// bean is not read. The purchase token is also set as the transaction receipt.
				SylatorNativePayRespondBean mNativePayRespondBean = new SylatorNativePayRespondBean(requestBean.getGoodsId(), "1",
						platformOrderID, requestBean.getPartenerOrderID(), purchaseId);
				mNativePayRespondBean.setTransactionReceipt(purchaseToken);
				onSdkSuccess(mNativePayRespondBean);
			}
		});
	}
}
