/*
 * Actions the screen shown after login offers: bind the account, change its password, or switch
 * accounts.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.transitBeforeEnteringGameView;

/**
 * 进入游戏前的过渡界面上的操作
 */
public interface ITransitBeforeEnteringGame
{
    void bindAccount();

    void changePassword();

    void changeAccount();
}
