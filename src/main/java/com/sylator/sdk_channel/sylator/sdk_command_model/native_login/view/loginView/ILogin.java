/*
 * Actions the login form passes up: log in with a request bean, or start a trial account.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.loginView;

import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRequestBean;

/**
 * 登录界面上的操作
 */
public interface ILogin
{
    void login(SylatorLoginRequestBean requestBean);

    void tryGame();
}
