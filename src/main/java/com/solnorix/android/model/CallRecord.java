/*
 * Mutable bean with plain getters and setters for identity (id, code, parentId), contact details,
 * a status and timestamp, a title and date, a VehicleTab owner and a selection flag. No method
 * validates or derives anything, and each setter stores its argument exactly as given.
 */
package com.solnorix.android.model;

import java.util.Date;

public final class CallRecord {

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public final void setOwner(VehicleTab owner) {
        this.owner = owner;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setDate(Date date) {
        this.date = date;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final VehicleTab getOwner() {
        return owner;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final long getParentId() {
        return parentId;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getTitle() {
        return title;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final long getId() {
        return id;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final int getStatus() {
        return status;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final String getCode() {
        return code;
    }

    public final Date getDate() {
        return date;
    }

    public final String getName() {
        return name;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getAddress() {
        return address;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final String getRemark() {
        return remark;
    }

    /**
     * Primitive long, so it reads 0 until setId is called.
     */
    private long id;

    private String code;

    private String name;

    private String phone;

    private String address;

    private String remark;

    /**
     * Id of a parent record, which reads 0 until setParentId is called.
     */
    private long parentId;

    /**
     * Raw int status. This class attaches no meaning to its values, and it starts at 0.
     */
    private int status;

    /**
     * Raw long time value kept separately from date. No method here keeps the two consistent.
     */
    private long timestamp;

    private String title;

    /**
     * Reference to the owning VehicleTab, which stays null until setOwner is called.
     */
    private VehicleTab owner;

    private Date date;

    /**
     * Selection flag that starts false and is toggled only through setSelected.
     */
    private boolean selected;
}
