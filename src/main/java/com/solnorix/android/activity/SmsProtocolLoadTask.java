/*
 * Fetches the SMS clause page from the LOC host type at a fixed path and shows the returned HTML
 * in the given WebView. On success the view is made visible and JavaScript, focus, clicks and long
 * clicks are turned off before the markup is loaded.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.solnorix.android.request.BankTask;
import com.solnorix.commons.util.HostProvider;

final class SmsProtocolLoadTask extends BankTask {
    final SmsProtocolActivity activity;
    final WebView webView;

    SmsProtocolLoadTask(SmsProtocolActivity smsprotocolactivity,
                        Activity activity1, WebView webview) {
        super(activity1);
        activity = smsprotocolactivity;
        webView = webview;
    }

    @Override
    protected final HostProvider.HostType getServiceType() {
        return HostProvider.HostType.LOC;
    }

    @Override
    protected final void onSucceed(String obj) {
        String html = obj;
        super.onSucceed(html);
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.setFocusable(false);
        webView.setEnabled(false);
        webView.setClickable(false);
        webView.setLongClickable(false);
        webView.setFocusableInTouchMode(false);
        // With a null base URL, relative links and resources in the HTML have no base to resolve
        // against.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    protected final String getPath() {
        return "/mobile/vehicle/sms-clause.do";
    }
}
