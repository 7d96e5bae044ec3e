/*
 * Builds the form for binding the current game account to a username, email and password, or to
 * Facebook. Submit checks the fields in order and either passes a
 * SylatorTryGameUserBindRequestBean to the IBindAccount callback or toasts the first problem it
 * finds. Cancel goes straight to the callback. When the SDK params' Facebook id is "0", the
 * Facebook row is hidden. Otherwise, clicking it runs a Facebook login command through SylatorSDK.
 * On success, it either reports the account as already bound or submits a bind request built from
 * the logged-in user's name and token.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.bindAccountView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.TryGameUserBind.SylatorTryGameUserBindRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.facebook.SylatorFacebookLoginRequestBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListenerWithUIControl;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;

public class BindAccountView extends LinearLayout
{
    private final String TAG = this.getClass().getSimpleName();
    private EditText bindAccountUsernameEditText;
    private EditText bindAccountEmailEditText;
    private EditText bindAccountPswEditText;
    private EditText bindAccountCheckPswEditText;


    public BindAccountView(final Context context, final IBindAccount iBindAccount)
    {
        super(context);
        // Because attachToRoot is true, the layout's children are added to this LinearLayout, so
        // looking them up on v or on this finds the same views.
        View v = LayoutInflater.from(context).inflate(R.layout.bind_account_view_layout, this ,true);
        bindAccountUsernameEditText = v.findViewById(R.id.bind_account_username_editText);
        bindAccountEmailEditText = v.findViewById(R.id.bind_account_email_editText);
        bindAccountPswEditText = v.findViewById(R.id.bind_account_psw_editText);
        bindAccountCheckPswEditText = v.findViewById(R.id.bind_account_check_psw_editText);

        // The view is looked up before the Facebook-id check, so the null test below passes
        // whenever the layout has it. When the row is GONE, the listener is still attached, but
        // the row is not shown.
        TextView facebookBindTextView = findViewById(R.id.facebook_bind_textView);
        if(SylatorSDK.getInstance.getSdkParams().getFacebookId().equals("0"))
        {
            findViewById(R.id.facebook_bind_textView_layout).setVisibility(GONE);
        }else
        {
            // 显示Facebook绑定功能
            facebookBindTextView = findViewById(R.id.facebook_bind_textView);
        }

        v.findViewById(R.id.cancel_bind_textView).setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                iBindAccount.cancel();
            }
        });

        v.findViewById(R.id.submit_bind_textView).setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String username = bindAccountUsernameEditText.getText().toString();
                String email = bindAccountEmailEditText.getText().toString();
                String psw = bindAccountPswEditText.getText().toString();
                String checkPsw = bindAccountCheckPswEditText.getText().toString();

                String toastString = null;
                // Only the first failing check is reported. For example, an empty username and
                // email give just the username toast. The confirmation field has no emptiness
                // check of its own: a filled password with an empty confirmation fails the
                // equality test and gets the mismatch toast.
                if(TextUtils.isEmpty(username))
                {
                    toastString = context.getResources().getString(R.string.toast_username_not_be_empty);
                }else if(TextUtils.isEmpty(email))
                {
                    toastString = context.getResources().getString(R.string.toast_email_not_be_empty);
                }else if(TextUtils.isEmpty(psw))
                {
                    toastString = context.getResources().getString(R.string.toast_password_not_be_empty);
                }else if(psw.equals(checkPsw))
                {
                    // Constructor order here is username, password, email, the same order the
                    // Facebook path relies on below.
                    SylatorTryGameUserBindRequestBean requestBean  = new SylatorTryGameUserBindRequestBean(username, psw, email);
                    iBindAccount.submitBind(requestBean);
                }else
                {
                    toastString = context.getResources().getString(R.string.toast_enter_different_password_twice);
                }

                // The toast string stays null only on the branch that submitted the request.
                if(toastString != null)
                {
                    Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();
                }
            }
        });



        if(facebookBindTextView != null)
        {
            facebookBindTextView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Facebook 绑定功能将调用登陆函数
                    SylatorFacebookLoginRequestBean requestBean = new SylatorFacebookLoginRequestBean();
                    // 将Facebook指令交给EagameboxSDK
                    SylatorSDK.getInstance.requestCommand(context, requestBean, new IRespondBeanAsyncResponseListenerWithUIControl<SylatorLoginRespondBean>() {
                        // onBegin and onEnd wrap the login request in the SDK's game progress
                        // dialog.
                        @Override
                        public void onBegin() {
                            SylatorSDK.getInstance.showGameProgressDialog(context);
                        }

                        @Override
                        public void onEnd() {
                            SylatorSDK.getInstance.dismissGameProgressDialog();
                        }

                        @Override
                        public void onFailure(SylatorErrorBean bean)
                        {
                            // A failed Facebook login only shows the error message. The bind
                            // callback is not told.
                            Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(SylatorLoginRespondBean bean)
                        {
                            // The test holds only when "@mobile" appears after the first
                            // character. For example, "abc@mobile" gives 3 and shows the
                            // already-bound toast. A name with no "@mobile", or one starting with
                            // it (index 0), falls through to the bind request.
                            if(SylatorSDK.getInstance.getUserLoginInfo().getUname().lastIndexOf("@mobile") > 0){
                                Toast.makeText(context, SylatorSDK.getInstance.getApplication().getResources().getString(R.string.binded), Toast.LENGTH_SHORT).show();
                            }else{
                                // The logged-in user's token goes in the password slot, and a
                                // fixed address goes in the email slot.
                                SylatorTryGameUserBindRequestBean requestBean  = new SylatorTryGameUserBindRequestBean(SylatorSDK.getInstance.getUserLoginInfo().getUname(),SylatorSDK.getInstance.getUserLoginInfo().getToken(), "facebookuser@facebook.com");
                                iBindAccount.submitBind(requestBean);
                            }
                        }
                    });
                }
            });
        }
    }

    public void show()
    {

    }

}
