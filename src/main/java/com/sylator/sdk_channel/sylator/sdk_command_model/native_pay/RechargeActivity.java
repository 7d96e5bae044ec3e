/*
 * Shows a full-screen payment picker for one order and sends that order through whichever channel
 * the user taps. onCreate reads the order bean from the launching intent, fills the account, goods
 * and price labels, and hides the channel buttons whose switches are read as false through
 * ToolsFunctionForThisProgect. Each channel listener copies the order fields into that channel's
 * request bean and passes it to SylatorSDK.requestCommand. While a request runs, the button panel
 * is disabled and dimmed; a success reports to the static nativePayCommand and closes the screen,
 * and a failure only shows a toast. MOL PIN and MOL wallet first need the phone state permission
 * and tap themselves again once it is granted, while Back asks for confirmation and then reports a
 * cancel to nativePayCommand.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_pay;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.sdk_command_model.googlePay.SylatorGooglePayRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.mol_payByEasy2Pay.SylatorMolEasy2PayRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.mol_pin.SylatorMolPinRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.mol_wallet.SylatorMolWalletRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.mycard.SylatorMycardRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.paypal.SylatorPaypalRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.upayweb.SylatorUPayRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.vnpt.SylatorVNPTRequestBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListenerWithUIControl;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.FastDoubleClickTest;
import com.sylator.toolutils.ToolsFunctionForThisProgect;

import java.util.Locale;

/**
 * Implements the permission result callback so that the answer to the phone state request made in
 * askPermission comes back to onRequestPermissionsResult on this activity.
 */
public class RechargeActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Holds the simple class name of the running instance; quit passes it to onSdkFailure to name
     * where the cancel came from.
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * The order being paid, taken from the launching intent in onCreate. Every channel listener
     * copies its partner order ID, goods name and ID, server ID, price and extra parameters from
     * here, so it must be set before any button can be tapped.
     */
    private SylatorNativePayRequestBean sylatorNativePayRequestBean = null;

    private TextView rechargeCenterAccountTextView, rechargecenterGoodsNameTextView;
    private TextView rechargeCenterAmountsPayableTextView;

    private Button paypalButton, molPinButton, molWalletButton, googlePlayButton, vnptpayButton, upayButton, mycardButton;
    /**
     * Receives the outcome: onSdkSuccess from any channel's success callback, and onSdkFailure
     * from quit. It is static and is never assigned in this class, so it must be set before the
     * activity is started, or a success or confirmed quit throws on the null reference.
     */
    public static NativePayCommand nativePayCommand;

    /**
     * Container of the channel buttons. Its enabled state doubles as a busy flag: onBegin clears
     * it, onEnd sets it again, and each onClick tests it first. Disabling a ViewGroup does not
     * disable its children, so the explicit check is what actually blocks taps during a request.
     */
    private LinearLayout payPanelLayout;

    /**
     * Channel visibility switches, true by default. They are static, so a value read in one
     * onCreate carries over to later instances in the same process; a switch whose key is absent
     * keeps whatever value it already holds.
     */
    public static boolean isShowGooglePay = true;
    public static boolean isShowMolPay = true;
    public static boolean isShowPaypal = true;
    public static boolean isShowVNPT = true;
    public static boolean isShowUPAY = true;
    public static boolean isShowMycard = true;


    @Override
    protected void onCreate(Bundle savedStates) {
        super.onCreate(savedStates);
        // Runs before setContentView so that the layout and the strings inflated below resolve
        // against the chosen locale.
        this.setLocale();
        // The full-screen flag and the no-title feature are both applied before setContentView,
        // because requestWindowFeature throws once content has been set.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The findViewById calls below assume these IDs exist in recharge_layout; a missing ID
        // returns null, and the setter that follows throws.
        setContentView(R.layout.recharge_layout);
        payPanelLayout = this.findViewById(R.id.pay_panel_Layout);

        // The launcher must put a SylatorNativePayRequestBean under the key "requestBean"; the
        // labels below dereference it without a null check.
        sylatorNativePayRequestBean = (SylatorNativePayRequestBean) this.getIntent().getSerializableExtra("requestBean");

        rechargeCenterAccountTextView = this.findViewById(R.id.recharge_center_account_textView);
        // The header labels show the order bean's account, goods name and price text exactly as
        // given, with no formatting.
        rechargeCenterAccountTextView.setText(sylatorNativePayRequestBean.getAccount());
        rechargecenterGoodsNameTextView = this.findViewById(R.id.recharge_center_goods_name_textView);
        rechargecenterGoodsNameTextView.setText(sylatorNativePayRequestBean.getGoodsName());
        rechargeCenterAmountsPayableTextView = this.findViewById(R.id.recharge_center_amounts_payable_textView);
        rechargeCenterAmountsPayableTextView.setText(sylatorNativePayRequestBean.getPrice());

        // Each switch is overwritten only when its key exists. For example, with isShowMol absent,
        // the MOL buttons follow the static default or whatever an earlier instance read.
        if (ToolsFunctionForThisProgect.containsKey("Sylator.payChannel.isShowGoogle")) {
            isShowGooglePay = ToolsFunctionForThisProgect.getMetaDataBoolean("Sylator.payChannel.isShowGoogle");
        }

        if (ToolsFunctionForThisProgect.containsKey("Sylator.payChannel.isShowMol")) {
            isShowMolPay = ToolsFunctionForThisProgect.getMetaDataBoolean("Sylator.payChannel.isShowMol");
        }

        if (ToolsFunctionForThisProgect.containsKey("Sylator.payChannel.isShowPaypal")) {
            isShowPaypal = ToolsFunctionForThisProgect.getMetaDataBoolean("Sylator.payChannel.isShowPaypal");
        }

        if (ToolsFunctionForThisProgect.containsKey("Sylator.payChannel.isShowVNPT")) {
            isShowVNPT = ToolsFunctionForThisProgect.getMetaDataBoolean("Sylator.payChannel.isShowVNPT");
        }

        if (ToolsFunctionForThisProgect.containsKey("Sylator.payChannel.isShowUPAY")) {
            isShowUPAY = ToolsFunctionForThisProgect.getMetaDataBoolean("Sylator.payChannel.isShowUPAY");
        }

        if (ToolsFunctionForThisProgect.containsKey("Sylator.payChannel.isShowMyCard")) {
            isShowMycard = ToolsFunctionForThisProgect.getMetaDataBoolean("Sylator.payChannel.isShowMyCard");
        }

        // Listeners are attached to every button, hidden or not. Hiding uses GONE, so the
        // remaining buttons close up and take no space in the layout.
        paypalButton = this.findViewById(R.id.paypal_Button);
        paypalButton.setOnClickListener(payPalClickListener);
        if (!isShowPaypal) {
            paypalButton.setVisibility(View.GONE);
        }

        molPinButton = this.findViewById(R.id.mol_pin_Button);
        molPinButton.setOnClickListener(molPinClickListener);

        molWalletButton = this.findViewById(R.id.mol_wallet_Button);
        molWalletButton.setOnClickListener(molWalletClickListener);

        // One switch governs both MOL buttons and their mol_line view together.
        if (!isShowMolPay) {
            molPinButton.setVisibility(View.GONE);
            molWalletButton.setVisibility(View.GONE);
            this.findViewById(R.id.mol_line).setVisibility(View.GONE);
        }

        // For Google Play and PayPal, only the button itself is hidden; VNPT, UPay and MyCard
        // below also hide a separate line view.
        googlePlayButton = this.findViewById(R.id.google_play_Button);
        googlePlayButton.setOnClickListener(googleClickListener);
        if (!isShowGooglePay) {
            googlePlayButton.setVisibility(View.GONE);
        }

        vnptpayButton = this.findViewById(R.id.vnpt_pay_Button);
        vnptpayButton.setOnClickListener(VNPTClickListener);
        if (!isShowVNPT) {
            vnptpayButton.setVisibility(View.GONE);
            this.findViewById(R.id.vnpt_line).setVisibility(View.GONE);
        }

        upayButton = this.findViewById(R.id.UPay_Button);
        upayButton.setOnClickListener(UPAYClickListener);
        if (!isShowUPAY) {
            upayButton.setVisibility(View.GONE);
            this.findViewById(R.id.upay_line).setVisibility(View.GONE);
        }

        mycardButton = this.findViewById(R.id.Mycard_Button);
        mycardButton.setOnClickListener(MycardClickListener);
        if (!isShowMycard) {
            mycardButton.setVisibility(View.GONE);
            this.findViewById(R.id.mycard_line).setVisibility(View.GONE);
        }
    }

    /**
     * PayPal: the currency comes from the EAgame.paypal.currency configuration string, and the
     * price is passed on as the order bean gives it.
     */
    private View.OnClickListener payPalClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Drops rapid repeat taps, and taps while the panel is disabled for a running request,
            // so the same order cannot get two payment requests.
            if (payPanelLayout.isEnabled() && !FastDoubleClickTest.isFastDoubleClick()) {
                SylatorPaypalRequestBean requestBean = new SylatorPaypalRequestBean(sylatorNativePayRequestBean.getPartenerOrderID(),
                        sylatorNativePayRequestBean.getGoodsName(), sylatorNativePayRequestBean.getServerID());
                requestBean.setGoodsId(sylatorNativePayRequestBean.getGoodsId());
                // The currency key is read at tap time, not in onCreate, so each request carries
                // whatever the key holds at that moment.
                requestBean.setCurrency(ToolsFunctionForThisProgect.getMetaDataString("EAgame.paypal.currency"));
                requestBean.setPrice(sylatorNativePayRequestBean.getPrice());
                requestBean.setExtraParameters(sylatorNativePayRequestBean.getExtraParameters());

                // The callback below is repeated for every channel. onBegin disables the panel and
                // dims it to 50% alpha, and onEnd restores it. onFailure toasts the error text and
                // leaves the screen open for another try. onSuccess toasts completion, reports to
                // nativePayCommand and finishes.
                SylatorSDK.getInstance.requestCommand(RechargeActivity.this, requestBean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorNativePayRespondBean>() {
                    @Override
                    public void onBegin() {
                        payPanelLayout.setEnabled(false);
                        payPanelLayout.setAlpha(0.5f);
                    }

                    @Override
                    public void onEnd() {
                        payPanelLayout.setEnabled(true);
                        payPanelLayout.setAlpha(1.0f);
                    }

                    @Override
                    public void onFailure(SylatorErrorBean errorBean) {
                        // The activity stays open after a failure; once onEnd runs, the panel is
                        // enabled again, so the user can pick the same channel or another one.
                        Toast.makeText(RechargeActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(SylatorNativePayRespondBean respondBean) {
                        Toast.makeText(RechargeActivity.this, RechargeActivity.this.getResources().getString(R.string.toast_pay_completion), Toast.LENGTH_SHORT).show();
                        // The respond bean is handed to nativePayCommand before finish is called,
                        // so the caller gets the result for this order while the screen closes.
                        nativePayCommand.onSdkSuccess(respondBean);
                        RechargeActivity.this.finish();
                    }
                });
            }
        }
    };

    /**
     * MOL PIN: nothing is sent until askPermission(110) passes. On a first tap without the
     * permission, the method returns with no request, and onRequestPermissionsResult taps this
     * button again once the permission is granted. This channel sets no currency.
     */
    private View.OnClickListener molPinClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (payPanelLayout.isEnabled() && !FastDoubleClickTest.isFastDoubleClick()) {
                // Code 110 must match the case in onRequestPermissionsResult that re-clicks
                // molPinButton; changing one without the other loses the automatic retry.
                if (askPermission(110)) {
                    SylatorMolPinRequestBean requestBean = new SylatorMolPinRequestBean(sylatorNativePayRequestBean.getPartenerOrderID(),
                            sylatorNativePayRequestBean.getGoodsName(), sylatorNativePayRequestBean.getServerID());
                    requestBean.setGoodsId(sylatorNativePayRequestBean.getGoodsId());
                    requestBean.setExtraParameters(sylatorNativePayRequestBean.getExtraParameters());
                    requestBean.setPrice(sylatorNativePayRequestBean.getPrice());

                    SylatorSDK.getInstance.requestCommand(RechargeActivity.this, requestBean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorNativePayRespondBean>() {
                        @Override
                        public void onBegin() {
                            payPanelLayout.setEnabled(false);
                            payPanelLayout.setAlpha(0.5f);
                        }

                        @Override
                        public void onEnd() {
                            payPanelLayout.setEnabled(true);
                            payPanelLayout.setAlpha(1.0f);
                        }

                        @Override
                        public void onFailure(SylatorErrorBean errorBean) {
                            Toast.makeText(RechargeActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(SylatorNativePayRespondBean respondBean) {
                            Toast.makeText(RechargeActivity.this, RechargeActivity.this.getResources().getString(R.string.toast_pay_completion), Toast.LENGTH_SHORT).show();
                            nativePayCommand.onSdkSuccess(respondBean);
                            RechargeActivity.this.finish();
                        }
                    });
                }
            }
        }
    };

    /**
     * MOL wallet: the same permission gate with code 111, which maps back to molWalletButton; the
     * currency comes from EAgame.mol.currency.
     */
    private View.OnClickListener molWalletClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (payPanelLayout.isEnabled() && !FastDoubleClickTest.isFastDoubleClick()) {
                // Code 111 pairs with the case in onRequestPermissionsResult that performs a click
                // on molWalletButton.
                if (askPermission(111)) {
                    SylatorMolWalletRequestBean requestBean = new SylatorMolWalletRequestBean(sylatorNativePayRequestBean.getPartenerOrderID(),
                            sylatorNativePayRequestBean.getGoodsName(), sylatorNativePayRequestBean.getServerID());
                    requestBean.setGoodsId(sylatorNativePayRequestBean.getGoodsId());
                    requestBean.setCurrency(ToolsFunctionForThisProgect.getMetaDataString("EAgame.mol.currency"));
                    requestBean.setPrice(sylatorNativePayRequestBean.getPrice());
                    requestBean.setExtraParameters(sylatorNativePayRequestBean.getExtraParameters());

                    SylatorSDK.getInstance.requestCommand(RechargeActivity.this, requestBean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorNativePayRespondBean>() {
                        @Override
                        public void onBegin() {
                            payPanelLayout.setEnabled(false);
                            payPanelLayout.setAlpha(0.5f);
                        }

                        @Override
                        public void onEnd() {
                            payPanelLayout.setEnabled(true);
                            payPanelLayout.setAlpha(1.0f);
                        }

                        @Override
                        public void onFailure(SylatorErrorBean errorBean) {
                            Toast.makeText(RechargeActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(SylatorNativePayRespondBean respondBean) {
                            Toast.makeText(RechargeActivity.this, RechargeActivity.this.getResources().getString(R.string.toast_pay_completion), Toast.LENGTH_SHORT).show();
                            nativePayCommand.onSdkSuccess(respondBean);
                            RechargeActivity.this.finish();
                        }
                    });
                }
            }
        }
    };

    /**
     * VNPT: the currency comes from EAgame.vnpt.currency, and no permission check precedes the
     * request.
     */
    private View.OnClickListener VNPTClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (payPanelLayout.isEnabled() && !FastDoubleClickTest.isFastDoubleClick()) {
                SylatorVNPTRequestBean requestBean = new SylatorVNPTRequestBean(sylatorNativePayRequestBean.getPartenerOrderID(),
                        sylatorNativePayRequestBean.getGoodsName(), sylatorNativePayRequestBean.getServerID());
                requestBean.setGoodsId(sylatorNativePayRequestBean.getGoodsId());
                requestBean.setCurrency(ToolsFunctionForThisProgect.getMetaDataString("EAgame.vnpt.currency"));
                requestBean.setPrice(sylatorNativePayRequestBean.getPrice());
                requestBean.setExtraParameters(sylatorNativePayRequestBean.getExtraParameters());

                SylatorSDK.getInstance.requestCommand(RechargeActivity.this, requestBean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorNativePayRespondBean>() {
                    @Override
                    public void onBegin() {
                        payPanelLayout.setEnabled(false);
                        payPanelLayout.setAlpha(0.5f);
                    }

                    @Override
                    public void onEnd() {
                        payPanelLayout.setEnabled(true);
                        payPanelLayout.setAlpha(1.0f);
                    }

                    @Override
                    public void onFailure(SylatorErrorBean errorBean) {
                        Toast.makeText(RechargeActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(SylatorNativePayRespondBean respondBean) {
                        Toast.makeText(RechargeActivity.this, RechargeActivity.this.getResources().getString(R.string.toast_pay_completion), Toast.LENGTH_SHORT).show();
                        nativePayCommand.onSdkSuccess(respondBean);
                        RechargeActivity.this.finish();
                    }
                });
            }
        }
    };

    /**
     * UPay: the currency is the fixed string "USD" and is not read from configuration, while the
     * price still comes from the order bean.
     */
    private View.OnClickListener UPAYClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (payPanelLayout.isEnabled() && !FastDoubleClickTest.isFastDoubleClick()) {
                SylatorUPayRequestBean requestBean = new SylatorUPayRequestBean(sylatorNativePayRequestBean.getPartenerOrderID(),
                        sylatorNativePayRequestBean.getGoodsName(), sylatorNativePayRequestBean.getServerID());
                requestBean.setGoodsId(sylatorNativePayRequestBean.getGoodsId());
				requestBean.setCurrency("USD");
                requestBean.setPrice(sylatorNativePayRequestBean.getPrice());
                requestBean.setExtraParameters(sylatorNativePayRequestBean.getExtraParameters());

                SylatorSDK.getInstance.requestCommand(RechargeActivity.this, requestBean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorNativePayRespondBean>() {
                    @Override
                    public void onBegin() {
                        payPanelLayout.setEnabled(false);
                        payPanelLayout.setAlpha(0.5f);
                    }

                    @Override
                    public void onEnd() {
                        payPanelLayout.setEnabled(true);
                        payPanelLayout.setAlpha(1.0f);
                    }

                    @Override
                    public void onFailure(SylatorErrorBean errorBean) {
                        Toast.makeText(RechargeActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(SylatorNativePayRespondBean respondBean) {
                        Toast.makeText(RechargeActivity.this, RechargeActivity.this.getResources().getString(R.string.toast_pay_completion), Toast.LENGTH_SHORT).show();
                        nativePayCommand.onSdkSuccess(respondBean);
                        RechargeActivity.this.finish();
                    }
                });
            }
        }
    };

    /**
     * MyCard: built the same way as UPay, with the currency fixed to "USD".
     */
    private View.OnClickListener MycardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (payPanelLayout.isEnabled() && !FastDoubleClickTest.isFastDoubleClick()) {
                SylatorMycardRequestBean requestBean = new SylatorMycardRequestBean(sylatorNativePayRequestBean.getPartenerOrderID(),
                        sylatorNativePayRequestBean.getGoodsName(), sylatorNativePayRequestBean.getServerID());
                requestBean.setGoodsId(sylatorNativePayRequestBean.getGoodsId());
				requestBean.setCurrency("USD");
                requestBean.setPrice(sylatorNativePayRequestBean.getPrice());
                requestBean.setExtraParameters(sylatorNativePayRequestBean.getExtraParameters());

                SylatorSDK.getInstance.requestCommand(RechargeActivity.this, requestBean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorNativePayRespondBean>() {
                    @Override
                    public void onBegin() {
                        payPanelLayout.setEnabled(false);
                        payPanelLayout.setAlpha(0.5f);
                    }

                    @Override
                    public void onEnd() {
                        payPanelLayout.setEnabled(true);
                        payPanelLayout.setAlpha(1.0f);
                    }

                    @Override
                    public void onFailure(SylatorErrorBean errorBean) {
                        Toast.makeText(RechargeActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(SylatorNativePayRespondBean respondBean) {
                        Toast.makeText(RechargeActivity.this, RechargeActivity.this.getResources().getString(R.string.toast_pay_completion), Toast.LENGTH_SHORT).show();
                        nativePayCommand.onSdkSuccess(respondBean);
                        RechargeActivity.this.finish();
                    }
                });
            }
        }
    };

    /**
     * MOL Easy2Pay: shares the EAgame.mol.currency key with the MOL wallet, but sends its request
     * without the permission gate.
     */
    private View.OnClickListener molEasy2payClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (payPanelLayout.isEnabled() && !FastDoubleClickTest.isFastDoubleClick()) {
                SylatorMolEasy2PayRequestBean requestBean = new SylatorMolEasy2PayRequestBean(sylatorNativePayRequestBean.getPartenerOrderID(),
                        sylatorNativePayRequestBean.getGoodsName(), sylatorNativePayRequestBean.getServerID());
                requestBean.setGoodsId(sylatorNativePayRequestBean.getGoodsId());
                requestBean.setCurrency(ToolsFunctionForThisProgect.getMetaDataString("EAgame.mol.currency"));
                requestBean.setPrice(sylatorNativePayRequestBean.getPrice());
                requestBean.setExtraParameters(sylatorNativePayRequestBean.getExtraParameters());

                SylatorSDK.getInstance.requestCommand(RechargeActivity.this, requestBean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorNativePayRespondBean>() {
                    @Override
                    public void onBegin() {
                        payPanelLayout.setEnabled(false);
                        payPanelLayout.setAlpha(0.5f);
                    }

                    @Override
                    public void onEnd() {
                        payPanelLayout.setEnabled(true);
                        payPanelLayout.setAlpha(1.0f);
                    }

                    @Override
                    public void onFailure(SylatorErrorBean errorBean) {
                        Toast.makeText(RechargeActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(SylatorNativePayRespondBean respondBean) {
                        Toast.makeText(RechargeActivity.this, RechargeActivity.this.getResources().getString(R.string.toast_pay_completion), Toast.LENGTH_SHORT).show();
                        nativePayCommand.onSdkSuccess(respondBean);
                        RechargeActivity.this.finish();
                    }
                });
            }
        }
    };

    /**
     * Google Play: like MOL PIN it sets no currency, but unlike MOL PIN it sends its request
     * without a permission check.
     */
    private View.OnClickListener googleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (payPanelLayout.isEnabled() && !FastDoubleClickTest.isFastDoubleClick()) {
                SylatorGooglePayRequestBean requestBean = new SylatorGooglePayRequestBean(sylatorNativePayRequestBean.getPartenerOrderID(),
                        sylatorNativePayRequestBean.getGoodsName(), sylatorNativePayRequestBean.getServerID());
                requestBean.setGoodsId(sylatorNativePayRequestBean.getGoodsId());
                requestBean.setExtraParameters(sylatorNativePayRequestBean.getExtraParameters());
                requestBean.setPrice(sylatorNativePayRequestBean.getPrice());

                SylatorSDK.getInstance.requestCommand(RechargeActivity.this, requestBean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorNativePayRespondBean>() {
                    @Override
                    public void onBegin() {
                        payPanelLayout.setEnabled(false);
                        payPanelLayout.setAlpha(0.5f);
                    }

                    @Override
                    public void onEnd() {
                        payPanelLayout.setEnabled(true);
                        payPanelLayout.setAlpha(1.0f);
                    }

                    @Override
                    public void onFailure(SylatorErrorBean errorBean) {
                        Toast.makeText(RechargeActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(SylatorNativePayRespondBean respondBean) {
                        Toast.makeText(RechargeActivity.this, RechargeActivity.this.getResources().getString(R.string.toast_pay_completion), Toast.LENGTH_SHORT).show();
                        nativePayCommand.onSdkSuccess(respondBean);
                        RechargeActivity.this.finish();
                    }
                });
            }
        }
    };

    /**
     * Returns true when the phone state permission is already held, or on API levels below 23,
     * where runtime grants do not apply. Otherwise it returns false and asks for the permission
     * with the given request code, showing a notice too when the platform reports no rationale.
     */
    private boolean askPermission(int requestCode) {
        // Starts true so that below API 23 the whole check is skipped and the caller proceeds at
        // once.
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Denied permissions are joined with "@" and split again for the request
            String permissionDeniedStrings = null;
            String[] permissionStrings = {Manifest.permission.READ_PHONE_STATE};
            // With one permission in the list, the loop leaves permissionDeniedStrings either
            // null, when it is granted, or equal to READ_PHONE_STATE. A second denied entry would
            // be appended in the form "A@B".
            for (String permissionString : permissionStrings) {
                int permissionResult = ContextCompat.checkSelfPermission(RechargeActivity.this, permissionString);
                if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                    if (null == permissionDeniedStrings) {
                        permissionDeniedStrings = permissionString;
                    } else {
                        permissionDeniedStrings += ("@" + permissionString);
                    }
                }
            }
            if (null != permissionDeniedStrings) {
                result = false;
                // Splitting on "@" turns the joined names back into the array that
                // requestPermissions expects; for example, one denied permission gives a
                // one-element array.
                String[] permissionStringsDenied = permissionDeniedStrings.split("@");
                // The joined string is passed as one permission name; with the single permission
                // checked above it equals that name. When the platform reports no rationale (never
                // asked yet, or asked not to ask again) the notice dialog is shown as well; the
                // permission is requested either way.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionDeniedStrings)) {
                    ActivityCompat.requestPermissions(this, permissionStringsDenied, requestCode);
                } else {
                    new AlertDialog.Builder(this).setTitle(R.string.alterDialogTitle).
                            setMessage(R.string.framework_tips_permission_error).setPositiveButton(R.string.alterDialogConfirm, null).show();
                    ActivityCompat.requestPermissions(this, permissionStringsDenied, requestCode);
                }

            }
        }
        // A false result tells the click listener to stop without sending. The payment is then
        // resumed from onRequestPermissionsResult, not from this call.
        return result;
    }

    /**
     * Maps the SDK's location code to a locale, matching case-insensitively, and applies it both
     * to the process-wide default and to this activity's resources.
     */
    private void setLocale() {
        String locationString = SylatorSDK.getInstance.getSdkParams().getLocation();
        // The ENGLISH starting value is replaced on every branch below, including the final else.
        Locale newLocale = Locale.ENGLISH;
        // Example: "TW" matches the tw branch and yields Locale.TAIWAN. "fr" matches no branch and
        // falls to Locale.getDefault(), which may be a locale set by an earlier call, because
        // Locale.setDefault changes the default for the whole process.
        if (locationString.equalsIgnoreCase("zh")) {
            newLocale = Locale.CHINA;
        } else if (locationString.equalsIgnoreCase("tw")) {
            newLocale = Locale.TAIWAN;
        } else if (locationString.equalsIgnoreCase("en")) {
            newLocale = Locale.ENGLISH;
        } else if (locationString.equalsIgnoreCase("vi")) {
            newLocale = new Locale("vi", "VN");
        } else if (locationString.equalsIgnoreCase("th")) {
            newLocale = new Locale("th", "TH");
        } else {
            newLocale = Locale.getDefault();
        }
        Locale.setDefault(newLocale);

        Resources resources = this.getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Writes the locale into the configuration returned by getConfiguration and pushes it back
        // with the current display metrics, so later getString calls here, such as the toasts and
        // the quit dialog, use the new language.
        config.locale = newLocale;
        resources.updateConfiguration(config, dm);
    }

    /**
     * Only delegates to the superclass; no activity result is handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only delegates to the superclass. The static switches and nativePayCommand keep their values
     * after the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back is intercepted: the quit dialog is shown instead of closing the screen. Skipping super
     * for this key keeps Activity's default back handling, and so onBackPressed, from running;
     * other keys go to super unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.quit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Like onRestart, onResume and onStop below, this only delegates to the superclass and adds no
     * work.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    // Retry the MOL payment once the phone state permission has been granted
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both cases check the permission again with checkSelfPermission rather than reading
        // grantResults. The simulated tap goes back through the busy check, the double-click check
        // and askPermission before a request is sent. A denial does nothing, so the user stays on
        // the picker.
        switch (requestCode) {
            case 110:
                if (ContextCompat.checkSelfPermission(RechargeActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    molPinButton.performClick();
                }
                break;
            case 111:
                if (ContextCompat.checkSelfPermission(RechargeActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    molWalletButton.performClick();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Confirms leaving the payment screen. The cancel button has a null listener and only closes
     * the dialog. The quit button builds an error bean with code -1 and the localized cancel text,
     * reports it to nativePayCommand with TAG, and then finishes.
     */
    public void quit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder.setTitle(this.getResources().getString(R.string.toast_quit_pay_platform_ask)).setNegativeButton(this.getResources().getString(R.string.cancel), null).setPositiveButton(this.getResources().getString(R.string.quite), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SylatorErrorBean errorBean = new SylatorErrorBean(-1, RechargeActivity.this.getResources().getString(R.string.cancel));
                // This is the only path that reports a failure to nativePayCommand; channel
                // failures only show a toast and keep the screen open.
                nativePayCommand.onSdkFailure(TAG, errorBean);
                RechargeActivity.this.finish();
            }
        }).create();
        dialog.show();
    }
}
