/*
 * Wraps one page of message-board items together with its counters. Every field is set and read on
 * its own, with no check that the counts match the list.
 */
package com.solnorix.commons.bean;

import java.util.List;

/**
 * One page of message-board results with its paging cursors.
 */
public class Msgboard {

    /**
     * Null until set, so getMsgs can return null rather than an empty list. The stored list is
     * returned as is, so a caller's changes show up here.
     */
    private List<MsgboardMessage> msgs;
    private long max;
    private long min;
    /**
     * Long counters read 0 until set, so an empty page and a missing total look alike.
     */
    private long totalNumber;
    private long overallTotalNumber;
    private long cid;
    private long pid;

    public List<MsgboardMessage> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<MsgboardMessage> msgs) {
        this.msgs = msgs;
    }

    public long getMax() {
        return max;
    }

    public void setMax(long max) {
        this.max = max;
    }

    public long getMin() {
        return min;
    }

    public void setMin(long min) {
        this.min = min;
    }

    public long getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(long totalNumber) {
        this.totalNumber = totalNumber;
    }

    public long getOverallTotalNumber() {
        return overallTotalNumber;
    }

    public void setOverallTotalNumber(long overallTotalNumber) {
        this.overallTotalNumber = overallTotalNumber;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

}
