/*
 * Click listener whose handler ignores every click.
 */
package com.solnorix.android.activity;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
  final VehicleListActivity activity;
  NoOpClickListener(VehicleListActivity activity) {this.activity = activity;}
  @Override
  public final void onClick(View view) {
  }

}
