package com.solnorix.swipemenulistview;

/**
 * Paging of a SwipeMenuListView: how many rows one page asks for.
 */
public class PagingConfig {

    private final int pageSize;

    public PagingConfig(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }
}
