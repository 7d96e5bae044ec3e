/*
 * Runs a PayPal payment as a short-lived activity launched by PaypalCommand. onCreate sets the app
 * locale, picks sandbox or production, and reads the matching client id from manifest meta-data.
 * It then starts PayPalService, reads the serialized request bean from the intent and immediately
 * opens PayPal's PaymentActivity. onActivityResult parses the confirmation, posts a payment
 * callback through SylatorSDK, and reports success or an error code to the static paypalCommand.
 * That field is cleared after each report, so it is told once. The activity finishes after any
 * result, and onDestroy stops the PayPal service.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.paypal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;
import com.sylator.toolutils.DebugLog;
import com.sylator.toolutils.JSONTools;
import com.sylator.toolutils.ToolsFunctionForThisProgect;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import java.math.BigDecimal;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PaypalActivity extends Activity {

	private final String TAG = getClass().getSimpleName();
	
	/**
	 * Static so that onBuyPressed can reuse the configuration built in onCreate. It is rebuilt on
	 * each onCreate that finds a client id.
	 */
	private static PayPalConfiguration config;
	
	/**
	 * Null until onCreate reads the meta-data. If it is still null after the read, the flow stops
	 * with a dialog.
	 */
	private static String CLIENT_ID = null;
	
	// "live" 或者 "sandbox"    
	private static String environment = PayPalConfiguration.ENVIRONMENT_SANDBOX;
		
		
	/**
	 * Set by PaypalCommand before it launches this activity. Every reporting path calls it once
	 * and then nulls it, so a later result without a new command reports to no one.
	 */
	public static PaypalCommand paypalCommand;
	
	/**
	 * Filled from the "requestBean" intent extra in onCreate. onBuyPressed and onActivityResult
	 * read its price, currency, goods id and order ids.
	 */
	private SylatorPaypalRequestBean sylatorPaypalRequestBean;
	
	
	/**
	 * Maps the SDK location code to a Locale, ignoring case: "zh" to China, "tw" to Taiwan, "en"
	 * to English, "vi" to Vietnamese and "th" to Thai. Any other code keeps the JVM default. Both
	 * the JVM default and this activity's resource configuration are updated, so resources load in
	 * that language.
	 */
	private void setLocale(){
		
		String location = SylatorSDK.getInstance.getSdkParams().getLocation();
		
		Locale locale = Locale.ENGLISH;
		if(location.equalsIgnoreCase("zh")){
			
			locale = Locale.CHINA;
			
		}else if(location.equalsIgnoreCase("tw")){
			
			locale = Locale.TAIWAN;
			
		}else if(location.equalsIgnoreCase("en")){
			
			locale = Locale.ENGLISH;
			
		}else if(location.equalsIgnoreCase("vi")){
			
			locale = new Locale("vi", "VN");
			
		}else if(location.equalsIgnoreCase("th")){
			
			locale = new Locale("th", "TH");
			
		}else{
			locale = Locale.getDefault();
		}
		
		Locale.setDefault(locale);
		Resources res = getResources();
		Configuration config = res.getConfiguration();
		DisplayMetrics metrics = res.getDisplayMetrics();
		config.locale = locale;
		res.updateConfiguration(config, metrics);
	}
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		//设置本地语言
		setLocale();
		
		
		// Debug mode uses the sandbox environment and the sandbox client id key. Otherwise it uses
		// production and the live client id key.
		if(SylatorSDK.getInstance.isDebugModel()){
			//模拟环境
			environment = PayPalConfiguration.ENVIRONMENT_SANDBOX;
			CLIENT_ID =  ToolsFunctionForThisProgect.getMetaDataString("Sylator.paypal.sandbox_client_id");
		}else{
			//生产环境
			environment = PayPalConfiguration.ENVIRONMENT_PRODUCTION;
			CLIENT_ID =  ToolsFunctionForThisProgect.getMetaDataString("Sylator.paypal.client_id");
		}
		
		// With no client id, the command gets error -1 and the user sees a dialog whose OK button
		// finishes the activity. No PayPal service or payment is started on this path.
		if(CLIENT_ID == null){
			
			if(paypalCommand != null){
				paypalCommand.onSdkFailure(TAG, new SylatorErrorBean(-1, "client_id is null"));
				paypalCommand = null;
			}
			
			new AlertDialog.Builder(this)
			.setTitle("Error")
			.setMessage("client_id is null;Unable to find explicit meta-data “Sylator.paypal.client_id”  have you declared this meta-data in your AndroidManifest.xml?")
			.setNegativeButton("OK",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					PaypalActivity.this.finish();
				}
			})
			.show();
			
		}else{
			
			//创建paypal配置对象
			config = new PayPalConfiguration()
			.environment(environment)
			.clientId(CLIENT_ID);
			
			// Card payments are turned off. PayPal's own UI language is set from the raw SDK
			// location string, not from the Locale chosen in setLocale.
			config.acceptCreditCards(false);
			config.languageOrLocale(SylatorSDK.getInstance.getSdkParams().getLocation());
			
			//启动PayPal 服务
			Intent intent = new Intent(this, PayPalService.class);
			intent.putExtra(PaymentActivity.EXTRA_PAYPAL_CONFIGURATION, config);
			// The service gets the same configuration that onBuyPressed later passes to
			// PaymentActivity.
			startService(intent);
			
			
			Bundle extras = getIntent().getExtras();  
		     // The cast must match the Serializable bean that PaypalCommand puts under
		     // "requestBean".
		     sylatorPaypalRequestBean = (SylatorPaypalRequestBean)extras.getSerializable("requestBean");
			
		     //开启支付
		     onBuyPressed();
		}
		
	}
	
	
	
	/**
	 * 点击购买事件
	 */
	public void onBuyPressed()
	{
		//计算支付的金额,并封装到PayPalPayment中。
		BigDecimal bigDecimal = new BigDecimal(sylatorPaypalRequestBean.getPrice());
		// The price string is parsed into a BigDecimal and rounded to two decimals, half-down. For
		// example, "9.995" becomes 9.99 and "9.996" becomes 10.00. A non-numeric price throws
		// NumberFormatException here.
		BigDecimal amount = bigDecimal.setScale(2,BigDecimal.ROUND_HALF_DOWN);  
		
 		PayPalPayment payment = new PayPalPayment(amount , sylatorPaypalRequestBean.getCurrency(),sylatorPaypalRequestBean.getGoodsName(), PayPalPayment.PAYMENT_INTENT_SALE);
		
		// 将商品ID加到自定义字段（custom)
		payment.enablePayPalShippingAddressesRetrieval(false);
		// The goods id travels in PayPal's custom field, and no shipping address is requested.
		payment.custom(sylatorPaypalRequestBean.getGoodsId());
				
		Intent intent = new Intent(this, PaymentActivity.class);
		intent.putExtra(PaymentActivity.EXTRA_PAYPAL_CONFIGURATION, config);
		intent.putExtra(PaymentActivity.EXTRA_PAYMENT, payment);
		
		
		
		// Request code 0 is used, and onActivityResult does not check it.
		startActivityForResult(intent,0);
	}

	
	/**
	 * 解析PayPal返回的支付确认信息
	 * @param respond
	 */
	private PaypalRespondBean parserPaypalRespondInfo(String respond){
		
		// Every field starts as an empty string. If the JSON fails to parse, the bean is still
		// built from whatever was read before the exception, with the rest left empty.
		String response_type = "";

		String state = "";
		
		String id = "";
		
		String create_time = "";
		
		String intent = "";
		
		String platform = "";
		
		String paypal_sdk_version = "";
		
		String product_name = "";
		
		String environment = "";

		try {
			
				JSONObject jr = new JSONObject(respond);

				//一級
				response_type = jr.optString(PaypalDatabaseFieldsConstant.respond.response_type.name());
			
			
				//二級
				JSONObject response_typed = JSONTools.optJSONObject(jr, PaypalDatabaseFieldsConstant.respond.response.name());
				
					// State, id, create time and intent come from the nested object named by
					// respond.response, looked up through JSONTools.
					state = JSONTools.optString(response_typed, PaypalDatabaseFieldsConstant.response.state.name());
					id = JSONTools.optString(response_typed, PaypalDatabaseFieldsConstant.response.id.name());
					create_time = JSONTools.optString(response_typed, PaypalDatabaseFieldsConstant.response.create_time.name());
					intent = JSONTools.optString(response_typed, PaypalDatabaseFieldsConstant.response.intent.name());
				
				
				
				JSONObject client_typed = JSONTools.optJSONObject(jr, PaypalDatabaseFieldsConstant.respond.client.name());
				
					// Platform, SDK version, product name and environment come from the nested
					// client object.
					platform = JSONTools.optString(client_typed, PaypalDatabaseFieldsConstant.client.platform.name());
					paypal_sdk_version = JSONTools.optString(client_typed, PaypalDatabaseFieldsConstant.client.paypal_sdk_version.name());
					product_name = JSONTools.optString(client_typed, PaypalDatabaseFieldsConstant.client.product_name.name());
					environment = JSONTools.optString(client_typed, PaypalDatabaseFieldsConstant.client.environment.name());
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return new PaypalRespondBean(response_type, 
				state,
				id, 
				create_time,
				intent,
				platform,
				paypal_sdk_version,
				product_name,
				environment);
	}
	
	
	/**
	 * 处理充值结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		DebugLog.e(TAG, "onActivityResult:" + "requestCode + " + requestCode + ", resultCode = " + resultCode);
		
		// There are four outcomes, and each ends in finish(). RESULT_OK reports success only when
		// a confirmation is present. A cancel reports the user-canceled error code.
		// RESULT_EXTRAS_INVALID reports -102. Any other result code reports -1.
		if (resultCode == Activity.RESULT_OK) {
			
			PaymentConfirmation confirm = data.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION);
			
			DebugLog.e(TAG, confirm.toJSONObject().toString());
			
			if (confirm != null) {
				
				PaypalRespondBean mPaypalRespondBean = 
						parserPaypalRespondInfo(confirm.toJSONObject().toString());

				//使用网络请求把购买成功的结果传给自己的服务器			
				final String CURRENCY = ToolsFunctionForThisProgect.getMetaDataString("EAgame.paypal.currency");
				
				// The callback carries the logged-in user's uid and name, and the PayPal payment
				// id both Base64-encoded and raw. It also carries the goods id, both order ids,
				// the price string as sent, and a currency read from manifest meta-data.
				SylatorPaymentCallBackRequestBean mPayment = new SylatorPaymentCallBackRequestBean(
						SylatorSDK.getInstance.getUserLoginInfo().getUid(),
						SylatorSDK.getInstance.getUserLoginInfo().getUname(),
						ToolsFunctionForThisProgect.base64encode(mPaypalRespondBean.getId()),
						mPaypalRespondBean.getId(),
						sylatorPaypalRequestBean.getGoodsId(),
						"1",
						sylatorPaypalRequestBean.getSylatorOrderID(), 
						sylatorPaypalRequestBean.getPartenerOrderID(),
						sylatorPaypalRequestBean.getPrice()+"",
						CURRENCY);
				
				SylatorNativePayRespondBean mNativePayRespondBean = new SylatorNativePayRespondBean(sylatorPaypalRequestBean.getGoodsId(), 
						"1",
						sylatorPaypalRequestBean.getSylatorOrderID(), 
						sylatorPaypalRequestBean.getPartenerOrderID(), 
						mPaypalRespondBean.getId());
				
				
				// The callback is fired through SylatorSDK with no listener. Success is reported
				// to the command without waiting for the server's answer.
				SylatorSDK.getInstance.requestCommand(this, mPayment);
		
				//通知支付成功
				if(paypalCommand != null){
					// The success result carries the goods id, both order ids and the PayPal
					// payment id.
					paypalCommand.onSdkSuccess(mNativePayRespondBean);
					paypalCommand = null;
				}
			}
			
		} else if (resultCode == Activity.RESULT_CANCELED) {
			DebugLog.i("Paypal payment", "The user canceled.");
			
			if(paypalCommand != null){
				SylatorErrorBean mSylatorErrorBean = new SylatorErrorBean(SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getCode(), SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getMessage());
				
				paypalCommand.onSdkFailure(TAG, mSylatorErrorBean);
				paypalCommand = null;
			}
			
		} else if (resultCode == PaymentActivity.RESULT_EXTRAS_INVALID) {
			// The user sees a toast, and the command receives error -102.
			Toast.makeText(this, "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.", Toast.LENGTH_SHORT).show();
			DebugLog.i("Paypal payment", "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.");
			
			if(paypalCommand != null){
				SylatorErrorBean mSylatorErrorBean = new SylatorErrorBean(-102, "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.");
				
				paypalCommand.onSdkFailure(TAG, mSylatorErrorBean);
				paypalCommand = null;
			}
			
		}else{
			
			if(paypalCommand != null){
				SylatorErrorBean mSylatorErrorBean = new SylatorErrorBean(-1, "An unknown error.");
				
				paypalCommand.onSdkFailure(TAG, mSylatorErrorBean);
				paypalCommand = null;
			}
			
		}
		
		//关闭PayPal Activity
		finish();
	}

	@Override
	protected void onDestroy() {
		// Stops the PayPalService started in onCreate, tied to this activity's lifetime.
		stopService(new Intent(this, PayPalService.class));
		super.onDestroy();
	}
}
