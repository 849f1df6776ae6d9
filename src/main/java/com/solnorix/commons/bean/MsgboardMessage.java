/*
 * Carries one message-board item as plain fields that are set and read one by one. These cover
 * text content and status, departure and destination places and region ids, several contact
 * fields, and two separate time values. It implements IdBean, so code written against IdBean can
 * read its id without knowing the type. No field is derived from another, and none is checked.
 */
package com.solnorix.commons.bean;

import java.util.Date;

/**
 * One freight/vehicle message-board item. The short names are the JSON keys.
 */
public class MsgboardMessage implements IdBean {

    /**
     * 0 until set, so code that keys items by getId sees every unset item under id 0.
     */
    private long id;
    private String content;
    private String status;
    private String destination;
    /**
     * Held as text while departurePlaceId is a long, so matching the two ends needs a conversion.
     * For example, Long.parseLong throws NumberFormatException on text that is not a whole number,
     * including null.
     */
    private String destinationPlaceId;
    private String alias;
    private String company;
    private String d;
    private String dpn;
    private String gnd;
    private String hwd;
    private String mnn;
    /**
     * mobile, qq and tel are separate strings with no format check, each null until set.
     */
    private String mobile;
    private String qq;
    private String tel;
    private String tpk;
    private String udn;
    private String un;
    /**
     * departure is a long next to the two departure ids, and the class keeps no link between them.
     */
    private long departure;
    private long departurePlaceId;
    /**
     * Region ids are longs that read 0 until set, so an unset end is 0, never null.
     */
    private long departureRegionId;
    private long destRegionId;
    /**
     * createTime and time are stored apart. Setting one leaves the other unchanged, so they agree
     * only if whoever fills the object sets both.
     */
    private Date createTime;
    private long time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDestinationPlaceId() {
        return destinationPlaceId;
    }

    public void setDestinationPlaceId(String destinationPlaceId) {
        this.destinationPlaceId = destinationPlaceId;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getDpn() {
        return dpn;
    }

    public void setDpn(String dpn) {
        this.dpn = dpn;
    }

    public String getGnd() {
        return gnd;
    }

    public void setGnd(String gnd) {
        this.gnd = gnd;
    }

    public String getHwd() {
        return hwd;
    }

    public void setHwd(String hwd) {
        this.hwd = hwd;
    }

    public String getMnn() {
        return mnn;
    }

    public void setMnn(String mnn) {
        this.mnn = mnn;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTpk() {
        return tpk;
    }

    public void setTpk(String tpk) {
        this.tpk = tpk;
    }

    public String getUdn() {
        return udn;
    }

    public void setUdn(String udn) {
        this.udn = udn;
    }

    public String getUn() {
        return un;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public long getDeparture() {
        return departure;
    }

    public void setDeparture(long departure) {
        this.departure = departure;
    }

    public long getDeparturePlaceId() {
        return departurePlaceId;
    }

    public void setDeparturePlaceId(long departurePlaceId) {
        this.departurePlaceId = departurePlaceId;
    }

    public long getDepartureRegionId() {
        return departureRegionId;
    }

    public void setDepartureRegionId(long departureRegionId) {
        this.departureRegionId = departureRegionId;
    }

    public long getDestRegionId() {
        return destRegionId;
    }

    public void setDestRegionId(long destRegionId) {
        this.destRegionId = destRegionId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public long getTime() {
        return time;
    }

    /**
     * Takes any long without a range check, negative values included.
     */
    public void setTime(long time) {
        this.time = time;
    }

}
