package com.sylator.sdk_channel.sylator.sdk_command_model.native_login;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword.SylatorChangePasswordRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.TryGameLogin.SylatorTryGameLoginRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.TryGameUserBind.SylatorTryGameUserBindRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.bindAccountView.BindAccountView;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.bindAccountView.IBindAccount;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.changePasswordView.ChangePasswordView;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.changePasswordView.IChangePassword;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.loginView.ILogin;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.loginView.LoginView;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.transitBeforeEnteringGameView.ITransitBeforeEnteringGame;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.transitBeforeEnteringGameView.TransitBeforeEnteringGameView;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListenerWithUIControl;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;

/**
 * The login dialog: shows the login form, then the transit screen, from which the user binds the
 * account, changes the password, switches account or enters the game. It reports to its command
 * once: entering the game (the login bean) or the back key (user cancel).
 */
public class NativeLoginDialog extends Dialog implements ILogin, ITransitBeforeEnteringGame, IBindAccount, IChangePassword {
	private final String TAG = getClass().getSimpleName();
	private Context context;
	private NativeLoginCommand command;
	private LoginView loginView;
	private TransitBeforeEnteringGameView transitView;

	public NativeLoginDialog(Context context, NativeLoginCommand command) {
		super(context);
		// Not cancelable: Dialog.cancel() is IBindAccount.cancel() here (back to the transit screen),
		// so neither a touch outside nor the back key may call it; onKeyDown handles the back key.
		this.setCancelable(false);
		this.context = context;
		this.command = command;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		loginView = new LoginView(context, this);
		transitView = new TransitBeforeEnteringGameView(context, this);
		transitView.findViewById(R.id.entergame_textview).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				command.onSdkSuccess(SylatorSDK.getInstance.getUserLoginInfo());
				dismiss();
			}
		});
		setContentView(loginView);
	}

	/**
	 * Every login-type request answers a login bean: it becomes the login info and the transit
	 * screen shows it. Only a trial account may be bound; it has no password to change.
	 */
	private void requestLogin(Object requestBean, final boolean isTryGameUser) {
		SylatorSDK.getInstance.requestCommand(context, requestBean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorLoginRespondBean>() {
			@Override
			public void onBegin() {
				SylatorSDK.getInstance.showGameProgressDialog(context);
			}

			@Override
			public void onEnd() {
				SylatorSDK.getInstance.dismissGameProgressDialog();
			}

			@Override
			public void onFailure(SylatorErrorBean error) {
				Toast.makeText(context, error.getMsg(), Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(SylatorLoginRespondBean bean) {
				SylatorSDK.getInstance.setUserLoginInfo(bean);
				transitView.setShowBindAccount(isTryGameUser);
				transitView.setShowChangePassword(!isTryGameUser);
				showTransit();
			}
		});
	}

	private void showTransit() {
		setContentView(transitView);
		transitView.show();
	}

	@Override
	public void login(SylatorLoginRequestBean requestBean) {
		requestLogin(requestBean, false);
	}

	@Override
	public void tryGame() {
		requestLogin(new SylatorTryGameLoginRequestBean(), true);
	}

	@Override
	public void bindAccount() {
		setContentView(new BindAccountView(context, this));
	}

	@Override
	public void changePassword() {
		setContentView(new ChangePasswordView(context, this));
	}

	@Override
	public void changeAccount() {
		setContentView(loginView);
	}

	/** IBindAccount: also overrides Dialog.cancel(), see the constructor. */
	@Override
	public void cancel() {
		showTransit();
	}

	@Override
	public void submitBind(SylatorTryGameUserBindRequestBean requestBean) {
		requestLogin(requestBean, false);
	}

	@Override
	public void cancelChangePassword() {
		showTransit();
	}

	@Override
	public void submitChangePassword(SylatorChangePasswordRequestBean requestBean) {
		requestLogin(requestBean, false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event acts; it reports a user cancel with code -101 and closes.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			SylatorErrorBean error = new SylatorErrorBean(SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getCode(), SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getMessage());
			command.onSdkFailure(TAG, error);
			this.dismiss();
		}
		return false;
	}
}
