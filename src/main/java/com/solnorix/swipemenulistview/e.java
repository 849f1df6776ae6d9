package com.solnorix.swipemenulistview;

/**
 * PagingConfig under its short name.
 */
public class e extends PagingConfig {

    public e(int pageSize) {
        super(pageSize);
    }
}
