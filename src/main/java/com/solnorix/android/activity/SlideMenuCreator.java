/*
 * Builds the swipe menu for one vehicle row, with three items in a fixed order: location, SMS and
 * call. The location item is titled with the mobile number given at construction.
 */
package com.solnorix.android.activity;

import com.solnorix.commons.widget.SwipeMenuCreator;
import com.solnorix.commons.widget.SwipeMenu;
import com.solnorix.commons.widget.SwipeMenuItem;
import com.evlatia.common.R;

final class SlideMenuCreator implements SwipeMenuCreator {
  final VehicleListActivity activity;
  final String mobile;
  SlideMenuCreator(VehicleListActivity activity, String mobile) {
    this.activity = activity;
    this.mobile = mobile;
  }
  @Override
  public final void create(SwipeMenu menu) {
    // location item
    SwipeMenuItem locateItem = new SwipeMenuItem(activity.getApplicationContext());
    locateItem.setBackground(activity.getResources().getDrawable(R.drawable.listview_item_slide_bg));
    // The width comes from a static helper on the activity, so all three items share one width.
    locateItem.setWidth(VehicleListActivity.getSwipeMenuWidth(activity));
    locateItem.setTitle(mobile);
    locateItem.applyStyle();
    locateItem.setIcon(R.drawable.icon_position);
    locateItem.setTitleColor(activity.getResources().getColor(R.color.bule));
    menu.addMenuItem(locateItem);
    // send SMS item
    SwipeMenuItem smsItem = new SwipeMenuItem(activity.getApplicationContext());
    smsItem.setBackground(activity.getResources().getDrawable(R.drawable.listview_item_slide_bg));
    smsItem.setWidth(VehicleListActivity.getSwipeMenuWidth(activity));
    smsItem.setTitle("发送短信");
    smsItem.applyStyle();
    smsItem.setIcon(R.drawable.icon_message_listview_item);
    smsItem.setTitleColor(activity.getResources().getColor(R.color.bule));
    menu.addMenuItem(smsItem);
    // phone call item
    SwipeMenuItem callItem = new SwipeMenuItem(activity.getApplicationContext());
    // Only the call item uses the orange button background; the other two share the row slide
    // background.
    callItem.setBackground(activity.getResources().getDrawable(R.drawable.bg_btn_orange));
    callItem.setWidth(VehicleListActivity.getSwipeMenuWidth(activity));
    callItem.setTitle("拨打电话");
    callItem.applyStyle();
    callItem.setIcon(R.drawable.icon_tell);
    // -1 is opaque white as an ARGB colour int. It stands out on the orange background, while the
    // other items use the blue colour resource.
    callItem.setTitleColor(-1);
    menu.addMenuItem(callItem);

  }
}
