/*
 * Mutable enabled, visible and label state for one toggle. Both flags start false and the label
 * starts null until set.
 */
package com.solnorix.android.model;

public final class ToggleState {
    public void setLabel(String label) {
        this.label = label;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getLabel() {
        return label;
    }

    private boolean enabled;
    private boolean visible;
    private String label;
}
