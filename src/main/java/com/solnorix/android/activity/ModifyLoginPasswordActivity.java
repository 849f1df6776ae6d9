/*
 * Screen for changing the login password, on the shared modify_password layout with only the login
 * tip shown. onCreate binds the three password fields, shows the stored service number or hides
 * the tip row when it is blank, wires the call row, and gives the OK button a listener built
 * around this activity. isInputValid is static and package-visible and takes the activity, so it
 * validates whatever the fields hold when it is called. It shows at most one toast and returns
 * true only when every check passes.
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
import com.solnorix.commons.util.Validator;
import com.evlatia.common.R;

public class ModifyLoginPasswordActivity extends BaseManagerActivity {

    protected EditText originalPasswordEdit;
    protected EditText newPasswordEdit;
    protected EditText confirmPasswordEdit;
    protected TextView serviceTelView;

    // 校验输入的密码，不合法时给出提示
    static boolean isInputValid(ModifyLoginPasswordActivity activity) {
        // valid is set true on the single branch where all checks pass; every other path shows a
        // toast and returns false.
        boolean valid = false;
        // Both strength checks read the new password before any emptiness check, so they run on
        // every call, even with empty fields.
        boolean weak = Validator.isWeakPassword(activity.newPasswordEdit.getText().toString());
        boolean common = Validator.isCommonPassword(activity.newPasswordEdit.getText().toString());
        // Weak and common passwords show the same message; if both hold, only the weak branch
        // runs.
        if (weak) {
            Toast.makeText(activity,
                    "\u60a8\u8f93\u5165\u7684\u65b0\u5bc6\u7801\u8fc7\u4e8e\u7b80\u5355\uff0c\u8bf7\u91cd\u65b0\u8bbe\u7f6e",
                    Toast.LENGTH_LONG).show();
        } else if (common) {
            Toast.makeText(activity,
                    "\u60a8\u8f93\u5165\u7684\u65b0\u5bc6\u7801\u8fc7\u4e8e\u7b80\u5355\uff0c\u8bf7\u91cd\u65b0\u8bbe\u7f6e",
                    Toast.LENGTH_LONG).show();
        } else if (StringUtils.isEmpty(activity.originalPasswordEdit.getText().toString())) {
            Toast.makeText(activity, R.string.orgPasswordNull, Toast.LENGTH_LONG).show();
        } else if (StringUtils.isEmpty(activity.newPasswordEdit.getText().toString())) {
            Toast.makeText(activity, R.string.passwordNull, Toast.LENGTH_LONG).show();
        } else {
            // The accepted range is 6 to 20 characters inclusive: "abc12" (5) or a 21-character
            // entry gets passwordNumError, while 6 and 20 pass.
            int length = activity.newPasswordEdit.getText().toString().length();
            if (length >= 6 && length <= 20) {
                // Confirmation is an exact, case-sensitive equals, so "Secret1" against "secret1"
                // shows passwordNotConfirm.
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

        // The layout is shared with the pay-password screen, so each screen makes its own tip
        // visible.
        findViewById(R.id.login_password_tip).setVisibility(View.VISIBLE);
        originalPasswordEdit = (EditText) findViewById(R.id.original_password_edittext);
        newPasswordEdit = (EditText) findViewById(R.id.new_password_edittext);
        confirmPasswordEdit = (EditText) findViewById(R.id.confirm_password_edittext);
        serviceTelView = (TextView) findViewById(R.id.numberTextView);
        // 设置客服电话
        String serviceTel = AppPreferences.getString2("ServiceTel", "000-00000000");

        // When StringUtils.isNotBlank(serviceTel) is false, the whole tip row is hidden instead of showing the
        // number.
        if (!StringUtils.isNotBlank(serviceTel)) {
            findViewById(R.id.llTip).setVisibility(View.GONE);
        } else {
            // The number is set before the call listener below reads numberTextView, so the
            // listener gets the stored number; when the row is hidden it gets the layout's own
            // text.
            serviceTelView.setText(serviceTel);
        }
        ((LinearLayout) findViewById(R.id.callButton)).setOnClickListener(new CallAction(this,
                ((TextView) findViewById(R.id.numberTextView)).getText().toString()));
        findViewById(R.id.okButton).setOnClickListener(new ModifyLoginPasswordClickListener(this));
    }


}
