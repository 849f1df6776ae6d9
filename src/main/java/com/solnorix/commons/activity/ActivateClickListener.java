/*
 * Handles the activation button in the dialog: with an activation code present it starts the
 * activation request, otherwise it tells the user activation is not ready and sends the host back
 * to the main screen.
 */
package com.solnorix.commons.activity;

import org.apache.commons.lang3.StringUtils;

import android.view.View;
import android.widget.Toast;

import com.solnorix.commons.R;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.region.AppContext;

import java.util.HashMap;

final class ActivateClickListener implements View.OnClickListener {
  final DialogActivity activity;
  
  ActivateClickListener(final DialogActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(final View v) {
    try {
      // Only a non-blank code starts the request, and the request begins with an empty parameter
      // map.
      if (StringUtils.isNotBlank(AppContext.getInstance().getActivationCode())) {
        new ActivateTask(this, activity.hostActivity)
        .execute(new RequestParams(new HashMap<String, Object>()));
      } else {
        Toast.makeText(activity.hostActivity, activity.hostActivity.getString(R.string.activation_not_ready), Toast.LENGTH_LONG).show();
        activity.navigateToMain(activity.hostActivity);
      }
    } catch (Exception e) {
      // An exception from the code lookup or from starting the task shows the shared settings
      // message and falls back to the main screen, the same as the not-ready path.
      Toast.makeText(activity.hostActivity, DialogActivity.appSettings.getMessage(), Toast.LENGTH_LONG).show();
      activity.navigateToMain(activity.hostActivity);
    }
  }
}
