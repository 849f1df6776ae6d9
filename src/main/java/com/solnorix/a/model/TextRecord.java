/*
 * Mutable holder for the texts of one record plus a numeric type. Its fields are public and are
 * not validated.
 */
package com.solnorix.a.model;

public final class TextRecord {

    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence detail;
    public CharSequence leftText;
    public CharSequence rightText;
    public int type;

    public TextRecord() {

    }

    /**
     * Sets a single detail text and leaves leftText and rightText null.
     */
    public TextRecord(CharSequence title, CharSequence subtitle, int type, CharSequence detail) {
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.type = type;
    }

    /**
     * Sets a left and right text pair and leaves detail null.
     */
    public TextRecord(CharSequence title, CharSequence subtitle, int type,
                      CharSequence leftText, CharSequence rightText) {
        this.title = title;
        this.subtitle = subtitle;
        this.leftText = leftText;
        this.rightText = rightText;
        this.type = type;
    }
}
