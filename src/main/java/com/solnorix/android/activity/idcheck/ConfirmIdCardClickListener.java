/*
 * Submits the confirmed identity check. When a password is typed and an IdCard is held, it builds
 * the request map from the card fields and the password and runs IdCheckRequest, whose path
 * depends on the isShowChargeTip preference.
 */
package com.solnorix.android.activity.idcheck;

import org.apache.commons.lang3.StringUtils;

import android.view.View;
import android.widget.Toast;

import com.solnorix.commons.control.task.RequestParams;
import com.evlatia.common.R;

import java.util.HashMap;
import java.util.Map;

final class ConfirmIdCardClickListener implements View.OnClickListener {

    final ConfirmIdCardInfoActivity activity;

    ConfirmIdCardClickListener(ConfirmIdCardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // When StringUtils.isNotEmpty returns false for the password text, an input error is shown and nothing is
        // sent.
        if (StringUtils.isNotEmpty(activity.passwordEdit.getText().toString())) {
            // Keys sent: "n" for the card name, "icn" for the ID card number, and "ppwd" for the
            // typed password.
            Map<String, Object> params = new HashMap<String, Object>();
            if (activity.idCard != null) {
                params.put("n", activity.idCard.getName());
                params.put("icn", activity.idCard.getIdCardNumber());
                params.put("ppwd", activity.passwordEdit.getText().toString());
                // extra and remark are read from the held IdCard, not from fields on this screen.
                String extra = activity.idCard.getExtra();
                // The optional "m" and "pln" fields are sent only when they are non-null and StringUtils.isNotBlank
                // returns true for them.
                if (extra != null && StringUtils.isNotBlank(extra)) {
                    params.put("m", extra);
                }
                String remark = activity.idCard.getRemark();
                if (remark != null && StringUtils.isNotBlank(remark)) {
                    params.put("pln", remark);
                }
                // The listener is handed to IdCheckRequest along with the activity; the screen
                // stays open while the request runs.
                new IdCheckRequest(this, activity).execute(new RequestParams(params));
                return;
            }
            // Reached when a password is present but idCard is null: the toast uses the
            // passwordIsNull string and no request is made.
            Toast.makeText(activity, activity.getString(R.string.passwordIsNull), Toast.LENGTH_LONG).show();
            return;
        }
        ConfirmIdCardInfoActivity.showInputError(activity);
        return;
    }
}
