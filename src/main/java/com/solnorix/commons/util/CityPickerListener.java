/*
 * Handles a tap in the province dialog. It loads the chosen province's cities into the shared
 * AreaPickerListener state, then shows a city dialog. Taps on its items go to
 * DistrictPickerListener and its OK button to ShowAlertOnClickListener.
 */
package com.solnorix.commons.util;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.solnorix.commons.R;
import com.solnorix.commons.bean.Region;
import com.solnorix.commons.region.RegionCache;

final class CityPickerListener implements DialogInterface.OnClickListener {
    final AreaPickerListener parent;
    final AlertDialog.Builder builder;

    CityPickerListener(AreaPickerListener parent, AlertDialog.Builder builder) {
        this.parent = parent;
        this.builder = builder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // which is the tapped row, and it indexes provinces directly because the province dialog
        // was built from provinceNames in the same order.
        Region pos = AreaPickerListener.provinces.get(which);
        parent.cities = RegionCache.getCitiesOfProvince(pos.getId());
        parent.cityNames = null;
        // cityNames is rebuilt to match cities position by position, so the next listener can map
        // its which back to a Region. An empty city list gives an empty dialog.
        parent.cityNames = new String[parent.cities.size()];

        int index = 0;
        for (Region r : parent.cities) {
            parent.cityNames[index] = r.getName();
            ++index;
        }

        // use activity theme to create builder
        AlertDialog.Builder alertDialogBuilder1
                = new AlertDialog.Builder(parent.activity);

        alertDialogBuilder1.setTitle(parent.activity.getResources().getString(R.string.select_city));
        // show list items
        alertDialogBuilder1.setItems(parent.cityNames, new DistrictPickerListener(this, alertDialogBuilder1));
        //set the positive button to listening response to ok button
        alertDialogBuilder1.setPositiveButton(parent.activity.getResources().getString(R.string.ok),
                new ShowAlertOnClickListener(this));
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder1.create();
        // show it
        alertDialog.show();
    }
}
