/*
 * Bank request task that, once the request succeeds with an HTML string, shows that string
 * read-only in the WebView it was given.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.solnorix.android.request.BankTask;

final class BankAccountWebViewLoader extends BankTask {
    final BankAccountActivity activity;
    final WebView webView;

    BankAccountWebViewLoader(
            final BankAccountActivity bankAccountActivity,
            final Activity activity, WebView wv) {
        super(activity);

        this.activity = bankAccountActivity;
        this.webView = wv;
    }

    @Override
    protected final void onSucceed(String htmlObj) {
        String htmlStr = htmlObj;
        super.onSucceed(htmlStr);

        // JavaScript is turned off and focus, click and long-click input are all disabled, so the
        // page behaves as static display content.
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.setFocusable(false);
        webView.setEnabled(false);
        webView.setClickable(false);
        webView.setLongClickable(false);
        webView.setFocusableInTouchMode(false);
        // No base URL and no history URL are given, and the string is rendered as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, htmlStr, "text/html",
                "utf-8", null);
    }
}
