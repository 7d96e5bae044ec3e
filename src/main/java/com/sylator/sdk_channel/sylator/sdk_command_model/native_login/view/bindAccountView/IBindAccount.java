/*
 * Callbacks of the bind-account form. The login dialog implements them, returning to the transit
 * screen on cancel and sending a bind request on submit.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.bindAccountView;

import com.sylator.sdk_channel.sylator.network_interface_model.TryGameUserBind.SylatorTryGameUserBindRequestBean;

/**
 * 绑定账号界面上的操作
 */
public interface IBindAccount
{
    void cancel();

    void submitBind(SylatorTryGameUserBindRequestBean requestBean);
}
