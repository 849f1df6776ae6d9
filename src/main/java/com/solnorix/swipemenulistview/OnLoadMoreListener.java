package com.solnorix.swipemenulistview;

/**
 * Told when the list wants its next page.
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
