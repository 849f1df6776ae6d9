package com.solnorix.commons.widget;

/**
 * Pull-up load-more callback of a list that takes its refresh and load-more listeners separately.
 */
public interface OnRefreshListener {
    void onLoadMore();
}
