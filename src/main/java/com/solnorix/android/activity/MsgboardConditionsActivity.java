/*
 * Builds the search form for freight conditions: it picks the title from FilterStore's title,
 * fills the vehicle-type spinner from SpinnerOptions.transportTypes and preselects the stored
 * transport type, sets up the origin region selector and keyword box, and attaches listener
 * objects that receive this activity. initListeners uses vehicleTypeSpinner, searchButton and
 * regionSelector, so it depends on initViews having run first.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MsgboardConditionsActivity extends BaseActivity {

    /**
     * Package-private, like the other plain fields, so other classes in this package, such as the
     * listeners built with this, can read and set them.
     */
    String keyword = "";

    Map<View, Long> viewIds;

    /**
     * Copy of FilterStore's title taken when the views are built.
     */
    String savedCity;

    EditText keywordEditText;

    private Spinner vehicleTypeSpinner;

    FixGridLayout placeLayout;

    RegionSelector regionSelector;

    private Button searchButton;

    @Override
    protected final int getTitleResId() {
        if ("".equalsIgnoreCase(FilterStore.getTitle())) {
            return R.string.title_search_freight_c;
        }
        return R.string.title_search_freight_v;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.search_freight;
    }

    @Override
    protected final void initViews() {
        viewIds = new HashMap<>();
        rightButton.setVisibility(View.INVISIBLE);
        placeLayout = (FixGridLayout) findViewById(R.id.llStartPlace);
        vehicleTypeSpinner = (Spinner) findViewById(R.id.search_vt_selector);
        final String[] transportTypeArray = SpinnerOptions.transportTypes;
        ArrayAdapter<String> transTypeAdapter = new ArrayAdapter<String>(this, R.layout.spinner_style,
                transportTypeArray);
        transTypeAdapter.setDropDownViewResource(R.layout.simple_spinner_text);
        vehicleTypeSpinner.setAdapter(transTypeAdapter);
        regionSelector = (RegionSelector) findViewById(R.id.startRegionSelector);
        regionSelector.markConfirmed();
        keywordEditText = (EditText) findViewById(R.id.search_keyword_text);
        savedCity = FilterStore.getTitle();
        // The stored transport type is used as a position, so it must be a valid index into
        // transportTypes.
        vehicleTypeSpinner.setSelection(FilterStore.getTransportType());
        searchButton = (Button) findViewById(R.id.img_search_button);
    }

    @Override
    protected final void initListeners() {
        vehicleTypeSpinner.setOnItemSelectedListener(new MsgboardConditionsSpinnerListener(this));

        searchButton.setOnClickListener(new MsgboardConditionsConfirmListener(this));
        findViewById(R.id.btnAddTemplate).setOnClickListener(new SearchTemplateSaveListener(this));

        regionSelector.setListener(new MsgboardOriginCityCallback(this));

        backButton.setOnClickListener(new MsgboardConditionsCancelListener(this));
    }

    /**
     * The result comes from Matcher.replaceAll, so repl is a regex replacement string in which $
     * and backslash have special meaning. A null repl fails at the length check.
     */
    public static String replaceText(final String text, final String repl) {
        String tmp = repl;
        if (tmp.length() == 0) {
            tmp = "";
        }

        final Pattern pattern = Pattern.compile("");
        final Matcher matcher = pattern.matcher(text);
        tmp = matcher.replaceAll(tmp);
        return tmp;
    }

}
