/*
 * Starts a three-step province, city and district picker. A click shows a dialog listing every
 * province name, and choosing one hands control to CityPickerListener. That listener and the next
 * one fill the city and district lists and name arrays on this instance through package access.
 * The province list and its names are static, loaded once and shared by every instance.
 */
package com.solnorix.commons.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.solnorix.commons.R;
import com.solnorix.commons.bean.CountedView;
import com.solnorix.commons.bean.Region;
import com.solnorix.commons.region.RegionCache;

import java.util.ArrayList;
import java.util.List;

public final class AreaPickerListener implements View.OnClickListener {

    /**
     * 地址选择事件
     *
     * @param selection 保存的选择对象
     * @param ctx 弹出地点选择框所在activity
     */
    public AreaPickerListener(CountedView selection, Activity ctx) {
        this.selection = selection;
        activity = ctx;
    }

    @Override
    public void onClick(View view) {
        // use activity theme to create builder
        AlertDialog.Builder alertDialogBuilder
                = new AlertDialog.Builder(activity);

        alertDialogBuilder.setTitle(activity.getResources().getString(R.string.select_province));
        // show list items
        alertDialogBuilder.setItems(provinceNames, new CityPickerListener(this, alertDialogBuilder));
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

    String[] cityNames = null;
    String[] districtNames = null;

    Activity activity;
    private static String[] provinceNames = null;
    static List<Region> provinces = new ArrayList<Region>();
    CountedView selection;
    List<Region> cities = new ArrayList<Region>();
    List<Region> districts = new ArrayList<Region>();

    static {
        // This runs once at class initialization. provinceNames is filled in the same order as
        // provinces, so a dialog row index maps straight back to its Region.
        provinces = RegionCache.getProvinces();
        provinceNames = new String[provinces.size()];
        int index = 0;
        for (Region province : provinces) {
            provinceNames[index] = province.getName();
            ++index;
        }
    }
}
