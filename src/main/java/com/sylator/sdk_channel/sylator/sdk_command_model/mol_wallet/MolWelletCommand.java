/*
 * Runs a MOL wallet top-up as a platform SDK command, following the same path as the PIN command:
 * a signature request tagged "mol_wallet", then walletPay, then a result in onBack. The difference
 * is in the bundle sent to MOL. It carries the request's currency, the goods name as description,
 * and an amount in hundredths parsed from the price string. A price that cannot be parsed ends the
 * command through the same failure report as missing keys. Success sends a payment callback
 * request and then reports onSdkSuccess without waiting for a reply.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.mol_wallet;

import android.os.Bundle;
import android.text.TextUtils;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.mol_pin.MolDatabaseFieldsConstant;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;
import com.sylator.toolutils.DebugLog;
import com.sylator.toolutils.ToolsFunctionForThisProgect;
import com.mol.payment.MOLPayment;
import com.mol.payment.PaymentListener;

public class MolWelletCommand extends SDKCommand<SylatorMolWalletRequestBean, SylatorNativePayRespondBean> {

    /**
     * Log tag taken from the runtime class, so a subclass would log under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * MOLPayment PaymentListener 监听
     */
    private PaymentListener paymentListener = new PaymentListener() {

        @Override
        public void onBack(int action, Bundle outputBundle) {
            // The outputBundle.toString() in this log runs before the branches, so a null bundle
            // would throw here.
            DebugLog.i(TAG, "molPointsWalletPay PaymentListener onBack : action = " + action + ", outputBundle = "
                    + outputBundle.toString());
            // Only action 1 is handled; other actions reach default and the caller gets no result
            // from this listener.
            switch (action) {
                // MOL WALLET PAYMENT
                case 1:
                    // Transaction Success
                    if ("A10000"
                            .equals(outputBundle.getString(MolDatabaseFieldsConstant.respond.result.name()))) {
                        // "A10000" under the result key is the only string treated as success; it
                        // leads to the callback and onSdkSuccess.
                        DebugLog.i(TAG, "MOLConst.Action_WalletPay : A10000 支付成功.");

                        // 支付成功后返回支付结果
                        sendConfirmToServer(outputBundle);
                    }
                    // Transaction Cancel by user
                    else if ("A10002"
                            .equals(outputBundle.getString(MolDatabaseFieldsConstant.respond.result.name()))) {
                        // User cancellation maps to the SDK's own canceled code and message, so
                        // callers can tell it apart from MOL failures.
                        DebugLog.i(TAG, "MOLConst.Action_WalletPay : A10002 用户取消了支付");
                        SylatorErrorBean mErrorBean = new SylatorErrorBean(
                                SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getCode(),
                                SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getMessage());
                        onSdkFailure(TAG, mErrorBean);
                    }
                    // Not Success
                    else {
                        // A missing result also ends up here, since both equals checks are false
                        // for null; the error uses code -102 and MOL's resultInfo text.
                        DebugLog.i(TAG,
                                "MOLConst.Action_WalletPay : "
                                        + outputBundle.getString(MolDatabaseFieldsConstant.respond.result.name()));
                        SylatorErrorBean mErrorBean = new SylatorErrorBean(-102, outputBundle
                                .getString(MolDatabaseFieldsConstant.respond.resultInfo.name()));
                        onSdkFailure(TAG, mErrorBean);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 使用MOL支付。<br>
     * 
     * @param value
     */
    private void molPointsWalletPay(SylatorGetOrderSignatureRespondBean value) {

        // Debug mode selects both the sandbox keys and MOLPayment test mode from this one flag.
        boolean isDebug = SylatorSDK.getInstance.isDebugModel();

        // 调试模式下使用沙箱密钥和应用代码
        String SECRET_KEY = ToolsFunctionForThisProgect.getMetaDataString("EAgame.molSecretKey");
        String APPLICATION_CODE = ToolsFunctionForThisProgect.getMetaDataString("EAgame.molApplicationCode");

        if (isDebug) {
            SECRET_KEY = ToolsFunctionForThisProgect.getMetaDataString("EAgame.molSecretKey_sandbox");
            APPLICATION_CODE = ToolsFunctionForThisProgect.getMetaDataString("EAgame.molApplicationCode_sandbox");
        }
        /** SANDBOX or PRODUCTION - Define sandbox/production environment. */
        MOLPayment.setTestMode(isDebug);
        
        // Null only when walletPay is reached and returns normally; each other branch sets it
        // before the failure report.
        String alertMessage = null;
        // Check secret key error
        if (TextUtils.isEmpty(SECRET_KEY)) {
            alertMessage = "SECRET_KEY is null;"
                    + "Unable to find explicit meta-data “EAgame.molSecretKey”  have you declared this meta-data in your AndroidManifest.xml?";
        }
        // Check application code error
        else if (TextUtils.isEmpty(APPLICATION_CODE)) {
            // Reached only when the secret key is present, so when both are missing only the
            // secret key message is reported.
            alertMessage = "APPLICATION_CODE is null;"
                    + "Unable to find explicit meta-data “EAgame.molApplicationCode”  have you declared this meta-data in your AndroidManifest.xml?";

        } else {
            /** SECRET_KEY - Your secret key. */
            /** APPLICATION_CODE - Your application code. */
            MOLPayment mol = new MOLPayment(context, SECRET_KEY, APPLICATION_CODE);

            Bundle bundle = new Bundle();

            // The MOL reference is the platform order ID from the signature response.
            bundle.putString("referenceId", value.getSylatorOrderID());
            // Taken from the request bean here, while the payment callback uses the manifest
            // currency instead.
            bundle.putString("currencyCode", requestBean.getCurrency());

            bundle.putString("customerId", requestBean.getGoodsId());
            // Unlike the PIN command, the description is the caller's goods name rather than fixed
            // text.
            bundle.putString("description", requestBean.getGoodsName());

            try {
                // 金额以分为单位
                bundle.putLong("amount", Math.round(Float.parseFloat(requestBean.getPrice()) * 100));
                // A normal return defers the outcome to paymentListener, so the method returns
                // without reporting anything.
                mol.walletPay(context, bundle, paymentListener);
                return;
            } catch (Exception ex) {
                DebugLog.e(TAG, ex.getMessage());
                alertMessage = ex.getMessage();
            }
        }
        // Both setup failures and exceptions from parsing or walletPay are reported here with code
        // -1.
        DebugLog.e(TAG, "发起molPayByPin支付请求失败, 原因 = " + alertMessage);
        SylatorErrorBean mErrorBean = new SylatorErrorBean(-1,
                alertMessage);
        onSdkFailure(TAG, mErrorBean);
    }

    /**
     * 支付成功后发送支付回调请求并返回支付结果
     * 
     * @param outputBundle
     */
    private void sendConfirmToServer(Bundle outputBundle) {

        // Read from manifest meta-data, so it may differ from the currency the caller sent to MOL.
        String currency = ToolsFunctionForThisProgect.getMetaDataString("EAgame.mol.currency");
        // Every reference value reads the same "referenceId" bundle key, once base64-encoded. The
        // price string is passed through concatenation, so a null price is sent as "null".
        SylatorSDK.getInstance.requestCommand(context, new SylatorPaymentCallBackRequestBean(
                SylatorSDK.getInstance.getUserLoginInfo().getUid(), SylatorSDK.getInstance.getUserLoginInfo().getUname(),
                ToolsFunctionForThisProgect.base64encode(outputBundle.getString(MolDatabaseFieldsConstant.respond.referenceId.name())), outputBundle
                        .getString(MolDatabaseFieldsConstant.respond.referenceId.name()), requestBean.getGoodsId(), "1",
                outputBundle.getString("referenceId"), requestBean.getPartenerOrderID(), requestBean
                        .getPrice() + "", currency));
        // Called right after the callback request is issued, with no listener for its reply, so
        // success is reported whatever the server answers.
        onSdkSuccess(new SylatorNativePayRespondBean(requestBean.getGoodsId(), "1", outputBundle
                .getString("referenceId"), requestBean.getPartenerOrderID(), outputBundle
                .getString(MolDatabaseFieldsConstant.respond.referenceId.name())));

    }

    @Override
    protected void execute() {
        DebugLog.i(TAG, "<----------------          开始执行 \"mol_wallet充值操作\" 指令         --------------->");

        // "mol_wallet" selects the channel in the signature request; extra parameters are copied
        // on the next line.
        SylatorGetOrderSignatureRequestBean mSylatorGetOrderSignatureRequestBean = new SylatorGetOrderSignatureRequestBean(
                "mol_wallet", requestBean.getPartenerOrderID(), requestBean.getGoodsName(),
                requestBean.getServerID());
        mSylatorGetOrderSignatureRequestBean.setExtraParameters(requestBean.getExtraParameters());

        SylatorSDK.getInstance.requestCommand(context, mSylatorGetOrderSignatureRequestBean,
                new IRespondBeanAsyncResponseListener<SylatorGetOrderSignatureRespondBean>() {

                    @Override
                    public void onFailure(SylatorErrorBean errorBean) {
                        DebugLog.e(TAG, "获取平台订单ID失败, " + errorBean.toString());
                        // The platform's error is passed on as is, and walletPay is never started.
                        onSdkFailure(TAG, errorBean);
                    }

                    @Override
                    public void onSuccess(SylatorGetOrderSignatureRespondBean respondBean) {
                        DebugLog.i(TAG, "获取平台订单ID成功, " + respondBean.toString());
                        // Wallet payment starts only once the platform order ID is known, because
                        // it becomes the MOL reference.
                        molPointsWalletPay(respondBean);
                    }
                });
    }
}
