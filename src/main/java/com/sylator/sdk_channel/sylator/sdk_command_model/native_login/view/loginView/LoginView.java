/*
 * Inflates the login form into itself and forwards its two taps to the ILogin given at
 * construction. It keeps no state and does no checking of its own.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.loginView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sylator.R;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRequestBean;

/**
 * Login form: username and password, log in, or try the game with a new trial account.
 * Empty input is refused by the login network interface.
 */
public class LoginView extends LinearLayout
{
    public LoginView(Context context, final ILogin iLogin)
    {
        super(context);
        // Passing this with attachToRoot true puts the inflated layout inside this LinearLayout,
        // so v is this view and the lookups below search its children.
        View v = LayoutInflater.from(context).inflate(R.layout.login_view_layout, this, true);
        final EditText usernameEditText = v.findViewById(R.id.login_username_editText);
        final EditText pswEditText = v.findViewById(R.id.login_psw_editText);

        v.findViewById(R.id.login_textView).setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The fields are read when the button is tapped, not at construction, so the bean
                // carries whatever is typed then. An empty field gives an empty string, not null.
                iLogin.login(new SylatorLoginRequestBean(usernameEditText.getText().toString(), pswEditText.getText().toString()));
            }
        });

        v.findViewById(R.id.try_game_textView).setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                iLogin.tryGame();
            }
        });
    }
}
