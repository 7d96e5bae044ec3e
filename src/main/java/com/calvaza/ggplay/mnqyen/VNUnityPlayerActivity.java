/*
 * Bridges a Unity game to a platform SDK, with Unity calling login, pay and expand and passing the
 * current activity. Each of these methods moves to the UI thread and then issues an SDK request or
 * report through the shared SDK singleton. A login success goes back to the Unity object
 * "sdk_callback", while failures and payment results are only logged. The onCreate method starts
 * SDK initialisation after the Unity player is created.
 */
package com.calvaza.ggplay.mnqyen;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.SylatorNativeLoginRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListenerWithUIControl;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

import ru.lenovo.banner_2;

public class VNUnityPlayerActivity extends UnityPlayerActivity {
	final String	TAG		=	"GATAndroid";
	
	// ----------------------------------------------------------------------------------------------------------------------------
	// 回调到 Unity 的方法。
	// ----------------------------------------------------------------------------------------------------------------------------
	public void callbackfromListen(String arg) {
		// Unity gets the string it was given plus the device model, so with a model M the argument
		// "42|bob|tok" arrives as "42|bob|tok|M".
		UnityPlayer.UnitySendMessage("sdk_callback", "OnLoginSuc", arg + "|" + getInfo());
	}
	
	public void callbackforout() {
		// Sends an empty payload to OnGameExit on the same Unity object; nothing in this class
		// calls it.
		UnityPlayer.UnitySendMessage("sdk_callback", "OnGameExit", "");
	}
	
	public void exit(final Activity activity) {
		
	}
	
	/**
	 * 功能：登录接口
	 */
	public void login(final Activity currentActivity) {
		// The request is queued on the UI thread, so login returns at once and any result arrives
		// later through the listener.
		currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				
				SylatorNativeLoginRequestBean requestBean = new SylatorNativeLoginRequestBean();
				
				SylatorSDK.getInstance.requestCommand(currentActivity, requestBean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorLoginRespondBean>() {
					
					@Override
					public void onBegin() {
					}
					
					@Override
					public void onEnd() {
					}
					
					@Override
					public void onFailure(SylatorErrorBean errorBean) {
						// A failed login is only logged, and Unity receives no message for it.
						Log.e(TAG, errorBean.getMsg());
					}
					
					@Override
					public void onSuccess(SylatorLoginRespondBean respondBean) {
						
						// Fields are joined in the order uid, name, token, and callbackfromListen
						// then appends the model as a fourth field.
						String arg =	(respondBean.getUid()) + "|"
									+	(respondBean.getUname()) + "|"
									+	(respondBean.getToken());
						callbackfromListen(arg);
						
						Log.i(TAG, "SylatorLoginRespondBean-->toJSON = " + arg);
					}
					
				});
				
				return;
			}
		});
		
		return;
	}
	
	/**
	 * 功能：充值接口
	 */
	public void pay(final Activity currentActivity, final String args) {
		
		currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				
				// The SDK holds the login result. Null means no login has happened yet, so the
				// user sees a toast and no pay request is made.
				SylatorLoginRespondBean userLoginInfo = SylatorSDK.getInstance.getUserLoginInfo();
				if(userLoginInfo == null) {
					// 用户未登录, 就直接提示, 并且 返回.
					Toast.makeText(currentActivity, "请先登录, 才能进行充值操作.", Toast.LENGTH_SHORT).show();
					return;
				}
				
				Log.i(TAG, args);
				
				String	_serverId		=	"";
				String	_goodsId		=	"";
				String	_orderId		=	"";
				String	_goodsName		=	"";
				String	_price			=	"";
				
				// A missing key or malformed JSON is caught here. Fields read before the failure
				// keep their values, later ones stay "", and the request is still sent.
				try
				{
					JSONObject jsonObject = new JSONObject(args);
					_serverId			=	jsonObject.getString("serverId");
					_goodsId			=	jsonObject.getString("goodsId");
					_orderId			=	jsonObject.getString("orderId");
					_goodsName			=	jsonObject.getString("goodsName");
					// 只校验字段存在, 数值不使用.
					jsonObject.getInt("goodsCount");
					_price				=	jsonObject.getString("price");
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
				
				// The account name comes from the SDK login info, not from the args JSON.
				SylatorNativePayRequestBean sylatorBillRequestBean = new SylatorNativePayRequestBean(
						userLoginInfo.getUname(),
						_goodsName,
						_price,
						_orderId,
						_serverId					// 所属的区(这是具体那个服的ID)
				);
				sylatorBillRequestBean.setGoodsId(_goodsId);
				sylatorBillRequestBean.setExtraParameters("");
				
				SylatorSDK.getInstance.requestCommand(currentActivity, sylatorBillRequestBean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorNativePayRespondBean>() {
					
					@Override
					public void onBegin() {
					}
					
					@Override
					public void onEnd() {
					}
					
					@Override
					public void onFailure(SylatorErrorBean errorBean) {
						Log.e(TAG, errorBean.getMsg());
					}
					
					@Override
					public void onSuccess(SylatorNativePayRespondBean respondBean) {
						// A successful payment is only logged, and Unity receives no callback for
						// it.
						Log.i(TAG, "SylatorNativePayRespondBean-->toJSON = " + (respondBean.toJSONObject().toString()));
					}
				});
				
				return;
			}
			
		});

		return;
	}
	
	public void stopPush() {
	
	}

	public void resumePush() {

	}
	
	public String platformName() {
		// Returns a fixed platform identifier for callers to read.
		return "enapk";
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate, so it happens before the Unity player is set up.
		banner_2.lenovo(this);
		Log.i(TAG, "on create start...");
		super.onCreate(savedInstanceState);
		Log.i(TAG, "on create end...");
		
		// 开始初始化SDK.
		SylatorSDK.getInstance.initSDK(getApplication(), this, new IRespondBeanAsyncResponseListener<String>() {

			@Override
			public void onFailure(SylatorErrorBean errorBean) {
				Log.e(TAG, errorBean.getMsg());
			}

			@Override
			public void onSuccess(String respond) {
				if(respond != null) {
					Log.i(TAG, respond);
				} else {
					Log.i(TAG, "init success, respond is null");
				}
			}
			
		});
		
	}
	
	/**
	 * 功能：上报角色等级变化 (区, 角色, 等级).
	 */
	public void expand(final Activity activity, final String json) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				int	_level			=	0;
				String	_roleName	=	"";
				String	_areaName	=	"";
				
				// A missing key stops parsing at that point. For example, if "role" is absent,
				// level is set but role and area stay "", and the trace is still sent.
				try
				{
					JSONObject jsonObject = new JSONObject(json);
					_level			=	jsonObject.getInt("level");
					_roleName		=	jsonObject.getString("role");
					_areaName		=	jsonObject.getString("area");
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
				
				SylatorSDK.getInstance.traceRoleLevelChanged(_areaName, _roleName, _level);
			}
		});
		
		return;
	}
	
	private static String getInfo(){
		// Build.MODEL is the device model string taken from the system build properties.
		return  Build.MODEL;
    }
}
