/*
 * Password reset screen: the user enters an account and mobile number, requests an SMS code, then
 * enters the code and a new password twice. ResendCodeTimer counts 30 seconds on the send button
 * before it can be pressed again. onCreate registers an SmsCodeReceiver for incoming SMS, and
 * extractVerifyCode pulls a six-digit code out of message text. validateAccountAndPhone checks the
 * first two fields, and validateResetInput adds the code and password checks on top of it.
 */
package com.solnorix.android.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.util.Validator;
import com.evlatia.common.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgotPasswordActivity extends BaseActivity {

    EditText accountEditText;
    EditText mobileEditText;
    EditText verifyEditText;
    EditText newPasswordEditText;
    EditText confirmPasswordEditText;
    Button sendSmsButton;

    ResendCodeTimer resendTimer = new ResendCodeTimer();
    Handler smsHandler = new ForgotPasswordHandler(this);

     /**
      * Ticks every second for 30 seconds and shows the remaining seconds on the send button.
      * onTick only changes the label; clickability comes back only in onFinish, together with a
      * retry label.
      */
     final class ResendCodeTimer extends CountDownTimer {

        public ResendCodeTimer() {
            super(30000, 1000);
        }

        @Override
        public final void onFinish() {
            sendSmsButton.setText("重新获取");
            sendSmsButton.setClickable(true);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 12,400 ms left shows as 12 seconds.
            sendSmsButton.setText((millisUntilFinished / 1000) + "秒");
        }
    }

    // returns the first run of exactly six digits, null for empty input, "" if none is found
    static String extractVerifyCode(String sms) {
        String code;
        if (TextUtils.isEmpty(sms)) {
            code = null;
        } else {
            // The lookarounds reject longer digit runs: "code 1234567" gives "", while "code
            // 123456." gives 123456.
            Matcher matcher = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)").matcher(sms);
            code = matcher.find() ? matcher.group() : "";
        }
        return code;
    }

    static void showCodeSentToast(ForgotPasswordActivity activity) {
        activity.showToast(R.string.auth_code_send_succeed);
    }

     /**
      * Checks that the account is filled, then that the mobile is filled, then its format, and
      * shows a toast only for the first failure.
      */
     final boolean validateAccountAndPhone() {
        String account = accountEditText.getText().toString();
        String mobile = mobileEditText.getText().toString();

        if (account.isEmpty()) {
            Toast.makeText(this, "请填写登录账号", Toast.LENGTH_SHORT).show();
            return false;
        } else if (mobile.isEmpty()) {
            Toast.makeText(this, "请填写登录账号拥有的手机号", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!Validator.isMobile(mobile)) {
            Toast.makeText(this, "请正确填写手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Runs the account and phone checks first, then needs a six-character code, then a new
     * password of at least six characters that matches the confirmation. A five-character code,
     * for example, stops at the code message before any password check.
     */
    static boolean validateResetInput(ForgotPasswordActivity activity) {
        boolean valid = false;
        if (activity.validateAccountAndPhone()) {
            if (activity.verifyEditText.getText().toString().isEmpty()) {
                Toast.makeText(activity, "请填写验证码", Toast.LENGTH_SHORT).show();
            } else if (activity.verifyEditText.getText().toString().length() != 6) {
                Toast.makeText(activity, "请填写正确的验证码", Toast.LENGTH_SHORT).show();
            } else {
                String password = activity.newPasswordEditText.getText().toString();
                if (password.isEmpty()) {
                    Toast.makeText(activity, "请填写新密码", Toast.LENGTH_SHORT).show();
                } else if (password.length() < 6) {
                    Toast.makeText(activity, "密码不能少于六位", Toast.LENGTH_SHORT).show();
                } else if (!password.equals(activity.confirmPasswordEditText.getText().toString())) {
                    Toast.makeText(activity, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                } else {
                    valid = true;
                }
            }
        }
        return valid;
    }


    @Override
    protected final void initViews() {
        super.initViews();

        accountEditText = (EditText) findViewById(R.id.account);
        mobileEditText = (EditText) findViewById(R.id.mobile);
        verifyEditText = (EditText) findViewById(R.id.verify);
        newPasswordEditText = (EditText) findViewById(R.id.new_password_edittext);
        confirmPasswordEditText = (EditText) findViewById(R.id.confirm_password_edittext);
        sendSmsButton = (Button) findViewById(R.id.btnSMS);

        // The service number comes from preferences with a fixed default, and the same view acts
        // as the call button.
        String tel = AppPreferences.getString2("ServiceTel", "000-00000000");
        TextView callButton = (TextView) findViewById(R.id.callButton);
        callButton.setText(tel);
        rightButton.setVisibility(View.GONE);
    }

    @Override
    protected final void initListeners() {
        super.initListeners();
        findViewById(R.id.callButton).setOnClickListener(new CallServiceClickListener(this));
        sendSmsButton.setOnClickListener(new SendCodeClickListener(this));
        findViewById(R.id.btnNext).setOnClickListener(new ResetPasswordClickListener(this));
    }

    @Override
    protected final int getTitleResId() {
        return R.string.forgotPassword;
    }


    @Override
    protected final int getLayoutResId() {
        return R.layout.forgot_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Prefills the account field with the username extra from the starting intent.
        accountEditText.setText(getIntent().getStringExtra("username"));

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        // Maximum priority puts this receiver ahead of lower-priority receivers for the SMS
        // broadcast.
        filter.setPriority(Integer.MAX_VALUE);
        registerReceiver(new SmsCodeReceiver(this), filter);

    }
}
