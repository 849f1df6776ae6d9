package com.solnorix.commons.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * Server session from login: sid and token (st) sent with every request that needs
 * login, and the server time at login.
 */
public class Session implements Serializable {

    private String sid;
    private String st;
    private Date startTime;

    /** Same as getSid(). */
    public String getId() {
        return sid;
    }

    /** Same as getSid(). */
    public String getSessionId() {
        return sid;
    }

    /** Same as getSt(). */
    public String getToken() {
        return st;
    }

    /** Same as getSt(). */
    public String getSessionToken() {
        return st;
    }

    /** Same as getStartTime(). */
    public Date getServerTime() {
        return startTime;
    }

    /** Same as getStartTime(). */
    public Date getCurrentDate() {
        return startTime;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

}
