/*
 * Offers one or more phone numbers from a click and opens the dialer with the chosen number. The
 * shared base class decides whether to ask the user first or to dial at once.
 */
package com.solnorix.commons.control;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class CallAction extends ChoiceActionBase {

    public CallAction(Activity activity, List<String> items) {
        super(activity, items);
    }

    /**
     * Blank numbers are skipped here because this constructor fills the inherited list directly,
     * after the base constructor has run with an empty list.
     */
    public CallAction(Activity activity, String... phones) {
        this(activity, new ArrayList<String>());
        for (int i = 0, len = phones.length; i < len; i++) {
            String phone = phones[i];
            if (StringUtils.isNotBlank(phone)) {
                items.add(phone);
            }
        }
    }

    @Override
    protected final void performAction(String phone) {
        Uri uri = Uri.parse("" + phone);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        activity.startActivity(intent);
    }

}
