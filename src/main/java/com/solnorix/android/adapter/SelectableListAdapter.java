/*
 * Base for list adapters whose rows can be selected. It holds the item list, a selection list
 * supplied by the caller, a checkable flag and a shared checkbox listener for subclasses to use in
 * getView. Image display options and a fade-in listener are prepared for subclasses that load
 * images.
 */
package com.solnorix.android.adapter;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.solnorix.android.utils.FadeInImageListener;
import com.solnorix.commons.app.WuliuQQApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 可选择条目的列表适配器
 *
 */
public abstract class SelectableListAdapter<T> extends BaseAdapter {

    protected boolean checkable;
    protected Context context = null;
    protected DisplayImageOptions displayOptions = WuliuQQApplication.getDisplayOptions();
    protected ImageLoadingListener imageListener = new FadeInImageListener();

    protected List<T> items = new ArrayList<>();
    /**
     * Null until setSelectedItems is called. submitSelection and clearSelection dereference it, so
     * it must be set first.
     */
    protected List<T> selectedItems;

    protected CompoundButton.OnCheckedChangeListener checkedChangeListener;

    protected SelectableListAdapter(Context context) {
        this.context = context;
    }

    public final List<T> getItems() {
        return items;
    }

    public final void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns a new placeholder Object rather than null when there is no list.
        return items == null ? new Object() : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Stores the given list itself, so later appendItems calls add to the caller's list.
     */
    public final void setItems(List<T> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * Does not refresh; callers call notifyDataSetChanged when the change must show.
     */
    public final void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    /**
     * Selects every item up to a limit of 15. For example, 20 items select the first 15 and show a
     * toast stating the limit. The subList elements are copied into selectedItems, so no view of
     * items is kept.
     */
    public final void submitSelection() {
        selectedItems.clear();
        int maxNumber = 15;
        if (items.size() > maxNumber) {
            Toast.makeText(context, "一次最多只能给" + maxNumber + "位司机发送短信", Toast.LENGTH_LONG).show();
            selectedItems.addAll(items.subList(0, maxNumber));
        } else {
            selectedItems.addAll(items);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Adds to the current list and refreshes the view.
     */
    public final void appendItems(List<T> items) {
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public final void clearSelection() {
        selectedItems.clear();
        this.notifyDataSetChanged();
    }

    public final void setSelectedItems(List<T> selectedItems) {
        this.selectedItems = selectedItems;
    }

}
