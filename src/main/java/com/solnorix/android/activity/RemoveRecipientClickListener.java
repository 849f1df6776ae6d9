/*
 * Removes one recipient row from the SMS screen. While receiverViews holds more than one entry, it
 * removes the matching ids from receivers, then the row and its receiverViews entry. With only one
 * entry left it shows a toast instead, and the preview is refreshed in both cases.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.Toast;

import java.util.Iterator;

final class RemoveRecipientClickListener
        implements android.view.View.OnClickListener {

    final SendSmsActivity activity;
    final View view;
    final String receiverFields[];

    RemoveRecipientClickListener(SendSmsActivity sendsmsactivity, View view1,
                                 String fields[]) {
        activity = sendsmsactivity;
        view = view1;
        receiverFields = fields;
    }

    @Override
    public final void onClick(View view1) {
        // A click on a row that is no longer in receiverViews does nothing, not even a preview
        // refresh.
        if (activity.receiverViews.containsValue(view)) {
            Iterator iterator = activity.receiverViews.keySet().iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                String receiverId = (String) iterator.next();
                // The size check reads receiverViews, which this loop does not change, so with one
                // row left receivers is not touched.
                if (view.equals(activity.receiverViews.get(receiverId)) && activity.receiverViews
                        .size() > 1) {
                    activity.receivers.remove(receiverId);
                }
            }
            while (true);
            // At least one recipient has to stay
            if (activity.receiverViews.size() > 1) {
                // The view entry is removed under receiverFields[0], the first number this view was built
                // with.
                activity.receiverLayout.removeView(view);
                activity.receiverViews.remove(receiverFields[0]);
            }
            else {
                Toast.makeText(activity.context, "\u63a5\u6536\u4eba\u81f3\u5c11\u9700\u8981\u4e00\u4f4d", Toast.LENGTH_LONG)
                        .show();
            }
            SendSmsActivity.updateSmsPreview(activity);
        }
    }
}
