/*
 * Shows a dialog that takes a UPay card PIN and telco, charges it against the platform order
 * obtained earlier, and reports the outcome to the waiting UPayCommand. UPayCommand sets the
 * static command and respondBean fields before calling show(), and the handlers here read both. On
 * a successful charge, the dialog sends a payment callback to the server and completes the command
 * with a native-pay result. The back key instead fails the command as user-canceled. Either way
 * the dialog clears the static command and dismisses itself, so the command is finished at most
 * once.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.upayweb;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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
import com.sylator.sdk_channel.sylator.network_interface_model.UPayCardCharge.SylatorUPayCardChargeRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.UPayCardCharge.SylatorUPayCardChargeRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListenerWithUIControl;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;
import com.sylator.toolutils.FastDoubleClickTest;

public class UPayPayActivity extends Dialog {

    /**
     * The command waiting for a result. It is set to null once it has been completed, which stops
     * a later path from reporting again.
     */
    public static UPayCommand command;

    /**
     * The order-signature response; its Sylator order ID is sent in both the charge request and
     * the payment callback.
     */
    public static SylatorGetOrderSignatureRespondBean respondBean;

    private final String TAG = this.getClass().getSimpleName();

    /**
     * 当前activity
     */
    private Context context;

    private Button payButton;

    private SylatorUPayRequestBean requestBean;

    /**
     * Touches outside the dialog do not close it, so the back key is the only cancel path and that
     * path always notifies the command.
     */
    public UPayPayActivity(Context context, SylatorUPayRequestBean requestBean)
    {
        super(context);
        setCanceledOnTouchOutside(false);
        this.context = context;
        this.requestBean = requestBean;
    }

    private View.OnClickListener chargeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view)
        {
            // Drops taps that FastDoubleClickTest counts as a fast repeat, so a double tap does
            // not send two charge requests.
            if (!FastDoubleClickTest.isFastDoubleClick()) {
                String productId = SylatorSDK.getInstance.getSdkParams()
                        .getProductId();
                String uid = SylatorSDK.getInstance.getUserLoginInfo()
                        .getUid();
                String token = SylatorSDK.getInstance.getUserLoginInfo()
                        .getToken();
                // The PIN is sent as typed, even when the field is empty.
                String pin = ((EditText) findViewById(R.id.upay_serial_no))
                        .getText().toString();
                String telcoCode = ((Spinner) findViewById(R.id.upay_telco_code))
                        .getSelectedItem().toString();
                String sylatorOrderID = UPayPayActivity.respondBean
                        .getSylatorOrderID();

                // The constructor takes the product, user ID, token, PIN, telco and order ID in
                // that order, all as strings.
                SylatorUPayCardChargeRequestBean sylatorUPayCardChargeRequestBean = new SylatorUPayCardChargeRequestBean(
                        productId, uid, token, pin, telcoCode, sylatorOrderID);

                // The UI-control listener shows the game progress dialog in onBegin and removes it
                // in onEnd around the request.
                SylatorSDK.getInstance
                        .requestCommand(
                                context,
                                sylatorUPayCardChargeRequestBean,
                                new IRespondBeanAsyncResponseListenerWithUIControl<SylatorUPayCardChargeRespondBean>() {
                                    @Override
                                    public void onFailure(
                                            SylatorErrorBean bean) {
                                        // Codes above 90000 get a modal alert, and all others get
                                        // a short toast; for example, 90001 shows an alert while
                                        // 90000 shows a toast. In both cases the dialog stays open
                                        // so the user can try another PIN.
                                        if (bean.getCode() > 90000) {
                                            AlertDialog.Builder dialog = new AlertDialog.Builder(
                                                    context)
                                                    .setTitle(
                                                            R.string.alterDialogTitle)
                                                    .setMessage(bean.getMsg())
                                                    .setPositiveButton(
                                                            R.string.alterDialogConfirm,
                                                            null);
                                            dialog.show();
                                        } else {
                                            Toast.makeText(context,
                                                    bean.getMsg(),
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onSuccess(
                                            SylatorUPayCardChargeRespondBean bean) {
                                        // Shows the completion toast first, then hands the
                                        // charge's transaction ID and amount to
                                        // sendConfirmToServer, which closes the dialog.
                                        Toast.makeText(
                                                UPayPayActivity.this.context,
                                                SylatorSDK.getInstance
                                                        .getApplication()
                                                        .getResources()
                                                        .getString(
                                                                R.string.toast_pay_completion),
                                                Toast.LENGTH_SHORT).show();
                                        sendConfirmToServer(bean.getTransid(),
                                                bean.getAmount());
                                    }

                                    @Override
                                    public void onBegin() {
                                        SylatorSDK.getInstance
                                                .showGameProgressDialog(context);
                                    }

                                    @Override
                                    public void onEnd() {
                                        SylatorSDK.getInstance
                                                .dismissGameProgressDialog();
                                    }
                                });
            }
        }
    };

    /**
     * Sends the payment callback to the server. It fills both transaction fields and the receipt
     * with the same transId, and fixes quantity at "1" and currency at "USD". The callback bean
     * supplies the platform and partner order IDs for the result bean.
     */
    private void sendConfirmToServer(String transId, String price)
    {
        SylatorPaymentCallBackRequestBean sylatorPaymentCallBackRequestBean = new SylatorPaymentCallBackRequestBean(
                SylatorSDK.getInstance.getUserLoginInfo().getUid(),
                SylatorSDK.getInstance.getUserLoginInfo().getUname(),
                transId,
                transId,
                requestBean.getGoodsId(),
                "1",
                UPayPayActivity.respondBean.getSylatorOrderID(),
                requestBean.getPartenerOrderID(),
                price, 
                "USD");
        // No listener is passed, so nothing here waits for or acts on the callback's outcome; the
        // command is completed straight after.
        SylatorSDK.getInstance.requestCommand(context, sylatorPaymentCallBackRequestBean);
        // The platform and partner order IDs come from the callback bean just built, so they match
        // what was sent to the server.
        SylatorNativePayRespondBean sylatorNativePayRespondBean = new SylatorNativePayRespondBean(
                requestBean.getGoodsId(),
                "1",
                sylatorPaymentCallBackRequestBean.getPlatformOrderID(),
                sylatorPaymentCallBackRequestBean.getPartnerOrderID(),
                transId);

        sylatorNativePayRespondBean.setTransactionReceipt(transId);

        // Completes the command only if it has not already been completed or cancelled, then
        // clears it so no other path can report a second result.
        if (UPayPayActivity.command != null) {
            UPayPayActivity.command
                    .onSdkSuccess(sylatorNativePayRespondBean);
            UPayPayActivity.command = null;
        }

        // Dismisses the dialog even when no command was pending.
        UPayPayActivity.this.dismiss();

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Android requires requestWindowFeature before setContentView, so this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the dialog layout draw its own frame instead of the
        // default dialog background.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.upay_input_dialog);
        payButton = findViewById(R.id.upay_pin_charge);
        payButton.setOnClickListener(chargeClickListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // A repeat count of zero limits this to the first event of a press, so holding the key
        // does not cancel twice.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            SylatorErrorBean errorBean = new SylatorErrorBean(
                    SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getCode(),
                    SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error
                            .getMessage());
            // Fails the pending command, if it has not reported yet, with user-canceled code -101
            // and clears it before closing.
            if (UPayPayActivity.command != null) {
                UPayPayActivity.command.onSdkFailure(TAG, errorBean);
            }
            // Clears the command even when it was already null, so a later success cannot complete
            // a cancelled command.
            UPayPayActivity.command = null;
            UPayPayActivity.this.dismiss();
        }
        // Returns false, which reports the key as not consumed, and does not call the superclass
        // handler.
        return false;
    }
}
