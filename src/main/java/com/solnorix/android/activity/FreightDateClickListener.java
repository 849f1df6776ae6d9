/*
 * Opens a date picker for PostFreightMessageActivity's expiry field, starting on the date
 * currently typed there. The moment of the click is captured once as todayDate and handed to
 * FreightDateSetListener, so the range that listener checks is fixed when the dialog opens, not
 * when a date is picked.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.time.DateUtils;
import android.app.DatePickerDialog;
import android.view.View;

import com.solnorix.commons.util.DateFormats;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

final class FreightDateClickListener implements View.OnClickListener {

    final PostFreightMessageActivity activity;

    FreightDateClickListener(
            final PostFreightMessageActivity postFreightMessageActivity) {
        this.activity = postFreightMessageActivity;
    }

    @Override
    public final void onClick(View view) {
        Date todayDate = new Date();
        Date expireTime;
        try {
            // Any text that does not parse, such as an empty field, falls back to
            // DateUtils.addDays(todayDate, 2). FreightDateSetListener uses that same value as its upper bound.
            expireTime = DateFormats.YMD_MUTABLE
                    .parse(this.activity.expireTimeEdit.getText().toString());
        } catch (ParseException e) {
            expireTime = DateUtils.addDays(todayDate, 2);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(expireTime);
        // Calendar months are zero-based, which matches what DatePickerDialog expects, so the
        // fields pass through unchanged.
        new DatePickerDialog(this.activity,
                new FreightDateSetListener(this, todayDate),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
