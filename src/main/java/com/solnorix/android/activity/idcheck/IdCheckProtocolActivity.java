/*
 * Shows the identity-check service agreement as HTML in a WebView and hides the switch-city
 * button. The text is read from the Umeng online config parameter "IdCheckProtocol".
 */
package com.solnorix.android.activity.idcheck;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.umeng.analytics.MobclickAgent;
import com.solnorix.commons.activity.BaseActivity;
import com.evlatia.common.R;

/**
 *身份信息验证服务协议
 */

public class IdCheckProtocolActivity extends BaseActivity {

    @Override
    protected final int getTitleResId() {
        return R.string.idCheckProtocol;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.id_check_protocol;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = (WebView) findViewById(R.id.idCheckProtocolWebView);
        // 本页面隐藏“切换城市”按钮
        findViewById(R.id.switch_city_button).setVisibility(View.GONE);
        String content = MobclickAgent.getConfigParams(this, "IdCheckProtocol");
        // The HTML is loaded as UTF-8 text/html with about:blank as its base URL and no history
        // URL.
        webView.loadDataWithBaseURL("about:blank", content, "text/html", "utf-8", null);
    }

}
