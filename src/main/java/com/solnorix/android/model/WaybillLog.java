/*
 * Pairs a Waybill with a LogType. WaybillSyncSet carries a list of these, and toString nests the
 * waybill's own toString output.
 */
package com.solnorix.android.model;

public final class WaybillLog {

    public final LogType getType() {
        return type;
    }

    public final void setWaybill(Waybill waybill) {
        this.waybill = waybill;
    }

    public final void setType(LogType type) {
        this.type = type;
    }

    public final Waybill getWaybill() {
        return waybill;
    }

    // Kind of change recorded in this log entry
    public static enum LogType {
        C, D, U;
    }

    /**
     * Null until setType is called, in which case toString prints "null" for it.
     */
    private LogType type;

    private Waybill waybill;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("WaybillLog{");
        sb.append("type=").append(type);
        sb.append(", waybill=").append(waybill);
        sb.append('}');
        return sb.toString();
    }
}
