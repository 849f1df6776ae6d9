/*
 * Key-value pair with an enabled flag that starts false. Key and value are unchecked strings and
 * stay null until set.
 */
package com.solnorix.android.model;

public final class Setting {

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final String getKey() {
        return key;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    private String key;

    private String value;

    private boolean enabled = false;
}
