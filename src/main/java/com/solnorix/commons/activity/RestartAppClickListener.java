/*
 * Restarts the app flow by launching the start activity class the application reports, then closes
 * the host activity and this dialog.
 */
package com.solnorix.commons.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.solnorix.commons.app.WuliuQQApplication;

final class RestartAppClickListener implements View.OnClickListener {
  final DialogActivity activity;
  
  RestartAppClickListener(final DialogActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(final View v) {
    activity.hostActivity.startActivity(
        new Intent(
            activity.hostActivity, 
            ((WuliuQQApplication) activity.hostActivity.getApplication())
                .getStartActivityClass()));
    // The host is finished only after the new activity is launched; an exception from finishing it
    // is just logged, so the dialog still closes.
    try {
      activity.hostActivity.finish();
    } catch (Exception e) {
      Log.e(DialogActivity.TAG, e.toString());
    }
    activity.finish();
  }
  
}
