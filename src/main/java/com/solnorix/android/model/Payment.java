/*
 * Serializable bean of five fields read either as a payment (amount, fee, remark, pay time) or as
 * a located point through the alias getters. The same instance carries only one of these meanings
 * at a time.
 */
package com.solnorix.android.model;

import java.io.Serializable;
import java.util.Date;

public final class Payment implements Serializable {

    public final Double getAmount() {
        return amount;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setAmount(Double amount) {
        this.amount = amount;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public final Double getFee() {
        return fee;
    }

    public final void setFee(Double fee) {
        this.fee = fee;
    }

    public final String getRemark() {
        return remark;
    }

    public final Date getPayTime() {
        return payTime;
    }

    /** The located address (json "address", kept in remark). */
    public final String getAddress() {
        return remark;
    }

    /** json "lat", kept in fee. */
    public final Double getLatitude() {
        return fee;
    }

    /** json "lng", kept in amount. */
    public final Double getLongitude() {
        return amount;
    }

    /** json "locateTimeMillions", kept in payTime. */
    public final Date getLocateTime() {
        return payTime;
    }

    private long id;

    /**
     * Boxed Double, null until set. getFee and getLatitude both return it, so unboxing it without
     * a check can throw NullPointerException.
     */
    private Double fee;

    private Double amount;

    private String remark;

    private Date payTime;
}
