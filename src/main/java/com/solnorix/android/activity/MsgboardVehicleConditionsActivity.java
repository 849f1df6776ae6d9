/*
 * Builds the vehicle search form: it fills one spinner with vehicle types and another with vehicle
 * lengths from SpinnerOptions and preselects them from FilterStore. It then sets up the origin
 * region selector and keyword box, and attaches listener objects that receive this activity. The
 * title comes from FilterStore's title, as on the freight form. initListeners uses both spinners,
 * searchButton and regionSelector, so it depends on initViews having run first.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.solnorix.android.request.params.FilterStore;
import com.solnorix.android.view.FixGridLayout;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.region.SpinnerOptions;
import com.solnorix.commons.widget.RegionSelector;
import com.evlatia.common.R;

import java.util.HashMap;
import java.util.Map;

public class MsgboardVehicleConditionsActivity extends BaseActivity {

    /**
     * The three code fields start empty and are package-private, so other classes in this package,
     * such as the listeners built with this, can set them.
     */
    String typeCode = "";

    String lengthCode = "";

    String loadCode = "";

    Map<View, Long> viewIds;

    /**
     * Copy of FilterStore's title taken when the views are built.
     */
    String savedCity;

    EditText keywordEditText;


    FixGridLayout placeLayout;

    RegionSelector regionSelector;

    private Spinner vtSpinner;

    private Spinner vlSpinner;

    private Button searchButton;

    @Override
    protected final int getTitleResId() {
        // A null title does not match the literal, so it picks the second title.
        if ("".equalsIgnoreCase(FilterStore.getTitle())) {
            return R.string.title_search_freight_c;
        }
        return R.string.title_search_freight_v;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.search_vehicle;
    }

    @Override
    protected final void initViews() {
        viewIds = new HashMap<>();
        rightButton.setVisibility(View.INVISIBLE);
        placeLayout = (FixGridLayout) findViewById(R.id.llStartPlace);
        vtSpinner = (Spinner) findViewById(R.id.search_vt_selector);
        final String[] vtArray = SpinnerOptions.vehicleTypes;
        ArrayAdapter<String> vtAdapter = new ArrayAdapter<String>(this, R.layout.spinner_style,
                vtArray);
        vtAdapter.setDropDownViewResource(R.layout.simple_spinner_text);
        vtSpinner.setAdapter(vtAdapter);

        vlSpinner = (Spinner) findViewById(R.id.search_vl_selector);
        final String[] valueArray = SpinnerOptions.vehicleLengths;
        ArrayAdapter<String> vlAdapter = new ArrayAdapter<String>(this, R.layout.spinner_style,
                valueArray);
        vlAdapter.setDropDownViewResource(R.layout.simple_spinner_text);
        vlSpinner.setAdapter(vlAdapter);

        final String[] lAarray = SpinnerOptions.vehicleLoads;
        ArrayAdapter<String> lenAdapter = new ArrayAdapter<String>(this, R.layout.spinner_style,
                lAarray);
        lenAdapter.setDropDownViewResource(R.layout.simple_spinner_text);

        regionSelector = (RegionSelector) findViewById(R.id.startRegionSelector);
        regionSelector.markConfirmed();
        keywordEditText = (EditText) findViewById(R.id.search_keyword_text);

        savedCity = FilterStore.getTitle();
        // Both selections are positions: the transport type indexes vehicleTypes, and the truck
        // load value indexes vehicleLengths, so each must be in range for its array.
        vtSpinner.setSelection(FilterStore.getTransportType());
        vlSpinner.setSelection(FilterStore.getTruckLoad());
        searchButton = (Button) findViewById(R.id.img_search_button);
    }

    @Override
    protected final void initListeners() {
        vtSpinner.setOnItemSelectedListener(new MsgboardVehicleTypeSpinnerListener(this));
        vlSpinner.setOnItemSelectedListener(new MsgboardVehicleLengthSpinnerListener(this));
        searchButton.setOnClickListener(new MsgboardSearchClickListener(this));
        regionSelector.setListener(new MsgboardCitySelectCallback(this));
        backButton.setOnClickListener(new MsgboardCancelClickListener(this));
    }

}
