/*
 * Dialog click handler that takes the district at the clicked index from its owner's parent chain.
 * It shows that region's path in the selection's text view, records the region id as selected and
 * logs it.
 */
package com.solnorix.commons.util;

import android.content.DialogInterface;
import android.util.Log;

import com.solnorix.commons.bean.Region;
import com.solnorix.commons.region.RegionCache;

final class SelectCityOnClickListener implements DialogInterface.OnClickListener {

    /**
     * 所属的{@link DistrictPickerListener} 对象
     */
    final DistrictPickerListener owner;

    /**
     * Constructs <code>SelectCityOnClickListener</code>
     *
     * @param owner the owner
     */
    SelectCityOnClickListener(DistrictPickerListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        // whichButton is used as an index into districts, so it must be a list-item position; a
        // negative button constant would make get throw.
        Region region = owner.parent.parent.districts.get(whichButton);
        owner.parent.parent.selection.getTextView().setText(RegionCache.getRegionPath(region.getId()));
        // The text and the stored id both come from the same region.getId, so they stay
        // consistent.
        owner.parent.parent.selection.setSelectedRegionId(region.getId());
        Log.d("SelectCityOnClickListener", "regionId is : " + region.getId());
    }
}
