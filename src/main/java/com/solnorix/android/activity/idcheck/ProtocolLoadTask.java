/*
 * Fetches the free-service protocol text. After the base success handling, it loads the text as
 * UTF-8 HTML into the tvProtocol WebView of FreeIdCardProtocolActivity, with about:blank as the
 * base URL.
 */
package com.solnorix.android.activity.idcheck;

import android.app.Activity;
import android.webkit.WebView;

import com.solnorix.android.request.FreeServiceProtocolTask;
import com.evlatia.common.R;

final class ProtocolLoadTask extends FreeServiceProtocolTask {

    final FreeIdCardProtocolActivity activity;

    ProtocolLoadTask(FreeIdCardProtocolActivity activity, Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    protected final void onSucceed(String obj) {
        String str = obj;
        super.onSucceed(str);
        ((WebView) this.activity.findViewById(R.id.tvProtocol)).loadDataWithBaseURL("about:blank", str, "text/html", "utf-8", null);
    }
}
