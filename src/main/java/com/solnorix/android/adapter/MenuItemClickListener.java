/*
 * Handles swipe-menu taps on a vehicle row. The first button either requests a locate
 * authorization SMS or starts a locate, the second opens SendSmsActivity, and the third places a
 * call through CallHelper. The record is read from adapter.vehicles at the position the callback
 * passes, so the right row is used whichever row last bound this listener.
 */
package com.solnorix.android.adapter;

import org.apache.commons.lang3.StringUtils;

import android.content.Intent;

import com.solnorix.android.activity.SendSmsActivity;
import com.solnorix.android.model.Record;
import com.solnorix.android.model.VehicleTab;
import com.solnorix.android.utils.CallHelper;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.widget.SwipeMenu;
import com.solnorix.commons.widget.SwipeMenuListView;

import java.util.HashMap;

final class MenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final LocatableVehicleListAdapter adapter;
    final LocatableVehicleListAdapter.VehicleViewHolder holder;
    final Record vehicle;

    MenuItemClickListener(LocatableVehicleListAdapter adapter,
                          LocatableVehicleListAdapter.VehicleViewHolder holder,
                          Record vehicle) {
        this.adapter = adapter;
        this.holder = holder;
        this.vehicle = vehicle;
    }

    @Override
    public final boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        Record item = adapter.vehicles.get(position);
        Intent intent;
        switch (index) {
            case 0:// 开启定位权限
            { // 通过文案判断是哪个按钮，可以明确的区别出是发送授权短信还是立即定位
                // Both tasks get vehicleId and mobile, with mobile taken from getDriverIdentity. A
                // title of 开通定位 sends the map to LocateAuthSmsTask. A title of 立即定位 first queries
                // the remaining times with empty params and keeps the map for the later locate.
                // Any other title does nothing.
                HashMap<String, Object> paramMap = new HashMap<String, Object>();
                paramMap.put("vehicleId", item.getId());
                paramMap.put("mobile", item.getDriverIdentity());
                if (StringUtils.equals(menu.getMenuItem(index)
                                                 .getTitle(), "开通定位")) {
                    new LocateAuthSmsTask(this, this.adapter.activity).execute(new RequestParams(paramMap));
                } else if (StringUtils.equals(menu.getMenuItem(index)
                                                          .getTitle(), "立即定位")) {
                    new LocateTask(this, this.adapter.activity, item, paramMap).execute(new RequestParams(new HashMap<String, Object>()));
                }
            }
                break;
            case 1:// 发短信
                intent = new Intent(adapter.activity, SendSmsActivity.class);
                // driverInfo is the id and number joined by a comma; for example, id 42 and number
                // A123 give "42,A123".
                intent.putExtra("driverInfo",
                        String.valueOf(item.getId()).concat(",")
                                .concat(item.getNumber()));
                intent.putExtra("vehicleId", String.valueOf(item.getId()));
                adapter.activity.startActivity(intent);
                break;
            case 2:// 打电话
                CallHelper.makeCall(item.isFlagged(), VehicleTab.CAMMV,
                        item.getId(), item.getDriverIdentity(),
                        adapter.activity);
                break;
            default:
                break;
        }
        // Returns false for every index.
        return false;
    }
}
