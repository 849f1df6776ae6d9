package com.solnorix.commons.widget;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The row of menu buttons shown behind a swiped list row. A click on button i is passed to the
 * adapter as index i of the menu.
 */
final class SwipeMenuView extends LinearLayout implements View.OnClickListener {

    final SwipeMenu menu;
    final SwipeMenuAdapter adapter;
    SwipeMenuLayout layout;
    int position;

    SwipeMenuView(SwipeMenu menu, SwipeMenuAdapter adapter) {
        super(menu.getContext());
        this.menu = menu;
        this.adapter = adapter;
        setOrientation(HORIZONTAL);
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            addView(createItemView(items.get(i), i));
        }
    }

    private View createItemView(SwipeMenuItem item, int index) {
        LinearLayout itemView = new LinearLayout(getContext());
        itemView.setId(index);
        itemView.setOrientation(VERTICAL);
        itemView.setGravity(Gravity.CENTER);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(item.getWidth(),
                LinearLayout.LayoutParams.MATCH_PARENT));
        itemView.setBackgroundDrawable(item.getBackground());
        itemView.setOnClickListener(this);

        if (item.getIcon() != null) {
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(item.getIcon());
            itemView.addView(icon);
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            title.setGravity(Gravity.CENTER);
            if (item.getTitleSize() > 0) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            }
            title.setTextColor(item.getTitleColor());
            itemView.addView(title);
        }
        return itemView;
    }

    /**
     * Total width of the buttons, i.e. how far the row slides open.
     */
    int getMenuWidth() {
        int width = 0;
        for (SwipeMenuItem item : menu.getMenuItems()) {
            width += item.getWidth();
        }
        return width;
    }

    @Override
    public void onClick(View v) {
        // Only an open menu reacts; a half-swiped row ignores taps on its buttons.
        if (layout != null && layout.isOpen()) {
            adapter.onMenuItemClick(this, v.getId());
        }
    }
}
