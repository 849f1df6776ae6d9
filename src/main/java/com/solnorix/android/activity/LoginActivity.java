/*
 * Login screen: onCreate sets up analytics error reporting and an update check, builds the form,
 * and prefills the stored username and password only for a saved account of type WULIUQQ. It wires
 * focus, forgot-password, skip-login and sign-in listeners. onResume pairs with onPause for
 * MobclickAgent session tracking. When the Intent action is "AUTO_SIGN_IN", onResume also sends
 * the stored credentials through LoginRequestTask without user input.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.solnorix.commons.activity.manager.BaseManagerActivity;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.region.AppContext;
import com.evlatia.common.R;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseManagerActivity {
    private Button signInButton;
    EditText usernameEdit;
    EditText passwordEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers the activity for MobclickAgent error reporting before anything else in setup.
        MobclickAgent.onError(this);

        // The update check runs on any network, not only Wi-Fi, and has no download listener.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setOnDownloadListener(null);
        UmengUpdateAgent.update(this);

        // 无标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window feature request above has to come before setContentView, because Android
        // throws if a feature is requested after content is set.
        setContentView(R.layout.login);
        usernameEdit = (EditText) findViewById(R.id.username);
        passwordEdit = (EditText) findViewById(R.id.password);

        // The shared title layout includes city-switch and back buttons that have no use on the
        // login screen.
        findViewById(R.id.switch_city_button).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.login));

        findViewById(R.id.backButton).setVisibility(View.GONE);

        signInButton = (Button) findViewById(R.id.signInButton);
        findViewById(R.id.jumpLogin).setOnClickListener(new JumpLoginClickListener(this));
        // 加载用户名，密码
        final AppContext ctx = AppContext.getInstance();

        EditText usernameEdit = (EditText) findViewById(R.id.username);
        EditText passwordEdit = (EditText) findViewById(R.id.password);

        // Saved credentials of any other account type are not shown, and the fields stay empty.
        if (ctx.hasSavedAccount() && AppContext.AccountType.WULIUQQ.equals(ctx.getAccountType())) {
            usernameEdit.setText(ctx.getUsername());
            passwordEdit.setText(ctx.getPassword());
        }

        usernameEdit.setOnFocusChangeListener(new LoginUsernameFocusListener(this));
        passwordEdit.setOnFocusChangeListener(new LoginPasswordFocusListener(this));
        findViewById(R.id.forgotPwd).setOnClickListener(new LoginForgotPasswordClickListener(this));
        signInButton.setOnClickListener(new LoginClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // getIntent returns the same Intent on every resume, so while its action stays
        // "AUTO_SIGN_IN" a sign-in is attempted each time the activity comes back to the
        // foreground.
        if ("AUTO_SIGN_IN".equals(getIntent().getAction())) {
            // 登录
            AppContext ctx = AppContext.getInstance();
            String username = ctx.getUsername();
            String password = ctx.getPassword();

            // Both stored values must pass StringUtils.isNotBlank. Otherwise no request is sent and the form stays
            // as it is.
            if (StringUtils.isNotBlank(username)
                    && StringUtils.isNotBlank(password)) {
                // The request body uses the keys "username" and "password", taken from AppContext
                // and not from the form fields.
                Map<String, Object> data = new HashMap<String, Object>();
                data.put("username", username);
                data.put("password", password);

                LoginRequestTask task = new LoginRequestTask(this, this);
                task.execute(new RequestParams(data));
            }
        }
    }
}
