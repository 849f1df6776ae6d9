/*
 * Reacts to the publish-type radio group: the first button clears the post activity's urgent flag,
 * and the second shows a two-button confirm dialog whose ConfirmDialogCallback sets urgent to
 * true. Any other id changes nothing.
 */
package com.solnorix.android.activity;

import android.widget.RadioGroup;

import com.solnorix.dialog.DialogFactory;
import com.solnorix.a.model.DialogConstants;
import com.solnorix.a.model.TextRecord;
import com.evlatia.common.R;

/**
 * 发布类型切换事件。
 */
final class FreightTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final PostFreightMessageActivity activity;

    FreightTypeCheckedListener(PostFreightMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == this.activity.radioButtonFirst.getId()) {
            this.activity.urgent = false;
        } else if (checkedId == this.activity.radioButtonSecond.getId()) {
            // The dialog text comes from string resources: tips as title, the local-alert message
            // as body, and ok and cancel as the buttons.
            TextRecord textRecord = new TextRecord(this.activity.getString(R.string.tips),
                    this.activity.getString(R.string.msg_hidden_for_local_alert), DialogConstants.DEFAULT_TYPE,
                    this.activity.getString(R.string.ok), this.activity.getString(R.string.cancel));
            // Choosing the second button does not set urgent here; it keeps its old value until
            // the callback's onStart runs.
            DialogFactory.createDoubleButtonDialog(this.activity, textRecord, new ConfirmDialogCallback(this)).show();

        }
    }
}
