/*
 * Opens the about-us screen with the stored platform name; when none has been stored, the extra is
 * an empty string.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

import com.solnorix.commons.activity.AboutUsActivity;
import com.solnorix.commons.app.AppPreferences;

final class MoreAboutUsClickListener implements View.OnClickListener {

    final MoreActivity activity;

    MoreAboutUsClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, AboutUsActivity.class);
        intent.putExtra("platform_name", AppPreferences.getString2("platform_name", ""));
        this.activity.startActivity(intent);
    }
}
