/*
 * Base holder of a public name and code, set and read directly.
 */
package com.solnorix.android.model;

public class BaseItem {
    public String name;
    public String code;
}
