/*
 * Sends the consignor SMS request that SendSmsSubmitClickListener builds. On success it shows a
 * toast and finishes the sending activity through the listener's activity reference.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.widget.Toast;

import com.solnorix.android.request.SendConsignorSmsTask;

final class SendSmsTask extends SendConsignorSmsTask {
    final SendSmsSubmitClickListener submitListener;

    SendSmsTask(SendSmsSubmitClickListener listener,
                Activity activity) {
        super(activity);
        submitListener = listener;
    }

    @Override
    protected final void onSucceed(Void obj) {
        super.onSucceed(obj);
        Toast.makeText(activity, "\u53d1\u9001\u77ed\u4fe1\u6210\u529f", Toast.LENGTH_LONG).show();
        submitListener.activity.finish();
    }
}
