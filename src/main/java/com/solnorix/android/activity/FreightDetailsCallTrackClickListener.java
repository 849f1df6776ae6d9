/*
 * Starts a call to the freight's contact numbers through CallHelper. It passes the activity's
 * message id, phone numbers and phone types, and chooses the first flag and the tab constant from
 * the current FilterStore title.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.solnorix.android.model.VehicleTab;
import com.solnorix.android.request.params.FilterStore;
import com.solnorix.android.utils.CallHelper;

final class FreightDetailsCallTrackClickListener implements View.OnClickListener
{
    final FreightDetailsActivity activity;

    FreightDetailsCallTrackClickListener(FreightDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View pView)
    {
        // For the "V" title the first argument is always false and CAMVM is passed.
        if ("V".equals(FilterStore.getTitle()))
        {
            CallHelper.makeCallToMobiles(false, VehicleTab.CAMVM,
                                         this.activity.messageId, this.activity.phoneNumbers, this.activity.phoneTypes, this.activity);
        }
        else
        {
            // Here the flag is true unless the analytics online config "banLocalCall" is exactly
            // "true". A missing parameter also gives true, because "true".equals(null) is false.
            CallHelper.makeCallToMobiles(!"true".equals(MobclickAgent.getConfigParams(this.activity, "banLocalCall")),
                                         VehicleTab.CAMCM, this.activity.messageId, this.activity.phoneNumbers, this.activity.phoneTypes, this.activity);
        }
    }
}
