/*
 * VoIP protocol request launched from the submit button. After the base class handles success, it
 * treats the returned string as a phone number and shows the call-notes dialog for it.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.request.VoipProtocolTask;

final class ChooseCalledSubmitTask extends VoipProtocolTask {

    /**
     * Kept only to reach the ChooseCalledActivity that the dialog is shown over.
     */
    final ChooseCalledSubmitClickListener owner;

    ChooseCalledSubmitTask(ChooseCalledSubmitClickListener owner, Activity context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected final void onSucceed(String result) {
        String phoneNumber = result;
        super.onSucceed(phoneNumber);
        ChooseCalledActivity.showCallNotesDialog(owner.activity, phoneNumber);
    }

}
