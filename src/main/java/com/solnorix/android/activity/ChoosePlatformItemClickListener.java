/*
 * Marks the tapped platform as selected in the adapter and enables the confirm view. Nothing here
 * disables it again, so confirm stays available after the first pick.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

final class ChoosePlatformItemClickListener implements AdapterView.OnItemClickListener {

    final ChoosePlatformActivity activity;

    ChoosePlatformItemClickListener(ChoosePlatformActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view,
                                  int position, long id) {
        this.activity.platformAdapter.setSelectedPosition(position);
        this.activity.confirmView.setEnabled(true);
    }

}
