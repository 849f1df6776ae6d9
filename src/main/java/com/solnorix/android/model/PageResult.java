/*
 * Generic page of results holding page number and size, a total count, a has-more flag and the
 * item list, each set and read independently. Nothing here derives hasMore from total or the page
 * values, so the code that fills the object must keep them consistent.
 */
package com.solnorix.android.model;

import java.util.List;

public final class PageResult<T> {
    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    private int pageNo;
    private int pageSize;
    private int total;
    private boolean hasMore;
    /**
     * Null until setItems is called; the list is stored and returned as the same object.
     */
    private List<T> items;

}
