/*
 * Builds the two swipe actions for each list row, added in this order: index 0 sends an SMS and
 * index 1 places a call. SwipeMenuItemClickListener relies on these indexes, so reordering the
 * items changes which action runs.
 */
package com.solnorix.android.activity;

import android.graphics.Color;

import com.solnorix.commons.widget.SwipeMenu;
import com.solnorix.commons.widget.SwipeMenuCreator;
import com.solnorix.commons.widget.SwipeMenuItem;
import com.evlatia.common.R;

/**
 * 列表项滑动菜单创建回调类。
 */
final class SwipeMenuBuilder implements SwipeMenuCreator {

    final OnlineVehicleListActivity activity;

    SwipeMenuBuilder(OnlineVehicleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void create(SwipeMenu menu) {

        // 发短信
        SwipeMenuItem openItem = new SwipeMenuItem(activity.getApplicationContext());
        // Both items are built with the application context, not the activity.
        openItem.setBackground(activity.getResources().getDrawable(R.drawable.listview_item_slide_bg));
        // Both items use dip90ToPx, so they share one width.
        openItem.setWidth(OnlineVehicleListActivity.dip90ToPx(activity));
        openItem.setTitle("发送短信");
        openItem.applyStyle();
        openItem.setIcon(R.drawable.icon_message_listview_item);
        openItem.setTitleColor(activity.getResources().getColor(R.color.title_color));
        // add to menu
        menu.addMenuItem(openItem);

        // 拨打电话
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getApplicationContext());
        // The call item uses the orange button background and a white title, while the SMS item
        // uses the slide background and the title_color resource.
        deleteItem.setBackground(activity.getResources().getDrawable(R.drawable.bg_btn_orange));
        deleteItem.setWidth(OnlineVehicleListActivity.dip90ToPx(activity));
        deleteItem.setTitle("拨打电话");
        deleteItem.applyStyle();
        // set a icon
        deleteItem.setIcon(R.drawable.icon_tell);
        deleteItem.setTitleColor(Color.WHITE);
        // add to menu
        menu.addMenuItem(deleteItem);
    }
}
