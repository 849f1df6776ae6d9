/*
 * A province, city and district picker shown as up to three buttons above a grid of regions loaded
 * from RegionCache. XML attributes decide which buttons appear, and showing the district button
 * forces the city button on. Each setter normalises its code through RegionCache and updates the
 * matching button's label and text colour. Clicks on the buttons and on the grid go to separate
 * listener classes, each of which receives this selector. The selected codes start at -1, and the
 * confirmed flag is kept apart from them.
 */
package com.solnorix.commons.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.evlatia.common.R;
import com.solnorix.commons.adapter.RegionAdapter;
import com.solnorix.commons.bean.Region;
import com.solnorix.commons.region.RegionCache;

import java.util.List;

public class RegionSelector extends LinearLayout {

    public interface OnRegionSelectedListener {
        public void onRegionChanged();
    }

    Context context;
    Button provinceButton;
    Button cityButton;
    Button districtButton;
    GridView gridView;
    RegionAdapter adapter;

    boolean showProvince;
    boolean showCity;
    boolean showDistrict;
    boolean showCityButton;
    boolean showDistrictButton;
    boolean autoClose;

    private boolean selectable = true;

    /**
     * A value of -1 means no region has been chosen yet. The getters return these fields
     * unchanged.
     */
    long provinceCode = -1L;
    long cityCode = -1L;
    long districtCode = -1L;

    OnRegionSelectedListener listener = new DefaultRegionSelectedListener(this);

    boolean expanded = false;

    private boolean confirmed = false;

    public RegionSelector(Context context) {
        this(context, null);
    }


    public RegionSelector(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        // The layout is inflated with this view as its root and attached to it, so the
        // findViewById calls below search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.region_selector, this, true);


        provinceButton = (Button) findViewById(R.id.province_button);
        cityButton = (Button) findViewById(R.id.city_button);
        districtButton = (Button) findViewById(R.id.district_button);
        gridView = (GridView) findViewById(R.id.region_grid);

        List<Region> provinces = RegionCache.getProvinces();
        adapter = new RegionAdapter(context, provinces);
        gridView.setAdapter(adapter);

        // Attributes are read after the buttons exist, so their visibility and backgrounds can be
        // set from them. The array is recycled only once all the listeners are wired.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RegionSelector);

        showCityButton = a.getBoolean(R.styleable.RegionSelector_showCity, true);
        showDistrictButton = a.getBoolean(R.styleable.RegionSelector_showDistrict, false);
        autoClose = a.getBoolean(R.styleable.RegionSelector_autoClose, false);

        // Showing the district button implies showing the city button. Without the district
        // button, the city button is the rightmost one and takes the right-end background.
        if (showDistrictButton) {
            showCityButton = true;
            districtButton.setVisibility(View.VISIBLE);
        } else {
            districtButton.setVisibility(View.GONE);
            cityButton.setBackgroundResource(R.drawable.region_button_right);
        }

        if (showCityButton) {
            cityButton.setVisibility(View.VISIBLE);
        } else {
            cityButton.setVisibility(View.GONE);
        }


        provinceButton.setOnClickListener(new ProvinceButtonClickListener(this));
        cityButton.setOnClickListener(new CityButtonClickListener(this));
        districtButton.setOnClickListener(new DistrictButtonClickListener(this));

        gridView.setOnItemClickListener(new RegionItemClickListener(this));
        a.recycle();
    }

    /**
     * Restores the left, middle and right backgrounds of the three buttons. It is static and takes
     * the selector as a parameter.
     */
    static void resetButtonBackgrounds(RegionSelector selector) {
        selector.provinceButton.setBackgroundResource(R.drawable.region_button_left);
        selector.cityButton.setBackgroundResource(R.drawable.region_button_middle);
        selector.districtButton.setBackgroundResource(R.drawable.region_button_right);
    }


    public final void setProvince(long code) {
        // The given code is first reduced to its province code, so passing a city or district code
        // selects that province. An unknown province is still stored, but the button then shows
        // the placeholder prompt in the lighter colour.
        long provinceCode = RegionCache.getProvinceCode(code);
        if (RegionCache.hasRegion(provinceCode)) {
            this.provinceCode = provinceCode;
            provinceButton.setText(RegionCache.getRegionName(this.provinceCode));
            provinceButton.setTextColor(Color.parseColor("#3f3f3f"));
        } else {
            this.provinceCode = provinceCode;
            provinceButton.setText("选择省");
            provinceButton.setTextColor(Color.parseColor("#9a9a9a"));
        }
    }


    public final long getProvinceCode() {
        return provinceCode;
    }

    public final long getCityCode() {
        return cityCode;
    }

    public final void setCity(long code) {
        long cityCode = RegionCache.getCityCode(code);
        // A city counts as chosen only when it exists and its code is at least 1101. Otherwise the
        // code is still kept, and the button shows the prompt.
        if (RegionCache.hasRegion(cityCode) && cityCode >= 1101L) {
            this.cityCode = cityCode;
            cityButton.setText(RegionCache.getRegionName(this.cityCode));
            cityButton.setTextColor(Color.parseColor("#3f3f3f"));
        } else {
            this.cityCode = cityCode;
            cityButton.setText("选择市");
            cityButton.setTextColor(Color.parseColor("#9a9a9a"));
        }
    }

    public final long getDistrictCode() {
        return districtCode;
    }


    public final boolean isConfirmed() {
        return confirmed;
    }

    public final void markConfirmed() {
        confirmed = true;
    }

    public final void setDistrict(long code) {
        // Unlike the other setters, an invalid district changes nothing: the previous code and
        // label stay as they were.
        if (code >= 110101L && RegionCache.hasRegion(code)) {
            this.districtCode = code;
            districtButton.setText(RegionCache.getRegionName(this.districtCode));
            districtButton.setTextColor(Color.parseColor("#3f3f3f"));
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The view itself, the three buttons and the grid are toggled.
        super.setEnabled(enabled);
        // The children are toggled one by one, because disabling a ViewGroup does not disable its
        // children.
        gridView.setEnabled(enabled);
        provinceButton.setEnabled(enabled);
        cityButton.setEnabled(enabled);
        districtButton.setEnabled(enabled);
    }

    public final void setListener(OnRegionSelectedListener l) {
        listener = l;
    }

}
