package com.solnorix.android.model;

public final class ExtendedItem extends BaseItem {
    public String imageUrl;
    public String description;
    /**
     * Null until assigned, so check it before reading its fields.
     */
    public Detail detail;

    /**
     * Static, so it can be created without an ExtendedItem.
     */
    public static final class Detail {
        public String action;
        /** Image url of the click value. */
        public String name;
        public String url;
        public String message;
    }
}
