/*
 * Adds the destination chosen in the region selector to the activity's selected id list, refreshes
 * the list and clears the selector for the next entry. Without a chosen city it only shows a
 * toast.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.Toast;

final class ConsignorEditAddLineClickListener implements View.OnClickListener {

    final ConsignorEditProfileActivity activity;

    ConsignorEditAddLineClickListener(ConsignorEditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        long selectedCityId = activity.destinationRegionSelector.getCityCode();
        long selectedCountyId = activity.destinationRegionSelector.getDistrictCode();

        // A value of 0 or below means nothing is chosen, and the district wins when it is set. For
        // example, city 12 with district 0 adds 12, while city 12 with district 34 adds 34.
        if (selectedCityId > 0L) {
            if (selectedCountyId > 0L) {
                activity.selectedCategoryIds.add(Long.valueOf(selectedCountyId));
            } else {
                activity.selectedCategoryIds.add(Long.valueOf(selectedCityId));
            }
            // The delete listener is run after an add too, so anything that reacts to the list
            // size sees the new entry.
            activity.destinationListener.onDelete();
            activity.destinationAdapter.notifyDataSetChanged();

            // -1 is a value that the greater-than-zero check above rejects.
            activity.destinationRegionSelector.setCity(-1L);
            activity.destinationRegionSelector.setDistrict(-1L);
        } else {
            Toast.makeText(activity, "请先选择专线，然后进行添加！", Toast.LENGTH_SHORT).show();
        }
    }

}
