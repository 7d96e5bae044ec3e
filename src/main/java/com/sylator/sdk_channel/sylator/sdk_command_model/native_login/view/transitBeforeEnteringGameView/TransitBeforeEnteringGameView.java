/*
 * Shows the screen between login and entering the game. The layout's bind-account, change-password
 * and change-account links forward their clicks to the ITransitBeforeEnteringGame callback. The
 * two setters only store flags. show() applies them, hides the soft keyboard and writes the
 * logged-in username, so the setters must run before show() to take effect.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.transitBeforeEnteringGameView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;

public class TransitBeforeEnteringGameView extends LinearLayout
{
    private TextView bindAccountTextView;
    private TextView changePasswordTextView;
    private TextView changeAccountTextView;
    private TextView accountTextView;
    private TextView entergameTextView;
    private TextView facebookShareTextView;

    /**
     * Defaults: the bind link is hidden and the change-password link is shown until the setters
     * change them.
     */
    private boolean isShowBindAccount = false;
    private boolean isShowChangePassword = true;
    private boolean isShowFacebookShare = true;
    private InputMethodManager inputMethodManager;

    public TransitBeforeEnteringGameView(Context context, ITransitBeforeEnteringGame iTransitBeforeEnteringGame)
    {
        super(context);
        // inflater
        View v = LayoutInflater.from(context).inflate(R.layout.transit_before_entering_game_view_layout, this, true);
        entergameTextView = v.findViewById(R.id.entergame_textview);
        bindAccountTextView = v.findViewById(R.id.bind_account_textView);
        changePasswordTextView = v.findViewById(R.id.change_password_textView);
        changeAccountTextView = v.findViewById(R.id.change_account_textView);
        accountTextView = v.findViewById(R.id.account_textView);
        // The keyboard manager is kept so show() can close any soft keyboard left open by an
        // earlier input screen.
        inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        bindAccountTextView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                iTransitBeforeEnteringGame.bindAccount();
            }
        });
        changePasswordTextView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                iTransitBeforeEnteringGame.changePassword();
            }
        });
        changeAccountTextView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                iTransitBeforeEnteringGame.changeAccount();
            }
        });

    }

    public void setShowBindAccount(boolean isShowBindAccount)
    {
        this.isShowBindAccount = isShowBindAccount;
    }

    public void setShowChangePassword(boolean isShowChangePassword)
    {
        this.isShowChangePassword = isShowChangePassword;
    }

    public void show()
    {
        try
        {
            // The bind link's window token stands for this view's window. Any exception is ignored
            // so the visibility and account text still update.
            inputMethodManager.hideSoftInputFromWindow(bindAccountTextView.getWindowToken(),0);
        }catch (Exception e)
        {

        }

        // INVISIBLE rather than GONE keeps each link's space in the layout, so the other links do
        // not move when one is hidden.
        bindAccountTextView.setVisibility(isShowBindAccount ? VISIBLE : INVISIBLE);
        changePasswordTextView.setVisibility(isShowChangePassword ? VISIBLE : INVISIBLE);

        // Without login info, the account text keeps whatever the layout gave it.
        if(SylatorSDK.getInstance.getUserLoginInfo() != null)
        {
            // Shows the account label string, a newline, then the username.
            accountTextView.setText(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.accountUname) +"\n"+ SylatorSDK.getInstance.getUserLoginInfo().getUname());
        }
    }
}
