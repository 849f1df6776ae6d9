/*
 * Serializable batch of UserInfo2 items with count, limit and offset values. Only the item list
 * can be read back; the three ints have setters but no getters here.
 */
package com.solnorix.android.model;

import com.solnorix.commons.bean.UserInfo2;
import java.io.Serializable;
import java.util.List;

public final class VehicleBatch implements Serializable {
    public void setCount(int count) {
        this.count = count;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public List<UserInfo2> getItems() {
        return items;
    }

    public void setItems(List<UserInfo2> items) {
        this.items = items;
    }

    private int count;
    private int limit;
    private int offset;
    private List<UserInfo2> items;
}
