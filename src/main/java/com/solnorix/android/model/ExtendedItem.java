package com.solnorix.android.model;

public final class ExtendedItem extends BaseItem {
    public String imageUrl;
    public String description;
    /**
     * Null until assigned, so check it before reading header, body or footer.
     */
    public Detail detail;

    /**
     * Static, so it can be created without an ExtendedItem.
     */
    public static final class Detail {
        public String header;
        public String body;
        public String footer;
    }
}
