/*
 * Dialog where the user enters a VNPT card serial number and pin and picks a telco, then charges
 * the card against the platform order ID. On a successful charge it sends a payment callback to
 * the server, builds a SylatorNativePayRespondBean and reports it to the waiting VNPTCommand. The
 * static command and respondBean are set by VNPTCommand before show(). command is reported through
 * once, then cleared, on either success or a back-key cancel, so later events report nothing.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.vnpt;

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
import com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge.SylatorVNPTCardChargeRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge.SylatorVNPTCardChargeRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListenerWithUIControl;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;
import com.sylator.toolutils.FastDoubleClickTest;
import com.sylator.toolutils.ToolsFunctionForThisProgect;

public class VNPTPayActivity extends Dialog {
	private final String TAG = this.getClass().getSimpleName();
	
	private Context context;
	private SylatorVNPTRequestBean requestBean;
	/**
	 * The pending command. It is reset to null once its result is reported.
	 */
	public static VNPTCommand command;
	/**
	 * Order-signature response from VNPTCommand. Its platform order ID goes into both the charge
	 * request and the payment callback.
	 */
	public static SylatorGetOrderSignatureRespondBean respondBean;

	private Button payButton;

	public VNPTPayActivity(Context context, SylatorVNPTRequestBean requestBean) {
		super(context);
		// Touches outside the dialog do not close it. The back key and a confirmed charge are the
		// two exits that report a result.
		setCanceledOnTouchOutside(false);
		this.context = context;
		this.requestBean = requestBean;
	}

	private View.OnClickListener chargeClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Returns early when FastDoubleClickTest reports a fast double click, so the repeated
			// tap sends no second charge request.
			if (FastDoubleClickTest.isFastDoubleClick()) {
				return;
			}

			// Product ID and user credentials are read from the SDK when the button is tapped, not
			// when the dialog is created.
			String productId = SylatorSDK.getInstance.getSdkParams().getProductId();
			String uid = SylatorSDK.getInstance.getUserLoginInfo().getUid();
			String token = SylatorSDK.getInstance.getUserLoginInfo().getToken();
			
			EditText vnptSerialNoEdit = findViewById(R.id.vnpt_serial_no);
			String serialNo = vnptSerialNoEdit.getText().toString();
			
			EditText vnptPinCodeEdit = findViewById(R.id.vnpt_pin_code);
			String pinCode = vnptPinCodeEdit.getText().toString();

			Spinner vnptTelcoCodeSpinner = findViewById(R.id.vnpt_telco_code);
			String telcoCode = vnptTelcoCodeSpinner.getSelectedItem().toString();

			// This reads the static respondBean, so VNPTCommand must have set it before the user
			// taps pay.
			String sylatorOrderID = respondBean.getSylatorOrderID();

			SylatorVNPTCardChargeRequestBean mSylatorVNPTCardChargeRequestBean = new SylatorVNPTCardChargeRequestBean(productId, uid, token, serialNo, pinCode, telcoCode, sylatorOrderID);

			SylatorSDK.getInstance.requestCommand(context, mSylatorVNPTCardChargeRequestBean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorVNPTCardChargeRespondBean>() {

				// onBegin and onEnd show and hide the SDK progress dialog around the charge
				// request.
				@Override
				public void onBegin() {
					SylatorSDK.getInstance.showGameProgressDialog(context);
				}

				@Override
				public void onEnd() {
					SylatorSDK.getInstance.dismissGameProgressDialog();
				}

				@Override
				public void onFailure(SylatorErrorBean errorBean) {
					// Codes above 90000 get a modal alert that the user must confirm, and all
					// others get a short toast. For example, 90001 shows an alert and 90000 shows
					// a toast. In both cases this dialog stays open and command is not reported,
					// so the user can retry.
					if (errorBean.getCode() > 90000) {
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						builder.setTitle(R.string.alterDialogTitle);
						builder.setMessage(errorBean.getMsg());
						builder.setPositiveButton(R.string.alterDialogConfirm, null);
						builder.show();
					} else {
						Toast.makeText(context, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void onSuccess(SylatorVNPTCardChargeRespondBean respondBean) {
					Toast.makeText(context, SylatorSDK.getInstance.getApplication().getResources().getString(R.string.toast_pay_completion), Toast.LENGTH_SHORT).show();

					sendConfirmToServer(respondBean.getTransid(), respondBean.getAmount());
				}
			});

		}
	};

	/**
	 * Sends the payment callback to the server and builds the result for the game. The transaction
	 * ID fills both ID slots, and the quantity is always "1". Currency comes from the
	 * "EAgame.vnpt.currency" meta-data.
	 */
	private void sendConfirmToServer(String transId, String amount) {
		// The currency is taken from app meta-data, not from requestBean's currency field.
		String vnptCurrency = ToolsFunctionForThisProgect.getMetaDataString("EAgame.vnpt.currency");

		// The static respondBean supplies the platform order ID here, because this method sits
		// outside the listener.
		SylatorPaymentCallBackRequestBean paymentCallBackRequestBean = new SylatorPaymentCallBackRequestBean(
				SylatorSDK.getInstance.getUserLoginInfo().getUid(), 
				SylatorSDK.getInstance.getUserLoginInfo().getUname(), 
				transId, 
				transId, 
				requestBean.getGoodsId(), 
				"1", 
				respondBean.getSylatorOrderID(), 
				requestBean.getPartenerOrderID(), 
				amount, 
				vnptCurrency);
		// No listener is passed. The game result below is built and reported without waiting for
		// this callback request.
		SylatorSDK.getInstance.requestCommand(context, paymentCallBackRequestBean);

		// The platform and partner order IDs are read back from the callback bean, so they match
		// what was sent to the server.
		SylatorNativePayRespondBean nativePayRespondBean = new SylatorNativePayRespondBean(
				requestBean.getGoodsId(), 
				"1", 
				paymentCallBackRequestBean.getPlatformOrderID(), 
				paymentCallBackRequestBean.getPartnerOrderID(), 
				transId);

		nativePayRespondBean.setTransactionReceipt(transId);

		// The null check and reset make sure the command gets at most one result, even if this
		// dialog and the back key both fire.
		if (command != null) {
			command.onSdkSuccess(nativePayRespondBean);
			command = null;
		}
		dismiss();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android rejects it. The
		// transparent background leaves only the layout's own drawing visible.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		this.setContentView(R.layout.vnpt_input_dialog);
		payButton = findViewById(R.id.vnpt_pin_charge);
		payButton.setOnClickListener(chargeClickListener);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 means holding the back key reports the cancel only once, with code
		// -101, unless command has already reported.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			// The cancel is reported as the SDK's user-canceled error code and message.
			SylatorErrorBean errorBean = new SylatorErrorBean(SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getCode(), SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getMessage());
			if (command != null) {
				command.onSdkFailure(TAG, errorBean);
			}
			// command is cleared and the dialog dismissed even when nothing was reported, so any
			// later back press does nothing.
			command = null;
			dismiss();
		}
		return false;
	}
}
