package com.solnorix.commons.bean;

/**
 * A name with a value, e.g. a request path with its parsed reply.
 */
public class NamedValue<T> {
    private String name;
    private T value;

    public NamedValue(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public T getValue() {
        return value;
    }
}
