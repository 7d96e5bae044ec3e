/*
 * Runs the SDK's unified payment command. If the recharge center is enabled, it first asks the
 * server for the payment method. Method "11" opens RechargeActivity with the request bean. Any
 * other method rebuilds the request as a Google Pay command and runs it. If the method lookup
 * fails, it falls back to the recharge center. Results come back through onSdkSuccess and
 * onSdkFailure, which manage the shared isRechargeCenterShowing flag, and success also reports the
 * payment through tracePayment.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_pay;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.GetPaymentMethod.SylatorGetPaymentMethodRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.GetPaymentMethod.SylatorGetPaymentMethodRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.googlePay.SylatorGooglePayRequestBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.DebugLog;

public class NativePayCommand extends SDKCommand<SylatorNativePayRequestBean, SylatorNativePayRespondBean>
{
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Static, so it is shared by every pay command. showCenter sets it when it opens the recharge
     * center, and while true refuses to open it again. It is cleared on every success, and on the
     * failure of the command that opened the center; a refused command's failure leaves it set.
     */
    private static boolean isRechargeCenterShowing = false;



    @Override
    protected void execute()
    {
        DebugLog.i(TAG, "<----------------          开始执行 \"激活SDK提供的统一充值界面\" 指令         --------------->");

        // When the recharge center is switched off, the command fails at once with code -1 and
        // makes no network call.
        if(SylatorSDK.getInstance.isShowRechargeCenter())
        {
            // 获取平台充值方式
            SylatorGetPaymentMethodRequestBean requestBean = new SylatorGetPaymentMethodRequestBean(SylatorSDK.getInstance.getSdkParams().getProductId());
            // The listener gets this command so its callbacks can read requestBean and context and
            // report the final result.
            SylatorSDK.getInstance.requestCommand(context, requestBean, new SylatorGetPaymentMethodListener(this));
        }else
        {
            onSdkFailure(TAG, new SylatorErrorBean(-1, "Now Payment is closed"));
        }
    }


    @Override
    public void onSdkFailure(String tag, SylatorErrorBean errorBean)
    {
        // The base failure handling runs first. The flag is reset only when this object is the one
        // showCenter handed to RechargeActivity.
        super.onSdkFailure(tag, errorBean);
        if(RechargeActivity.nativePayCommand == this)
        {
            isRechargeCenterShowing = false;
        }
    }

    @Override
    public void onSdkSuccess(SylatorNativePayRespondBean respondBean)
    {
        super.onSdkSuccess(respondBean);
        // Success from either path clears the flag, including a Google Pay run that never opened
        // the center.
        isRechargeCenterShowing = false;
        // 上报支付完成
        SylatorSDK.getInstance.tracePayment(respondBean);
    }

    /**
     * As an inner class, it reads the outer static flag and TAG directly. nativePayCommand is the
     * same object as the enclosing instance.
     */
    class SylatorGetPaymentMethodListener implements IRespondBeanAsyncResponseListener<SylatorGetPaymentMethodRespondBean>
    {
        private NativePayCommand nativePayCommand;

        public SylatorGetPaymentMethodListener(NativePayCommand nativePayCommand)
        {
            this.nativePayCommand = nativePayCommand;
        }

        private void justGooglePlay()
        {
            SylatorNativePayRequestBean nativePayRequestBean = nativePayCommand.requestBean;

            // The order id, goods name and server id go through the constructor. Goods id, extra
            // parameters and price are copied by the setters below.
            SylatorGooglePayRequestBean googlePayRequestBean = new SylatorGooglePayRequestBean(nativePayRequestBean.getPartenerOrderID(), nativePayRequestBean.getGoodsName(), nativePayRequestBean.getServerID());

            googlePayRequestBean.setGoodsId(nativePayRequestBean.getGoodsId());
            googlePayRequestBean.setExtraParameters(nativePayRequestBean.getExtraParameters());
            googlePayRequestBean.setPrice(nativePayRequestBean.getPrice());
            // 执行充值
            SylatorSDK.getInstance.requestCommand(nativePayCommand.context, googlePayRequestBean, new IRespondBeanAsyncResponseListener<SylatorNativePayRespondBean>() {
                @Override
                public void onFailure(SylatorErrorBean errorBean)
                {
                    // Only the message is kept. The Google Pay error code is replaced by -1.
                    nativePayCommand.onSdkFailure(TAG, new SylatorErrorBean(-1, errorBean.getMsg()));
                }

                @Override
                public void onSuccess(SylatorNativePayRespondBean respondBean)
                {
                    // Shows the pay-completion toast before handing the result to onSdkSuccess.
                    Toast.makeText(SylatorSDK.getInstance.getApplication().getApplicationContext(),SylatorSDK.getInstance.getApplication().getApplicationContext().getResources().getString(R.string.toast_pay_completion), Toast.LENGTH_SHORT).show();
                    nativePayCommand.onSdkSuccess(respondBean);
                }
            });
        }

        /**
         * Returns null after starting RechargeActivity, or else the message that the caller turns
         * into a failure. Checks run in order: already showing, then account, goodsName, price and
         * serverID. Each missing field appends its name to the missing-parameter text. For
         * example, an empty price gives that text followed by "price".
         */
        private String showCenter()
        {
            // 显示充值中心
            String toastString = null;

            if(isRechargeCenterShowing)
            {
                toastString = nativePayCommand.context.getResources().getString(R.string.framework_tips_recharge_error);
            }else
            {
                SylatorNativePayRequestBean requestBean = nativePayCommand.requestBean;
                if(TextUtils.isEmpty(requestBean.getAccount()))
                {
                    toastString = nativePayCommand.context.getResources().getString(R.string.toast_key_parameters_missing)+"account";
                }else if(TextUtils.isEmpty(requestBean.getGoodsName()))
                {
                    toastString = nativePayCommand.context.getResources().getString(R.string.toast_key_parameters_missing)+"goodsName";
                }else if(TextUtils.isEmpty(requestBean.getPrice()))
                {
                    toastString = nativePayCommand.context.getResources().getString(R.string.toast_key_parameters_missing)+"price";
                }else if(TextUtils.isEmpty(requestBean.getServerID()))
                {
                    toastString = nativePayCommand.context.getResources().getString(R.string.toast_key_parameters_missing)+"serverID";
                }else
                {
                    // 准备启动充值界面
                    Intent intent = new Intent();
                    intent.setClass(SylatorSDK.getInstance.getApplication(), RechargeActivity.class);
                    // The command is stored in RechargeActivity's static field and the flag is set
                    // before the activity starts. onSdkFailure uses that field to decide whether
                    // to clear the flag.
                    RechargeActivity.nativePayCommand = nativePayCommand;
                    isRechargeCenterShowing = true;
                    // The bean travels as an intent extra, so it must be Serializable or
                    // Parcelable for putExtra to accept it.
                    intent.putExtra("requestBean", nativePayCommand.requestBean);
                    // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    nativePayCommand.context.startActivity(intent);
                }
            }
            return toastString;
        }

        @Override
        public void onFailure(SylatorErrorBean errorBean)
        {
            // 获取充值类型失败，假定当前充值类型为充值中心显示的充值方式
            DebugLog.e(TAG, "获取平台充值方式失败, " + errorBean.toString());

            // A failed method lookup is treated as if the server had chosen the recharge center.
            String toastString = showCenter();
            if(toastString != null)
            {
                nativePayCommand.onSdkFailure(TAG, new SylatorErrorBean(-1, toastString));
            }
        }

        @Override
        public void onSuccess(SylatorGetPaymentMethodRespondBean respondBean)
        {
            //充值类型:充值中心(11), 其他为谷歌直接充值
            DebugLog.i(TAG, "获取平台充值方式, " + respondBean.toString());

            // Exact string comparison: only "11" opens the center. Any other value, such as "12"
            // or "", goes to Google Pay.
            if(respondBean.getMethod().equals("11"))
            {
                // 显示充值中心
                String toastString = showCenter();
                if(toastString != null)
                {
                    nativePayCommand.onSdkFailure(TAG, new SylatorErrorBean(-1, toastString));
                }
            }else
            {
                // 执行谷歌直接充值指令
                justGooglePlay();
            }
        }
    }

}
