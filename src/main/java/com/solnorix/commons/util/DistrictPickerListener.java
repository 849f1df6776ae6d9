/*
 * Handles a tap in the city dialog. It rebuilds the shared district list as the chosen city
 * followed by that city's districts, then shows a third dialog listing them. Item taps go to
 * SelectCityOnClickListener and the OK button to ShowDialogOnClickListener.
 */
package com.solnorix.commons.util;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.solnorix.commons.R;
import com.solnorix.commons.bean.Region;
import com.solnorix.commons.region.RegionCache;

import java.util.List;

final class DistrictPickerListener implements DialogInterface.OnClickListener {
    final CityPickerListener parent;
    final AlertDialog.Builder builder;

    DistrictPickerListener(CityPickerListener parent, AlertDialog.Builder builder) {
        this.parent = parent;
        this.builder = builder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only an index below the current city count is acted on, and any larger index leaves
        // everything unchanged.
        if (which < parent.parent.cities.size()) {
            Region city = parent.parent.cities.get(which);
            long cityId = city.getId();
            dialog.cancel();
            parent.parent.districts.clear();
            // The city itself takes position 0, so the next dialog offers it as the first choice.
            // For a city with two districts the list becomes [city, d1, d2] and districtNames
            // holds their names in the same order.
            parent.parent.districts.add(city);
            List<Region> districtList = RegionCache.getDistricts(cityId);
            // A null result from the cache counts as no districts, leaving only the city entry.
            if (districtList != null) {
                parent.parent.districts.addAll(districtList);
            }
            parent.parent.districtNames = null;
            parent.parent.districtNames = new String[parent.parent.districts.size()];
            int index = 0;
            for (Region district : parent.parent.districts) {
                parent.parent.districtNames[index] = district.getName();
                ++index;
            }
            // use activity theme to create builder
            AlertDialog.Builder alertDialogBuilder1
                    = new AlertDialog.Builder(parent.parent.activity);

            alertDialogBuilder1.setTitle(parent.parent.activity.getResources().getString(R.string.select_district));
            // show list items
            alertDialogBuilder1.setItems(parent.parent.districtNames,
                    new SelectCityOnClickListener(this));
            //set the positive button to listening response to ok button
            alertDialogBuilder1.setPositiveButton(parent.parent.activity.getResources().getString(R.string.ok),
                    new ShowDialogOnClickListener(this));
            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder1.create();
            // show it
            alertDialog.show();
        }
    }
}
