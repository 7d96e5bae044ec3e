/*
 * Dialog where the player enters a MyCard serial number, PIN and telco, then charges against the
 * platform order obtained earlier. MycardCommand sets the static command and respondBean fields
 * before showing the dialog. Tapping the charge button sends the charge request. On success the
 * dialog posts a payment callback, reports a native-pay result to command and closes; a back press
 * reports a user cancel instead. Both paths clear command after reporting, so the waiting command
 * hears from this dialog at most once.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.mycard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.MyCardCharge.SylatorMyCardChargeRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.MyCardCharge.SylatorMyCardChargeRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListenerWithUIControl;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;
import com.sylator.toolutils.FastDoubleClickTest;
import com.sylator.toolutils.ToolsFunctionForThisProgect;

public class MycardPayActivity extends Dialog {
	/**
	 * Command waiting for the result; null once a result has been delivered.
	 */
	public static MycardCommand command;
	/**
	 * Signature reply holding the platform order ID, used by both the charge request and the
	 * payment callback.
	 */
	public static SylatorGetOrderSignatureRespondBean respondBean;
	private final String TAG = getClass().getSimpleName();
	private Context context;
	private SylatorMycardRequestBean requestBean;
	private Button payButton;
	private View.OnClickListener chargeClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(FastDoubleClickTest.isFastDoubleClick()){
				return;
			}
			String productId = SylatorSDK.getInstance.getSdkParams().getProductId();

			String userId = SylatorSDK.getInstance.getUserLoginInfo().getUid();
			String token = SylatorSDK.getInstance.getUserLoginInfo().getToken();
			// Serial and PIN are taken as typed, and the telco as the selected spinner item's
			// text; the order ID comes from the signature reply set before the dialog opened.
			String serialno = ((EditText) findViewById(R.id.mycard_serial_no)).getText().toString();
			String pincode = ((EditText) findViewById(R.id.mycard_pin_code)).getText().toString();
			String telcoCode = ((Spinner) findViewById(R.id.mycard_telco_code)).getSelectedItem().toString();
			String orderId = respondBean.getSylatorOrderID();
			
			SylatorMyCardChargeRequestBean bean = new SylatorMyCardChargeRequestBean(productId, userId, token, serialno, pincode, telcoCode, orderId);
			
			SylatorSDK.getInstance.requestCommand(context,bean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorMyCardChargeRespondBean>() {

				@Override
				public void onBegin() {
					// onBegin and onEnd bracket the request with the SDK's progress dialog.
					SylatorSDK.getInstance.showGameProgressDialog(context);
				}

				@Override
				public void onEnd() {
					SylatorSDK.getInstance.dismissGameProgressDialog();
				}

				@Override
				public void onFailure(SylatorErrorBean error) {
					// Codes above 90000 get an alert that stays until confirmed; any other code
					// gets a short toast. In both cases this dialog stays open for another try,
					// and command is not notified.
					if(error.getCode()>90000){
						new AlertDialog.Builder(context)
						.setTitle(R.string.alterDialogTitle)
						 .setMessage(error.getMsg())
						 .setPositiveButton(R.string.alterDialogConfirm,  null)
						 .show();
					}else{
						Toast.makeText(context, error.getMsg(), Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void onSuccess(SylatorMyCardChargeRespondBean t) {
					// A successful charge shows a completion toast and then confirms the reply's
					// transaction ID and amount.
					Toast.makeText(context, SylatorSDK.getInstance.getApplication().getResources().getString(R.string.toast_pay_completion), Toast.LENGTH_SHORT).show();
					sendConfirmToServer(t.getTransid(),t.getAmount());
				}
			});
		}
	};

	public MycardPayActivity(Context context, SylatorMycardRequestBean requestBean) {
		super(context);
		// Touches outside the dialog do not close it, so it closes through the back-key handler or
		// after a successful charge.
		this.setCanceledOnTouchOutside(false);
		this.context = context;
		this.requestBean = requestBean;
	}

	/**
	 * Posts the payment callback without a listener, then reports success to command at once. The
	 * report carries the platform and partner order IDs, the goods ID and the transaction ID as
	 * receipt. Clearing command afterwards stops any later report from this dialog.
	 */
	private void sendConfirmToServer(String transactionID,String amount) {
		String currency = ToolsFunctionForThisProgect.getMetaDataString("EAgame.vnpt.currency");
		SylatorPaymentCallBackRequestBean paymentCallBackRequestBean = new SylatorPaymentCallBackRequestBean(SylatorSDK.getInstance.getUserLoginInfo().getUid(), SylatorSDK.getInstance.getUserLoginInfo().getUname(),transactionID, transactionID,requestBean.getGoodsId(), "1", respondBean.getSylatorOrderID(), requestBean.getPartenerOrderID(), amount, currency);
		SylatorSDK.getInstance.requestCommand(context, paymentCallBackRequestBean);
		SylatorNativePayRespondBean bean = new SylatorNativePayRespondBean(requestBean.getGoodsId(), "1", paymentCallBackRequestBean.getPlatformOrderID(), paymentCallBackRequestBean.getPartnerOrderID(),transactionID);
		bean.setTransactionReceipt(transactionID);
		if (command!=null) {
			command.onSdkSuccess(bean);
			command = null;
		}
		this.dismiss();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The title feature has to be requested before setContentView; the transparent drawable
		// replaces the default window background behind the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		setContentView(R.layout.mycard_input_dialog);

		Spinner spinner = findViewById(R.id.mycard_telco_code);
		spinner.setSelection(6); // 默认选中

		payButton = findViewById(R.id.mycard_pin_charge);
		payButton.setOnClickListener(chargeClickListener);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event acts; repeats from a held key are ignored. It reports a user
		// cancel with code -101 unless command has already reported, then clears command and
		// closes.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			SylatorErrorBean error = new SylatorErrorBean(SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getCode(), SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getMessage());
			if (command != null) {
				command.onSdkFailure(TAG, error);
			}
			command = null;
			this.dismiss();
		}
		return false;
	}

}
