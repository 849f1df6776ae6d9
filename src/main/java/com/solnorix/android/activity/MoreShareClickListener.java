/*
 * The app name serves as subject, body and chooser title of a plain-text share.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

import com.evlatia.common.R;

/**
 * Shares the app as plain text through the system chooser.
 */
final class MoreShareClickListener implements View.OnClickListener {

    final MoreActivity activity;

    MoreShareClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String appName = this.activity.getString(R.string.app_name);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        intent.putExtra(Intent.EXTRA_TEXT, appName);
        // createChooser shows the picker even when a default sharing app has been set.
        this.activity.startActivity(Intent.createChooser(intent, appName));
    }
}
