/*
 * Builds the change-password form from its layout and wires its two buttons to the owner. Cancel
 * calls cancelChangePassword. Submit sends the old and new passwords when the new one matches its
 * repeat, and otherwise shows a toast.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.changePasswordView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sylator.R;
import com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword.SylatorChangePasswordRequestBean;

/**
 * Form for changing the password: old, new and the new one repeated. Empty passwords are refused
 * by the change-password network interface.
 */
public class ChangePasswordView extends LinearLayout
{
    public ChangePasswordView(final Context context, final IChangePassword iChangePassword)
    {
        super(context);
        // Inflating with this as the root and attachToRoot set to true adds the layout into this
        // LinearLayout, so v is this view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.change_password_view_layout, this, true);
        final EditText oldPswEditText = v.findViewById(R.id.old_psw_editText);
        final EditText newPswEditText = v.findViewById(R.id.new_psw_editText);
        final EditText repeatPswEditText = v.findViewById(R.id.repeat_new_psw_editText);

        v.findViewById(R.id.cancel_change_password_textView).setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                iChangePassword.cancelChangePassword();
            }
        });

        v.findViewById(R.id.submit_change_password_textView).setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String newPsw = newPswEditText.getText().toString();
                // Only the two new entries are compared, exactly as typed: "abc" and "abc "
                // differ, while two empty entries match and are submitted.
                if(newPsw.equals(repeatPswEditText.getText().toString()))
                {
                    // The old password is not checked here; it goes into the request as typed,
                    // ahead of the new one.
                    iChangePassword.submitChangePassword(new SylatorChangePasswordRequestBean(oldPswEditText.getText().toString(), newPsw));
                }else
                {
                    Toast.makeText(context, context.getResources().getString(R.string.toast_enter_different_password_twice), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
