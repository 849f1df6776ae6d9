/*
 * Lets the user pick one of several numbers, or uses the only one, and opens an SMS composer
 * addressed to that number with a preset body.
 */
package com.solnorix.commons.control;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

public final class SmsAction extends ChoiceActionBase {

    private String smsBody;

    public SmsAction(Activity activity, List<String> items, String smsBody) {
        super(activity, items);
        this.smsBody = smsBody;
    }

    @Override
    protected final void performAction(String item) {
        // The smsto: scheme carries the recipient, and the sms_body extra carries the preset text.
        Uri uri = Uri.parse("smsto:" + item);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", smsBody);
        activity.startActivity(intent);
    }

}
