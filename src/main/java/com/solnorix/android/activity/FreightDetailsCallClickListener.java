/*
 * Opens a map route for a freight item. It reads the destination and departure ids from the
 * activity's intent. With one destination the route opens directly; with several, a dialog lists
 * each destination's region path and DestinationCityClickListener opens the one the user picks.
 */
package com.solnorix.android.activity;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.solnorix.commons.region.RegionCache;

final class FreightDetailsCallClickListener implements View.OnClickListener
{
    final FreightDetailsActivity activity;

    FreightDetailsCallClickListener(FreightDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View pView)
    {
        try
        {
            // 到达城市
            String destId = this.activity.getIntent().getStringExtra("destId");
            // 货源所在城市
            String depId  = this.activity.getIntent().getStringExtra("depId");
            // Multiple destinations arrive as one comma-joined string. For example, "a" gives one
            // element and opens directly, while "a,b" gives two and shows the picker.
            String[] destIds   = destId.split(",");
            if (destIds.length == 1)
            {
                FreightDetailsActivity.openMapRoute(this.activity, destId, depId);
            }
            else
            {
                // 显示城市选择列表
                String[]             paths   = new String[destIds.length];
                int                  i       = 0;
                for (String mDestId : destIds)
                {
                    // paths[i] stays aligned with destIds[i], so a dialog index picks the matching
                    // id.
                    paths[i++] = RegionCache.getRegionPaths(mDestId);
                }
                AlertDialog.Builder  builder = new AlertDialog.Builder(this.activity);
                builder.setTitle("请选择到达城市");
                // The listener gets the raw id array, not the display paths, so it can open the
                // route by id.
                builder.setItems(paths, new DestinationCityClickListener(this, destIds, depId));
                AlertDialog builderDialog = builder.create();
                builderDialog.show();
            }
        }
        catch (NumberFormatException exception)
        {
            // A NumberFormatException raised anywhere in the try block is only logged, and the
            // click then does nothing more.
            Log.e("FreightDetailsActivity", exception.toString());
        }
    }
}
