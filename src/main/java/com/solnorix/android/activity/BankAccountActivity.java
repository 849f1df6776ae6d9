/*
 * Shows bank account details: onCreate starts BankAccountWebViewLoader to fill the WebView, and
 * the call button dials through BankAccountDialListener.
 */
package com.solnorix.android.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.control.task.RequestParams;
import com.evlatia.common.R;

import java.util.HashMap;

public class BankAccountActivity extends BaseActivity {
	@Override
	protected final void initViews() {
		super.initViews();
		rightButton.setVisibility(View.GONE);
	}

	@Override
	protected final void initListeners() {
		super.initListeners();
		findViewById(R.id.callButton).setOnClickListener(
				new BankAccountDialListener(this));
	}

	@Override
	protected final int getTitleResId() {
		return R.string.bank_account;
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.bank_account;
	}


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView contentWebView = (WebView) findViewById(R.id.contentWebView);
        // The loader gets the activity twice plus the WebView to fill, and an empty parameter map.
        BankAccountWebViewLoader task =
                new BankAccountWebViewLoader(this, this, contentWebView);
        RequestParams params = new RequestParams(new HashMap<String, Object>());
        task.execute(params);
        rightButton.setVisibility(View.GONE);
    }
}
