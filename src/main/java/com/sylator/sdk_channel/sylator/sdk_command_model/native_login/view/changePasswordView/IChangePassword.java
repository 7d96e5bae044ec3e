/*
 * Callbacks the change-password form raises: one abandons the form, the other submits the entered
 * request bean.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.changePasswordView;

import com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword.SylatorChangePasswordRequestBean;

/**
 * 修改密码界面上的操作
 */
public interface IChangePassword
{
    void cancelChangePassword();

    void submitChangePassword(SylatorChangePasswordRequestBean requestBean);
}
