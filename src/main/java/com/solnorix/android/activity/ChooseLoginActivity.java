/*
 * A login screen variant that replaces the parent's layout with login_once, then hooks the
 * jumpLogin view and the web-register text to listeners.
 */
package com.solnorix.android.activity;

import android.os.Bundle;

import com.evlatia.common.R;

public class ChooseLoginActivity extends LoginActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_once);
        findViewById(R.id.jumpLogin).setOnClickListener(new ChooseLoginJumpClickListener(this));
        findViewById(R.id.useWebRegisterTextView).setOnClickListener(new ChooseLoginWebRegisterClickListener(this));
    }

}
