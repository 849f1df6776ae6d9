package com.solnorix.commons.widget;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one row's swipe menu, in the order they are shown; the index passed to
 * SwipeMenuListView.OnMenuItemClickListener is the position in this list.
 */
public class SwipeMenu {

    private final Context context;
    private final List<SwipeMenuItem> menuItems = new ArrayList<SwipeMenuItem>();

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    public final void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public final SwipeMenuItem getMenuItem(int index) {
        return menuItems.get(index);
    }

    public final List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}
