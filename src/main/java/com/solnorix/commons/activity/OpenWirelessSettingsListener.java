/*
 * Sends the user from the network error screen to the system wireless settings; the error screen
 * is not finished and stays behind it.
 */
package com.solnorix.commons.activity;

import android.content.Intent;
import android.view.View;

final class OpenWirelessSettingsListener implements View.OnClickListener {
  final NetworkErrorActivity activity;
  
  OpenWirelessSettingsListener(final NetworkErrorActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(final View v) {
    Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
    activity.startActivity(intent);
  }

}
