/*
 * Runs the delete once the user confirms the long-press dialog: it marks the chosen waybill in
 * AppState, builds the request map and starts a WaybillDeleteTask for that list position, while
 * onStop does nothing.
 */
package com.solnorix.android.activity;

import com.solnorix.android.db.WaybillDao;
import com.solnorix.android.state.AppState;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.a.callback.StartStopCallback;

import java.util.HashMap;

final class WaybillDeleteConfirmListener extends StartStopCallback {
    final int position;
    final WaybillsListItemLongClick parent;

    WaybillDeleteConfirmListener(WaybillsListItemLongClick waybillslistitemlongclick, int i) {
        super();
        parent = waybillslistitemlongclick;
        position = i;
    }

    @Override
    public final void onStart() {
        // This must come before the map is built, because the id put below is read back from
        // AppState and so belongs to this waybill.
        AppState.setUserInfo(parent.activity.waybillAdapter.getWaybill(position));
        HashMap<String, Object> hashmap = new HashMap<>();
        UserInfo2 userinfo2 = CallerContext.getServiceInfo();
        // Without service info the map stays empty, but the task is still started with no
        // parameters.
        if (userinfo2 != null) {
            hashmap.put("s", WaybillDao.getLastSyncTime(userinfo2.getUserId()));
            hashmap.put("id", AppState.getUserInfo().getId());
        }
        (new WaybillDeleteTask(this, parent.activity, position)).execute(new RequestParams[] {
            new RequestParams(hashmap)
        });
    }

    @Override
    public final void onStop() {
    }
}
