/*
 * Wrapper holding one list of InsuranceItem, which is stored and returned by reference without
 * copying.
 */
package com.solnorix.android.model;

import java.util.List;

public final class ItemList {

    public final List<InsuranceItem> getItems() {
        return items;
    }

    public final void setItems(List<InsuranceItem> items) {
        this.items = items;
    }

    private List<InsuranceItem> items;
}
