/*
 * Validates the SMS form and starts the send. The protocol checkbox must be checked, the content
 * must be non-blank and receivers must hold at least one id, and each failed check shows its own
 * toast. When all checks pass, the content and the comma-joined receiver ids go to a SendSmsTask
 * as one RequestParams.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.view.View;
import android.widget.Toast;

import com.solnorix.commons.control.task.RequestParams;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

final class SendSmsSubmitClickListener
        implements android.view.View.OnClickListener {

    final SendSmsActivity activity;

    SendSmsSubmitClickListener(SendSmsActivity sendsmsactivity) {
        activity = sendsmsactivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.protocolCheckBox.isChecked()) {
            // Nothing is sent unless StringUtils.isNotBlank accepts the current text.
            if (StringUtils.isNotBlank(
                    activity.contentEdit.getText().toString())) {
                // The map keys, c and vehicleIds, are the parameter names sent with the request.
                HashMap hashmap = new HashMap();
                hashmap.put(
                        "c",
                        activity.contentEdit.getText().toString()
                );
                Set set = activity.receivers.keySet();
                StringBuffer stringbuffer = new StringBuffer();
                String receiverId;
                // The loop's update clause appends each id and a comma after the body has read it.
                // So ids a and b give a,b, with a trailing comma.
                for (Iterator iterator = set.iterator(); iterator.hasNext(); stringbuffer
                        .append(receiverId).append(",")) {
                    receiverId = (String) iterator.next();
                }

                if (stringbuffer.length() > 0) {
                    String joined = stringbuffer.toString();
                    // Dropping the last character removes that trailing comma, so a,b, becomes
                    // a,b. The order follows the iteration order of the receivers key set.
                    int lastIndex = stringbuffer.toString().length() + -1;
                    String vehicleIds = joined.substring(0, lastIndex);
                    hashmap.put("vehicleIds", vehicleIds);
                    // Passing this listener lets SendSmsTask reach the activity and finish it on
                    // success.
                    SendSmsTask sendsmstask = new SendSmsTask(this,
                            activity.context);
                    RequestParams arequestparams[] = new RequestParams[]{new RequestParams(
                            hashmap)};
                    sendsmstask.execute(arequestparams);
                }
                else {
                    Toast.makeText(activity.context, "\u60a8\u6ca1\u6709\u9009\u62e9\u63a5\u6536\u4eba\uff0c\u4e0d\u80fd\u53d1\u9001\u77ed\u4fe1", Toast.LENGTH_LONG)
                            .show();
                }
            }
            else {
                Toast.makeText(activity.context, "\u8bf7\u586b\u5199\u77ed\u4fe1\u5185\u5bb9", Toast.LENGTH_LONG)
                        .show();
            }
        }
        else {
            Toast.makeText(activity.context, "\u8bf7\u52fe\u9009\u540c\u610f\u300a\u5b89\u5168\u4fe1\u606f\u8d23\u4efb\u6761\u6b3e\u300b", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
