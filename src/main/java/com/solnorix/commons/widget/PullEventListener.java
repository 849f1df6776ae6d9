package com.solnorix.commons.widget;

/**
 * Pull-down refresh callback of a list that takes its refresh and load-more listeners separately.
 */
public interface PullEventListener {
    void onRefresh();
}
