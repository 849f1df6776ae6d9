/*
 * Handles a tap on the freight history list's clear control. When the adapter holds at least one
 * freight, it builds a two-button confirmation dialog whose confirm callback starts the close
 * request.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.dialog.DialogFactory;
import com.solnorix.a.model.DialogConstants;
import com.solnorix.a.model.TextRecord;
import com.evlatia.common.R;

final class FreightHistoryClearClickListener implements View.OnClickListener {

    final FreightHistoryListActivity activity;

    FreightHistoryClearClickListener(FreightHistoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // On an empty list nothing happens, so neither a dialog nor a request is created.
        if (this.activity.listAdapter.getFreights().size() != 0) {
            TextRecord textRecord = new TextRecord(this.activity.getString(R.string.tips),
                    "您确定关闭所选货源信息吗？", DialogConstants.DEFAULT_TYPE,
                    this.activity.getString(R.string.ok), this.activity.getString(R.string.cancel));
            DialogFactory.createDoubleButtonDialog(this.activity, textRecord,
                    new FreightHistoryClearConfirmCallback(this)).show();
        }
    }
}
