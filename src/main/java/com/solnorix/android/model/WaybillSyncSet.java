/*
 * Serializable sync batch holding a cid, the last update time as a raw long and a list of
 * WaybillLog entries. The list is kept by reference, and toString prints each log through
 * WaybillLog.toString, which in turn prints the full waybill.
 */
package com.solnorix.android.model;

import java.io.Serializable;
import java.util.List;

public final class WaybillSyncSet implements Serializable {

    public final long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public final void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public final void setWaybillLogs(List<WaybillLog> waybillLogs) {
        this.waybillLogs = waybillLogs;
    }

    public final List<WaybillLog> getWaybillLogs() {
        return waybillLogs;
    }

    public final void setCid(long cid) {
        this.cid = cid;
    }

    public final long getCid() {
        return cid;
    }

    private long cid;

    /**
     * Raw long with no unit fixed in this class; it reads 0 until set.
     */
    private long lastUpdateTime;

    private List<WaybillLog> waybillLogs;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("WaybillSyncSet{");
        sb.append("cid=").append(cid);
        sb.append(", lastUpdateTime=").append(lastUpdateTime);
        sb.append(", waybillLogs=").append(waybillLogs);
        sb.append('}');
        return sb.toString();
    }
}
