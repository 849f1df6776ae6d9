package com.lantemex.lib.core.model;

/**
 * How an image is scaled into its view: FIT_INSIDE fits it whole, CROP fills the view.
 */
public final class ScaleType {

    public static final int FIT_INSIDE = 0;
    public static final int CROP = 1;

    private ScaleType() {
    }
}
