/*
 * Bean of event dates (sign, pickup, receipt, delivery, cancel, update, end) plus weight,
 * distance, a raw int status and a raw long timestamp. No method derives one value from another.
 */
package com.solnorix.android.model;

import java.util.Date;

public final class Timeline {

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setPickupTime(Date pickupTime) {
        this.pickupTime = pickupTime;
    }

    public final Date getDeliveryTime() {
        return deliveryTime;
    }

    public final void setWeight(double weight) {
        this.weight = weight;
    }

    public final void setDeliveryTime(Date deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public final int getStatus() {
        return status;
    }

    public final void setSignTime(Date signTime) {
        this.signTime = signTime;
    }

    public final double getDistance() {
        return distance;
    }

    public final void setReceiptTime(Date receiptTime) {
        this.receiptTime = receiptTime;
    }

    public final double getWeight() {
        return weight;
    }

    public final void setCancelTime(Date cancelTime) {
        this.cancelTime = cancelTime;
    }

    public final Date getUpdateTime() {
        return updateTime;
    }

    public final void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public final Date getEndTime() {
        return endTime;
    }

    public final void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    /**
     * The date fields start null. Each setter stores the caller's Date object, so mutating that
     * object afterwards also changes this bean.
     */
    private Date signTime;

    private Date pickupTime;

    private Date receiptTime;

    private Date deliveryTime;

    private Date cancelTime;

    private Date updateTime;

    private Date endTime;

    /**
     * The explicit 0d matches the Java default, so weight and distance read 0 until set.
     */
    private double weight = 0d;

    private double distance = 0d;

    /**
     * Raw int status with no meaning fixed in this class; it starts at 0.
     */
    private int status;

    /**
     * Separate long that is not derived from any of the Date fields.
     */
    private long timestamp;
}
