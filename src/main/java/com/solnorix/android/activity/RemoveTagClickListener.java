/*
 * Removes a selected tag from its container when the tag is tapped and unchecks the matching item
 * in the list adapter, so the tag row and the list stay in step.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

final class RemoveTagClickListener implements View.OnClickListener {

    final MyGarageFilterActivity activity;

    final ViewGroup container;

    final View view;

    final Map tagMap;

    final MyGarageFilterActivity.CheckableListAdapter adapter;

    RemoveTagClickListener(
            MyGarageFilterActivity activity,
            ViewGroup container,
            View view,
            Map tagMap,
            MyGarageFilterActivity.CheckableListAdapter adapter) {

        this.activity = activity;
        this.container = container;
        this.view = view;
        this.tagMap = tagMap;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        container.removeView(this.view);

        // tagMap links each tag view to its name. The removed name is what the adapter unchecks,
        // and the refresh makes the list show it cleared.
        String tagName = (String) tagMap.remove(this.view);
        adapter.uncheck(tagName);
        adapter.notifyDataSetChanged();
    }

}
