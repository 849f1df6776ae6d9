/*
 * Handles a waybill-delete request sent to /mobile/waybill/delete.do, which requires login, parses
 * its reply into a WaybillSyncSet and shows progress. On success the base handler runs first. Next
 * the local waybill whose id is the reply's getCid value is removed. When the reply also lists
 * waybill logs and user info is available, the whole set is passed to WaybillSync for that user.
 */
package com.solnorix.android.waybill.task;

import android.app.Activity;

import com.solnorix.android.db.WaybillDao;
import com.solnorix.android.model.WaybillLog;
import com.solnorix.android.model.WaybillSyncSet;
import com.solnorix.android.parser.TrackPointParser;
import com.solnorix.android.waybill.sync.WaybillSync;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.region.CallerContext;

import java.util.List;

/**
 * @title:删除运单
 */
public class DeleteWaybillTask extends ResponseHandler<WaybillSyncSet> {

    private int consignorId;

    public DeleteWaybillTask(Activity context, int consignorId) {
        super(context);
        this.consignorId = consignorId;
    }

    @Override
    protected void onSucceed(WaybillSyncSet waybillSyncSet) {
        super.onSucceed(waybillSyncSet);
        List<WaybillLog> wl = waybillSyncSet.getWaybillLogs();
        // Delete the local waybill.
        WaybillDao.deleteWaybillById(waybillSyncSet.getCid());
        //sync
        if (wl.size() > 0){
            // Sync runs only when the reply has at least one log and a user is known; otherwise
            // only the local row is removed.
            UserInfo2 userInfo2 = CallerContext.getServiceInfo();
            if (userInfo2 != null){
                WaybillSync.syncWaybills(userInfo2.getUserId(), waybillSyncSet);
            }
        }
    }

    @Override
    protected final String getPath() {
        return "/mobile/waybill/delete.do";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final DataProvider<WaybillSyncSet> createParser() {
        return TrackPointParser.getInstance();
    }

    @Override
    protected final boolean isShowProgress() {
        return true;
    }
}
