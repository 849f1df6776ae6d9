/*
 * Fetches how many location lookups remain and writes the number into the activity's counter
 * label; for example, 5 becomes "余5次".
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.request.LocationTimesTask;

final class RemainingCountTask extends LocationTimesTask {
  final VehicleListActivity activity;
  RemainingCountTask(VehicleListActivity activity, Activity context) {
    super(context);
    this.activity = activity;
  }
  @Override
  protected final void onSucceed(Integer result) {
    Integer remaining = result;
    super.onSucceed(remaining);
    activity.remainingCountText.setText("余" + remaining + "次");
  }
  /**
   * The request runs without a progress display; the label update is its only visible effect.
   */
  @Override
  protected final boolean isShowProgress() {
    return false;
  }
}
