package com.solnorix.commons.widget;

/**
 * Fills the swipe menu of one SwipeMenuListView row; called once for every row view the list
 * creates.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
