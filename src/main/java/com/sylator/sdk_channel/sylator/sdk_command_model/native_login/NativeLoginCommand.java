/*
 * Starts login by showing the native login dialog and passing itself to it, so the dialog reports
 * the outcome: the stored login when the user enters the game, or a user-cancel error on the back
 * key.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login;

import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.toolutils.DebugLog;

/**
 * 登录指令: 打开登录对话框; 结果由对话框报告 (进入游戏 或 返回键取消).
 */
public class NativeLoginCommand extends SDKCommand<SylatorNativeLoginRequestBean, SylatorLoginRespondBean> {

	private final String TAG = getClass().getSimpleName();

	@Override
	protected void execute() {
		DebugLog.i(TAG, "<----------------          "+"开始执行 \"登录\" 指令         --------------->");
		// execute returns once the dialog is shown; the result reaches the caller later, through
		// the dialog.
		new NativeLoginDialog(context, this).show();
	}
}
