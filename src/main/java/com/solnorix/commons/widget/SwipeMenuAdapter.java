/*
 * Wraps the list's real adapter. Data calls and observers pass straight through. getView wraps
 * each row in a SwipeMenuLayout, which is built once per new view and reused on recycling. Menu
 * button taps come back through onMenuItemClick, which calls the list's listener and closes the
 * menu.
 */
package com.solnorix.commons.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * Wraps the adapter given to SwipeMenuListView.setAdapter: every row view is put into a
 * SwipeMenuLayout whose menu is filled by the list's SwipeMenuCreator.
 */
class SwipeMenuAdapter implements WrapperListAdapter {

    private final SwipeMenuListView listView;
    private final Context context;
    private final ListAdapter adapter;

    SwipeMenuAdapter(SwipeMenuListView listView, Context context, ListAdapter adapter) {
        this.listView = listView;
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipeMenuLayout layout;
        // A new view runs the creator once. That menu then stays with this layout for as long as
        // the view is recycled.
        if (convertView == null) {
            View content = adapter.getView(position, null, parent);
            SwipeMenu menu = new SwipeMenu(context);
            if (listView.menuCallback != null) {
                listView.menuCallback.create(menu);
            }
            SwipeMenuView menuView = new SwipeMenuView(menu, this);
            layout = new SwipeMenuLayout(content, menuView, listView.getInterpolator());
        } else {
            layout = (SwipeMenuLayout) convertView;
            // Closing before reuse keeps a recycled view from showing the previous row's open
            // menu.
            layout.closeMenu();
            // Hands the old row view to the wrapped adapter as convertView, so it can reuse it.
            // setContentView swaps it only if a different view comes back.
            layout.setContentView(adapter.getView(position, layout.getContentView(), parent));
        }
        // Set on every call, since a recycled layout may now stand for another row. Menu clicks
        // report this position.
        layout.setPosition(position);
        return layout;
    }

    /**
     * Passes a menu button click to the list's listener; the menu closes unless it returns true.
     */
    final void onMenuItemClick(SwipeMenuView menuView, int index) {
        // With no listener set, keepOpen stays false and the menu closes.
        boolean keepOpen = false;
        if (listView.menuItemClickListener != null) {
            keepOpen = listView.menuItemClickListener.onMenuItemClick(menuView.position,
                    menuView.menu, index);
        }
        if (!keepOpen && menuView.layout != null) {
            menuView.layout.smoothCloseMenu();
        }
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers go to the wrapped adapter, so its notifyDataSetChanged reaches the list
        // directly.
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }
}
