package com.solnorix.android.activity.insurance;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import org.apache.commons.lang3.time.DateUtils;
import com.solnorix.commons.util.DateFormats;
import com.evlatia.common.R;

import java.text.DateFormat;
import java.util.Date;

final class InsuranceDateSetListener implements DatePickerDialog.OnDateSetListener {
    final FreightInfoActivity activity;

    InsuranceDateSetListener(FreightInfoActivity activity) {
        this.activity = activity;
    }

    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months are zero-based like this constructor's, so month is passed through
        // unchanged. Only the year needs the 1900 offset.
        Date date = new Date(year - 1900, month, day);
        // The date is accepted only if the current time is before DateUtils.addDays(date, 1); otherwise an
        // error is shown.
        boolean check = new Date().before(DateUtils.addDays(date, 1));
        if (check) {
            DateFormat sdf = DateFormats.YMD_MUTABLE;
            String dateStr = sdf.format(date);
            activity.departureDateView.setText(dateStr);
        } else {
            Toast.makeText(activity.activityContext, activity.activityContext.getString(R.string.dateError1), Toast.LENGTH_LONG).show();
        }
    }
}
