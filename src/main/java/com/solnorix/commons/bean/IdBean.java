package com.solnorix.commons.bean;

/**
 * A list item with an id.
 */
public interface IdBean {

    long getId();
}
