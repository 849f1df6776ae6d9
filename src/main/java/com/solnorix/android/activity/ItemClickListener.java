package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * Passes the clicked row's map to onParamsBuilt.
 */
final class ItemClickListener
        implements android.widget.AdapterView.OnItemClickListener {

    final RefreshableListBaseActivity activity;

    ItemClickListener(RefreshableListBaseActivity refreshablelistbaseactivity) {
        activity = refreshablelistbaseactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i,
                                  long l) {
        // Negative ids, as given to header and footer rows, are ignored. Nothing happens while
        // plainListView is VISIBLE.
        if (l >= 0L && activity.plainListView.getVisibility() != View.VISIBLE) {
            Map map = (Map) adapterview.getItemAtPosition(i);
            activity.onParamsBuilt(map);
        }
    }
}
