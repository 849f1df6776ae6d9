/*
 * Click handler that opens a date picker tied to the waybill screen's creation-time text field.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.android.utils.DatePickerHelper;

final class EditWaybillActionClickListener implements View.OnClickListener {
    final EditWaybillActivity activity;

    EditWaybillActionClickListener(EditWaybillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A fresh helper is built on each click around the activity and its createTimeText view.
        // The static refreshToday call runs before the dialog is shown.
        DatePickerHelper helper = new DatePickerHelper(activity, activity.createTimeText);
        DatePickerHelper.refreshToday();
        helper.showDatePicker(); // 启动日期选择对话视窗
    }
}
