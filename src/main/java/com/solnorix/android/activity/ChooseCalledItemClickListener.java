/*
 * Records the tapped row in two places. The activity's selectedIndex is what the close handler
 * passes to CallHelper.callMobileAt, and the adapter's copy draws the row as selected, so both
 * must be updated together.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

final class ChooseCalledItemClickListener implements AdapterView.OnItemClickListener {

    final ChooseCalledActivity activity;

    ChooseCalledItemClickListener(ChooseCalledActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view,
                                  int position, long id) {
        activity.selectedIndex = position;
        activity.callerAdapter.setSelectedIndex(position);
    }

}
