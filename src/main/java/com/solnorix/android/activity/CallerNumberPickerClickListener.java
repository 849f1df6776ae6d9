/*
 * Opens a single-choice dialog listing the user's own phone numbers, taken from CallerContext's
 * service info, with the number stored under "DefaultCaller" preselected. A pick goes to
 * CallerNumberSelectListener and the cancel button goes to CallerNumberCancelListener.
 */
package com.solnorix.android.activity;

import android.app.AlertDialog;
import android.view.View;

import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;

import java.util.ArrayList;
import java.util.List;

final class CallerNumberPickerClickListener implements View.OnClickListener {

    final ChooseCalledActivity activity;

    CallerNumberPickerClickListener(ChooseCalledActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Numbers are added in a fixed order (mobile, mobile2, telephone, telephone2) and empty
        // ones are skipped. If only mobile and telephone are set the list is [mobile, telephone],
        // so telephone sits at position 1. The same list is handed to the select listener, so
        // dialog positions map straight back to it.
        List<String> callers = new ArrayList<String>();
        UserInfo2 serviceInfo = CallerContext.getServiceInfo();
        if (!serviceInfo.getMobile().isEmpty()) {
            callers.add(serviceInfo.getMobile());
        }
        if (!serviceInfo.getMobile2().isEmpty()) {
            callers.add(serviceInfo.getMobile2());
        }
        if (!serviceInfo.getTelephone().isEmpty()) {
            callers.add(serviceInfo.getTelephone());
        }
        if (!serviceInfo.getTelephone2().isEmpty()) {
            callers.add(serviceInfo.getTelephone2());
        }
        // indexOf returns -1 when the stored default is not in the list, which leaves no item
        // checked. If two fields hold the same number, the first copy is the one checked.
        int currentIndex = callers.indexOf(AppPreferences.getString2("DefaultCaller", ""));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("选择我的号码");
        builder.setSingleChoiceItems(callers.toArray(new String[callers.size()]), currentIndex,
                new CallerNumberSelectListener(this, callers));
        builder.setNegativeButton("取消", new CallerNumberCancelListener(this));
        builder.create().show();
    }

}
