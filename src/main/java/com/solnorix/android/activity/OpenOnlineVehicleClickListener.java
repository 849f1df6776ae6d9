/*
 * Opens the online vehicle list only once a location is known. Otherwise it tells the user that
 * relocation is under way and starts a new location task instead of navigating.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.location.LocationTask;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.region.RegionSelection;

final class OpenOnlineVehicleClickListener implements View.OnClickListener {
  final AnotherConsignorCategoryTabActivity activity;
  OpenOnlineVehicleClickListener(AnotherConsignorCategoryTabActivity activity) {this.activity = activity;}
  @Override
  public final void onClick(View view) {
    Intent intent = new Intent(activity, OnlineVehicleListActivity.class);
    byte needRelocate = 0;
    // A selected address is enough on its own. Without one, the caller's region must have an id
    // above zero and must be found in the region cache.
    if(RegionSelection.getSelectedAddress() == null) {
      UserInfo2 userInfo = CallerContext.getServiceInfo();
      if(userInfo != null) {
        long regionId = userInfo.getRegionId();
        if(regionId <= 0L || RegionCache.getRegion(regionId) == null) {
          needRelocate = 1;
        }
      } else {
        // Having no caller info at all also forces relocation.
        needRelocate = 1;
      }
    }
    if(needRelocate != 0) {
      Toast.makeText(activity, "正在重新定位，请稍后重试", Toast.LENGTH_SHORT).show();
      (new LocationTask(true)).start();
    } else {
      activity.startActivity(intent);
    }
  }
}
