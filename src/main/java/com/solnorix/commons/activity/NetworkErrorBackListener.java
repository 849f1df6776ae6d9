/*
 * Back control on the network error screen: it runs the normal back handling and then finishes the
 * activity explicitly.
 */
package com.solnorix.commons.activity;

import android.view.View;

final class NetworkErrorBackListener implements View.OnClickListener {
  final NetworkErrorActivity activity;
  
  NetworkErrorBackListener(final NetworkErrorActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(final View v) {
    activity.onBackPressed();
    activity.finish();
  }
  
}
