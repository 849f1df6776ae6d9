/*
 * A plain id-and-name pair whose toString returns the name, so widgets that render items through
 * toString show it.
 */
package com.solnorix.commons.bean;

/**
 * A brand/industry list item.
 */
public class Brand {

    private long id;
    private String name;

    public Brand() {
    }

    public Brand(long id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Spinners show the name.
     */
    @Override
    public String toString() {
        // Returns null while no name is set, e.g. after the no-argument constructor.
        return name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
