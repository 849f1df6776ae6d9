/*
 * Fetches the remaining locate count and then either asks the user to confirm a locate or tells
 * them none are left. A positive count opens a two-button confirm dialog, and its
 * LocateConfirmListener carries the vehicle's id and mobile on to the actual locate request.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.widget.Toast;

import com.solnorix.android.request.LocationTimesTask;
import com.solnorix.commons.app.AppPreferences;
import com.solnorix.dialog.DialogFactory;
import com.solnorix.a.model.DialogConstants;
import com.solnorix.a.model.TextRecord;
import com.evlatia.common.R;

import java.util.HashMap;

final class LocationRecordLocateCountTask extends LocationTimesTask {
    final VehicleLocationRecordListActivity activity;

    LocationRecordLocateCountTask(VehicleLocationRecordListActivity vehiclelocationrecordlistactivity, Activity activity1) {
        super(activity1);
        activity = vehiclelocationrecordlistactivity;
    }

    @Override
    protected final void onSucceed(Integer obj) {
        Integer integer = (Integer) obj;
        super.onSucceed(integer);
        // Only a count above zero offers a locate; zero or a negative value falls through to the
        // toast branch.
        if (integer.intValue() > 0) {
            HashMap hashmap = new HashMap();
            hashmap.put("vehicleId", activity.vehicle.getVehicleId());
            hashmap.put("mobile", activity.vehicle.getMobile());
            // The count is written into the message text, so a count of 3 shows the digit 3 inside
            // the prompt.
            String message = (new StringBuilder("你当前剩余定位次数为：")).append(integer).append("次\n是否定位?").toString();
            int type = DialogConstants.DEFAULT_TYPE;
            String cancelText = activity.getString(R.string.cancel);
            TextRecord textrecord = new TextRecord("\u786E\u8BA4\u4FE1\u606F", message, type, "\u786E\u8BA4", cancelText);
            DialogFactory.createDoubleButtonDialog(activity, textrecord, new LocateConfirmListener(this, hashmap)).show();
            return;
        } else {
            // The service number comes from the ServiceTel preference, with the placeholder
            // default when it is unset; a duration of 0 equals Toast.LENGTH_SHORT.
            Toast.makeText(activity, (new StringBuilder("你的定位次数不足，请拨打")).append(AppPreferences.getString2("ServiceTel", "000-00000000")).append("咨询").toString(), 0).show();
            return;
        }
    }
}
