/*
 * Shows the destination grid only while the selected id list has entries. INVISIBLE hides the
 * empty grid but, unlike GONE, keeps its layout space.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.android.adapter.DestinationListAdapter;

final class ConsignorEditListChangeListener implements DestinationListAdapter.DestinationDeleteListener {

    final ConsignorEditProfileActivity activity;

    ConsignorEditListChangeListener(ConsignorEditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDelete() {
        if (activity.selectedCategoryIds.size() == 0) {
            activity.destinationGridView.setVisibility(View.INVISIBLE);
        } else {
            activity.destinationGridView.setVisibility(View.VISIBLE);
        }
    }

}
