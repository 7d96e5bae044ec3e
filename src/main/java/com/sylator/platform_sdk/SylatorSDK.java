/*
 * Single entry point of the SDK: it holds the process-wide state and dispatches each request a
 * game sends. initSDK must run first, because it stores the Application and manifest parameters
 * that other code reads through getInstance. requestCommand looks up the exact class of the
 * request bean in a table. When there is a match it creates a new command by reflection and starts
 * it; otherwise it passes the bean straight to the network engine. Login state, the progress
 * dialog and the trace reports are also kept here.
 */
package com.sylator.platform_sdk;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.sylator.sdk_channel.sylator.network_interface_model.Trace.SylatorTraceRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.UPayCardCharge.SylatorUPayCardChargeRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.MyCardCharge.SylatorMyCardChargeRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.UserVerify.SylatorUserVerifyRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge.SylatorVNPTCardChargeRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.facebook.FacebookLoginCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.facebook.SylatorFacebookLoginRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.mol_pin.MolPinCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.mol_pin.SylatorMolPinRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.mol_wallet.MolWelletCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.mol_wallet.SylatorMolWalletRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.mycard.MycardChargeCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.mycard.MycardCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.mycard.SylatorMycardRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.NativeLoginCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.SylatorNativeLoginRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.NativePayCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.paymentCallBack.PaymentCallBackCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.paypal.PaypalCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.paypal.SylatorPaypalRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.googlePay.GooglePayCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.googlePay.SylatorGooglePayRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.upayweb.SylatorUPayRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.upayweb.UPayChargeCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.upayweb.UPayCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.userVerify.UserVerifyCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.vnpt.SylatorVNPTRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.vnpt.VNPTChargeCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.vnpt.VNPTCommand;
import com.sylator.simple_network_engine.domain_net_layer.SimpleNetworkEngineSingleton;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.DebugLog;
import com.sylator.toolutils.ToolsFunctionForThisProgect;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * SDK 的入口: 初始化, 以及执行游戏发来的每一个指令.
 */
public final class SylatorSDK {

	private final String TAG = getClass().getSimpleName();

	/**
	 * Eager singleton created when the class loads. All SDK state lives in this one instance, and
	 * none of it is ready until initSDK has run on it.
	 */
	public static final SylatorSDK getInstance = new SylatorSDK();

	/**
	 * 请求bean -> 执行它的指令; 不在表中的请求bean直接交给网络引擎.
	 */
	private static final Map<Class<?>, Class<? extends SDKCommand<?, ?>>> commands = new HashMap<>();
	static {
		// The lookup uses the exact runtime class, so a subclass of a listed bean finds no entry
		// and goes to the network engine. The payment callback and user verify beans are also keys
		// in DomainBeanHelperTable, but this table is checked first, so requestCommand always
		// sends them to their commands.
		commands.put(SylatorNativeLoginRequestBean.class, NativeLoginCommand.class);
		commands.put(SylatorFacebookLoginRequestBean.class, FacebookLoginCommand.class);
		commands.put(SylatorNativePayRequestBean.class, NativePayCommand.class);
		commands.put(SylatorPaypalRequestBean.class, PaypalCommand.class);
		commands.put(SylatorGooglePayRequestBean.class, GooglePayCommand.class);
		commands.put(SylatorMolPinRequestBean.class, MolPinCommand.class);
		commands.put(SylatorMolWalletRequestBean.class, MolWelletCommand.class);
		commands.put(SylatorMycardRequestBean.class, MycardCommand.class);
		commands.put(SylatorUPayRequestBean.class, UPayCommand.class);
		commands.put(SylatorVNPTRequestBean.class, VNPTCommand.class);
		commands.put(SylatorMyCardChargeRequestBean.class, MycardChargeCommand.class);
		commands.put(SylatorUPayCardChargeRequestBean.class, UPayChargeCommand.class);
		commands.put(SylatorVNPTCardChargeRequestBean.class, VNPTChargeCommand.class);
		commands.put(SylatorPaymentCallBackRequestBean.class, PaymentCallBackCommand.class);
		commands.put(SylatorUserVerifyRequestBean.class, UserVerifyCommand.class);
	}

	private Application application;

	private SDKParams sdkParams;

	private boolean debugModel;

	private boolean showRechargeCenter;

	/**
	 * Null until a login command calls setUserLoginInfo. Request parsers such as the
	 * change-password one refuse to run while it is null.
	 */
	private SylatorLoginRespondBean userLoginInfo;

	/**
	 * At most one dialog is held at a time; showing a new one first dismisses the old one.
	 */
	private ProgressDialog progressDialog;

	private SylatorSDK() {
	}

	/**
	 * 初始化SDK: 读取 meta-data 中的参数. 缺少 Sylator.productId 或 Sylator.serverUrl 时初始化失败.
	 */
	public void initSDK(Application application, Activity activity, IRespondBeanAsyncResponseListener<String> listener) {
		// Stored unconditionally, so getApplication is set even when init then reports a failure.
		this.application = application;
		sdkParams = new SDKParams(ToolsFunctionForThisProgect.getMetaDataString("Sylator.productId"),
				ToolsFunctionForThisProgect.getMetaDataString("Sylator.facebookId"),
				ToolsFunctionForThisProgect.getMetaDataString("Sylator.location"),
				ToolsFunctionForThisProgect.getMetaDataString("Sylator.serverUrl"));
		debugModel = ToolsFunctionForThisProgect.getMetaDataBoolean("Sylator.isDebugModel");
		showRechargeCenter = ToolsFunctionForThisProgect.getMetaDataBoolean("Sylator.isShowRechargeCenter");

		// The product ID is checked first, so if both keys are missing only Sylator.productId is
		// named in the error. A failure rolls nothing back: the parameters and flags stay stored
		// either way.
		String missing = TextUtils.isEmpty(sdkParams.getProductId()) ? "Sylator.productId"
				: TextUtils.isEmpty(sdkParams.getServerUrl()) ? "Sylator.serverUrl" : null;
		if (missing != null) {
			// The failure code is -1. The listener must not be null, since both branches call it
			// directly.
			listener.onFailure(new SylatorErrorBean(-1, "SylatorSDK init failed: meta-data " + missing + " is missing"));
		} else {
			listener.onSuccess("SylatorSDK init success, productId = " + sdkParams.getProductId());
		}
	}

	public Application getApplication() {
		return application;
	}

	public SDKParams getSdkParams() {
		return sdkParams;
	}

	public boolean isDebugModel() {
		return debugModel;
	}

	public boolean isShowRechargeCenter() {
		return showRechargeCenter;
	}

	/**
	 * @return 当前登录的用户, 未登录时为 null
	 */
	public SylatorLoginRespondBean getUserLoginInfo() {
		return userLoginInfo;
	}

	/**
	 * 登录类指令在登录成功后调用
	 */
	public void setUserLoginInfo(SylatorLoginRespondBean userLoginInfo) {
		this.userLoginInfo = userLoginInfo;
	}

	public void showGameProgressDialog(Context context) {
		// Dismissing first means repeated calls cannot leave an older dialog showing with no
		// reference left to close it.
		dismissGameProgressDialog();
		progressDialog = new ProgressDialog(context);
		// Not cancelable, so it stays until dismissGameProgressDialog is called.
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	public void dismissGameProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			// Cleared so that a second dismiss call does nothing.
			progressDialog = null;
		}
	}

	/**
	 * 执行请求bean对应的指令; 没有对应指令的请求bean交给网络引擎.
	 */
	public <T> void requestCommand(Context context, Object requestBean, IRespondBeanAsyncResponseListener<T> listener) {
		// requestBean must not be null, because its class is read here.
		Class<? extends SDKCommand<?, ?>> commandClass = commands.get(requestBean.getClass());
		if (commandClass == null) {
			// There is no command for this class, so the bean goes to the network engine with the
			// same listener.
			SimpleNetworkEngineSingleton.getInstance.requestDomainBean(requestBean, listener);
			return;
		}
		SDKCommand<?, ?> command;
		try {
			// A new command is created for each request, so each run keeps its own context, bean
			// and listener. Every command class needs an accessible no-argument constructor.
			command = commandClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			// A reflection failure is a setup error, so it is rethrown unchecked and the listener
			// is never called.
			throw new IllegalStateException(e);
		}
		command.start(context, requestBean, listener);
	}

	public void requestCommand(Context context, Object requestBean) {
		// Runs the request with no listener; SDKCommand checks for null before it reports a
		// result.
		requestCommand(context, requestBean, null);
	}

	/**
	 * 上报支付完成
	 */
	public void tracePayment(SylatorNativePayRespondBean respondBean) {
		// LinkedHashMap keeps the keys in the order that json.keys() returns them.
		Map<String, String> values = new LinkedHashMap<>();
		JSONObject json = respondBean.toJSONObject();
		for (Iterator<String> keys = json.keys(); keys.hasNext();) {
			String key = keys.next();
			// optString turns every value into a string; for example, a number 9.99 becomes
			// "9.99".
			values.put(key, json.optString(key));
		}
		trace("payment", values);
	}

	/**
	 * 上报角色等级变化
	 */
	public void traceRoleLevelChanged(String area, String role, int level) {
		Map<String, String> values = new LinkedHashMap<>();
		values.put("area", area);
		values.put("role", role);
		// A level of 10 is sent as "10", because every trace value is a string.
		values.put("level", String.valueOf(level));
		trace("roleLevel", values);
	}

	/**
	 * Fire-and-forget: both outcomes are only logged, so a failed trace never reaches the game.
	 */
	private void trace(String type, Map<String, String> values) {
		SimpleNetworkEngineSingleton.getInstance.requestDomainBean(new SylatorTraceRequestBean(type, values),
				new IRespondBeanAsyncResponseListener<Object>() {

					@Override
					public void onFailure(SylatorErrorBean errorBean) {
						DebugLog.e(TAG, "trace " + type + " failed, " + errorBean);
					}

					@Override
					public void onSuccess(Object respondBean) {
						DebugLog.i(TAG, "trace " + type + " done");
					}
				});
	}
}
