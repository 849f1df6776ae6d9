/*
 * Advances the activity's pageIndex and then loads that page, so each load-more request asks for
 * the page after the last one.
 */
package com.solnorix.android.activity;

import com.solnorix.swipemenulistview.OnLoadMoreListener;

final class LoadMoreListener implements OnLoadMoreListener {
   final VehicleDetailsActivity activity;

   LoadMoreListener(VehicleDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onLoadMore() {
      ++this.activity.pageIndex;
      this.activity.loadLocations(this.activity.pageIndex);
   }
}
