/*
 * Screen for changing the pay password, built on the same modify_password layout with the pay tip
 * shown. It binds the three password fields, shows the stored service number or hides the tip row
 * when it is blank, wires the call row, and gives the OK button a listener built around this
 * activity. isInputValid checks in order that the original and new passwords are non-empty, that
 * the new one is 6 to 20 characters, and that the confirmation matches. It shows one toast for the
 * first failure.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solnorix.commons.activity.manager.BaseManagerActivity;
import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.control.CallAction;
import com.evlatia.common.R;

public class ModifyPayPasswordActivity extends BaseManagerActivity {

    protected EditText originalPasswordEdit;
    protected EditText newPasswordEdit;
    protected EditText confirmPasswordEdit;
    private TextView serviceTelView;

    // 校验输入的密码，不合法时给出提示
    static boolean isInputValid(ModifyPayPasswordActivity activity) {
        // Unlike the login screen, no strength checks run here; only emptiness, length and
        // confirmation are checked.
        boolean valid = false;
        if (StringUtils.isEmpty(activity.originalPasswordEdit.getText().toString())) {
            Toast.makeText(activity, R.string.orgPasswordNull, Toast.LENGTH_LONG).show();
        } else if (StringUtils.isEmpty(activity.newPasswordEdit.getText().toString())) {
            Toast.makeText(activity, R.string.passwordNull, Toast.LENGTH_LONG).show();
        } else {
            // The bounds are inclusive: a 5-character password gets passwordNumError, while 6
            // through 20 go on to the confirmation check.
            int length = activity.newPasswordEdit.getText().toString().length();
            if (length >= 6 && length <= 20) {
                // Exact match is required: new "abcdef" with confirm "abcdeg" shows
                // passwordNotConfirm.
                if (!activity.confirmPasswordEdit.getText().toString()
                        .equals(activity.newPasswordEdit.getText().toString())) {
                    Toast.makeText(activity, R.string.passwordNotConfirm, Toast.LENGTH_LONG).show();
                } else {
                    valid = true;
                }
            } else {
                Toast.makeText(activity, R.string.passwordNumError, Toast.LENGTH_LONG).show();
            }
        }
        return valid;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_password);

        findViewById(R.id.pay_password_tip).setVisibility(View.VISIBLE);
        originalPasswordEdit = (EditText) findViewById(R.id.original_password_edittext);
        newPasswordEdit = (EditText) findViewById(R.id.new_password_edittext);
        confirmPasswordEdit = (EditText) findViewById(R.id.confirm_password_edittext);
        serviceTelView = (TextView) findViewById(R.id.numberTextView);

        // 设置客服电话
        String serviceTel = AppPreferences.getString2("ServiceTel", "000-00000000");

        if (!StringUtils.isNotBlank(serviceTel)) {
            findViewById(R.id.llTip).setVisibility(View.GONE);
        } else {
            // Setting the text before the call listener is built lets the listener read the stored
            // number from numberTextView.
            serviceTelView.setText(serviceTel);
        }

        ((LinearLayout) findViewById(R.id.callButton)).setOnClickListener(new CallAction(this,
                ((TextView) findViewById(R.id.numberTextView)).getText().toString()));

        findViewById(R.id.okButton).setOnClickListener(new ModifyPayPasswordClickListener(this));
    }
}
