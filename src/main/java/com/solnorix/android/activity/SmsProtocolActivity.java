/*
 * Shows the SMS service agreement in a web view, loaded by SmsProtocolLoadTask with an empty
 * parameter map, and offers a button for the service line.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.control.task.RequestParams;
import com.evlatia.common.R;

import java.util.HashMap;

public class SmsProtocolActivity extends BaseActivity {
    // 拨打客服电话
    static void dialServicePhone(SmsProtocolActivity activity) {
        Uri uri = Uri.parse("tel:01234567890");
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, uri));
    }

    @Override
    protected final void initListeners() {
        super.initListeners();
        findViewById(R.id.callButton).setOnClickListener(new DialServiceClickListener(this));
    }

    @Override
    protected final int getTitleResId() {
        return R.string.smsProtocol;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.bank_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webview = (WebView) findViewById(R.id.contentWebView);
        webview.setVisibility(View.VISIBLE);
        // 显示短信协议
        new SmsProtocolLoadTask(this, this, webview).execute(new RequestParams(new HashMap<String, Object>()));
        titleBar.setVisibility(View.GONE);
        // setOnClickListener replaces any earlier listener, so callButton keeps whichever was set
        // last: this reload listener or the dial listener from initListeners.
        findViewById(R.id.callButton).setOnClickListener(new ReloadProtocolClickListener(this));
    }
}
