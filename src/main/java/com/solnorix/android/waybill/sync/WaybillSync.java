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

        // One timestamp for the whole set, stored once after every log is applied; a failed
        // write keeps the old one, so the set is pulled again.
        long pulledAt = syncSet.getLastUpdateTime();
        Log.d("WaybillService", "getLastUpdateTime is" + pulledAt);
        if(CallerContext.getServiceInfo() == null) {
            // Without service info nothing is applied and the last sync time is kept.
            return;
        }
        /* begin to traverse every waybill log in the set */
        for(WaybillLog log : syncSet.getWaybillLogs()) {

            Waybill waybill = log.getWaybill();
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
                            if(!WaybillDao.updateWaybill(userInfo.getUserId(), waybill)) return;
                        }
                        else {
                            Log.d("WaybillService", String.format(
                                    "waybill[%s] not exist, will insert into database",
                                    waybill));
                            // Inserts use the userId argument, while both update paths use the
                            // service user's id.
                            if(!WaybillDao.insertWaybill(userId, waybill)) return;
                        }

                        break;

                    case U:
                        if(!WaybillDao.updateWaybill(userInfo.getUserId(), waybill)) return;
                        break;

                    case D:
                        WaybillDao.deleteWaybill(waybill);
                        break;

                    // Log types other than C, U and D are ignored.
                    default:
                        break;

                }
            }
        }

        /** 全部同步日志同步完毕之后，更新最后同步时间*/
        if(!syncSet.getWaybillLogs().isEmpty()) {
            WaybillDao.updateLastSyncTime(userId, pulledAt);
        }
    }
}
