/*
 * Runs the free-service activation request and, when it succeeds, opens FillIdCardInfoActivity
 * with the "activate" extra set to true, then finishes the protocol screen held by the listener.
 */
package com.solnorix.android.activity.idcheck;

import android.app.Activity;
import android.content.Intent;

import com.solnorix.android.request.ActivateFreeServiceTask;

final class AgreeProtocolTask extends ActivateFreeServiceTask {
    final AgreementClickListener listener;

    AgreeProtocolTask(AgreementClickListener listener, Activity activity) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected final void onSucceed(Void obj) {
        super.onSucceed(obj);
        Intent intent = new Intent(this.activity, FillIdCardInfoActivity.class);
        intent.putExtra("activate", true);
        this.activity.startActivity(intent);
        // AgreementClickListener passes the same screen as both listener.activity and
        // this.activity, so the agreement page is closed.
        this.listener.activity.finish();
    }
}
