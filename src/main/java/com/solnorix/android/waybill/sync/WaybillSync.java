package com.solnorix.android.waybill.sync;

import android.util.Log;

import com.solnorix.android.db.WaybillDao;
import com.solnorix.android.model.Waybill;
import com.solnorix.android.model.WaybillLog;
import com.solnorix.android.model.WaybillSyncSet;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;

/**
 * Applies server-side waybill change logs to the local database so local records match the server.
 */
public final class WaybillSync {

    /**
     * 同步订单。主要功能是根据正在同步的订单日志集{@link WaybillSyncSet}锁包含的逻辑，更新数据库中的订单记录。同步之后，
     * 数据库中的订单记录应该与服务器端保持一致。
     * 
     * @param userId 手机用户id。
     * @param syncSet 正在同步的订单日志集。
     */
    public static void syncWaybills(long userId, WaybillSyncSet syncSet) {
        /** only sync when the parameter is valid. **/
        if(syncSet == null) {
            // A null set changes nothing, and the last sync time is not updated either.
            return;
        }

        Log.d("WaybillService", "synchronizing waybill, the sync set is: " + syncSet);

        // One timestamp for the whole set: every processed log stores the same value, not a
        // per-log time.
        long pulledAt = syncSet.getLastUpdateTime();
        Log.d("WaybillService", "getLastUpdateTime is" + pulledAt);
        /* begin to traverse every waybill log in the set */
        for(WaybillLog log : syncSet.getWaybillLogs()) {

            Waybill waybill = log.getWaybill();
            // Without service info the log's database change is skipped, but the sync time below
            // is still written.
            UserInfo2 userInfo = CallerContext.getServiceInfo();
            if(userInfo != null){

                /** update or persist the waybill according to the waybill log type. */
                switch(log.getType()) {
                    // C works as an upsert: update when the id already exists, insert otherwise,
                    // so a repeated create log does not add a duplicate.
                    case C:

                        if(WaybillDao.existsWaybill(waybill.getId())) {
                            Log.d("WaybillService", String
                                    .format("waybill[%s] exists, will update database", waybill));
                            WaybillDao.updateWaybill(userInfo.getUserId(), waybill);
                        }
                        else {
                            Log.d("WaybillService", String.format(
                                    "waybill[%s] not exist, will insert into database",
                                    waybill));
                            // Inserts use the userId argument, while both update paths use the
                            // service user's id.
                            WaybillDao.insertWaybill(userId, waybill);
                        }

                        break;

                    case U:
                        WaybillDao.updateWaybill(userInfo.getUserId(), waybill);
                        break;

                    case D:
                        WaybillDao.deleteWaybill(waybill);
                        break;

                    // Log types other than C, U and D are ignored.
                    default:
                        break;

                }
            }
            
            /** 每条同步日志同步完毕之后，更新最后同步时间*/
            WaybillDao.updateLastSyncTime(userId, pulledAt);
        }
    }
}
