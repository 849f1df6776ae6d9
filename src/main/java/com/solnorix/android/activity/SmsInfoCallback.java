/*
 * Receives the LocationInfo for the SMS screen. A non-null result is stored as the activity's
 * account and the preview is refreshed. The content editor then gets a length filter whose limit
 * is the result's radius value.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.text.InputFilter;

import com.solnorix.android.model.LocationInfo;

final class SmsInfoCallback extends com.solnorix.android.request.SendSmsTask {

    final SendSmsActivity activity;

    SmsInfoCallback(SendSmsActivity sendsmsactivity, Activity activity1) {
        super(activity1);
        activity = sendsmsactivity;
    }

    @Override
    protected final void onSucceed(LocationInfo obj) {
        LocationInfo locationinfo = obj;
        super.onSucceed(locationinfo);
        // A null result changes nothing, so any earlier filters stay in place.
        if (locationinfo != null) {
            activity.account = locationinfo;
            SendSmsActivity.updateSmsPreview(activity);
            android.text.InputFilter ainputfilter[] = {new android.text.InputFilter.LengthFilter(
                    locationinfo.getRadius()
            )};
            activity.contentEdit.setFilters(ainputfilter);
        }
    }
}
