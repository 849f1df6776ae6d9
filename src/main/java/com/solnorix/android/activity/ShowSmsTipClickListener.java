/*
 * Shows the SMS tip dialog on click. Each click inflates a fresh layout into a new themed Dialog
 * and wires its close button to DismissTipDialogClickListener, which dismisses that same dialog.
 */
package com.solnorix.android.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.evlatia.common.R;

final class ShowSmsTipClickListener
        implements android.view.View.OnClickListener {

    final SendSmsActivity activity;

    ShowSmsTipClickListener(SendSmsActivity sendsmsactivity) {
        activity = sendsmsactivity;
    }

    @Override
    public final void onClick(View view) {
        // A new dialog is created on every click, and this listener does not check for one already
        // on screen.
        Dialog dialog = new Dialog(activity.context,
                R.style.myDialogTheme);
        View view1 = LayoutInflater.from(activity.context).inflate(
                R.layout.sms_tip_dailog, null);
        Button button = (Button) view1.findViewById(R.id.btnClose);
        button.setOnClickListener(new DismissTipDialogClickListener(this,
                dialog));
        dialog.setContentView(view1);
        dialog.show();
    }
}
