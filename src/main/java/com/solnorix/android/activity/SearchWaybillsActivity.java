/*
 * Collects waybill search criteria and, after validation, opens the result list with them as
 * intent extras. The criteria are a plate split across a region spinner, a letter spinner and a
 * text field, plus driver name, mobile and ID number. initViews looks up the widgets and fills
 * both spinners from string-array resources. initListeners then wires the submit, cancel and
 * spinner listeners, so it depends on the views found earlier. searchWaybills reads regionCode and
 * letterCode when it builds the plate extra, so both must hold strings by the time submit is
 * tapped.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.solnorix.android.utils.DialogHelper;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.util.IdCardUtils;
import com.solnorix.commons.util.Validator;
import com.evlatia.common.R;

import java.util.Arrays;
import java.util.List;

public class SearchWaybillsActivity extends BaseActivity {
    EditText plateNumberEdit;
    EditText mobileEdit;
    EditText idNumberEdit;
    EditText driverNameEdit;
    private Button submitButton;
    private Button cancelButton;

    String regionCode;
    String letterCode;

    private Spinner regionSpinner;
    private Spinner letterSpinner;
    List<String> regionList;
    List<String> letterList;

    // Validates the entered search fields and opens the result list
    static void searchWaybills(SearchWaybillsActivity activity) {
        // Checks run in a fixed order, and the first failure shows its toast and returns, so each
        // tap shows at most one message. Every field is optional and is validated only when
        // non-blank.
        String plateNumber = activity.plateNumberEdit.getText().toString();
        if (StringUtils.isNotBlank(plateNumber) && !Validator.isPlateNumber(plateNumber)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.plate_number_error),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        String driverName = activity.driverNameEdit.getText().toString();
        // A one-character name is rejected before isValidName runs, while an empty name (length 0)
        // passes both checks, which keeps the field optional. This check uses length, not
        // blankness, so a name of two or more spaces still goes to isValidName.
        if (driverName.length() == 1) {
            Toast.makeText(activity, activity.getString(R.string.input_driverName), Toast.LENGTH_SHORT).show();
            return;
        }
        if (driverName.length() > 1 && !Validator.isValidName(driverName)) {
            Toast.makeText(activity, activity.getString(R.string.input_driverName), Toast.LENGTH_SHORT).show();
            return;
        }
        String mobile = activity.mobileEdit.getText().toString();
        if (StringUtils.isNotBlank(mobile) && !Validator.isMobile(mobile)) {
            Toast.makeText(activity, activity.getString(R.string.input_mobile), Toast.LENGTH_SHORT).show();
            return;
        }
        String idNumber = activity.idNumberEdit.getText().toString();
        if (StringUtils.isNotBlank(idNumber) && !IdCardUtils.isValidIdCard(idNumber)) {
            Toast.makeText(activity, activity.getString(R.string.input_idNumber), Toast.LENGTH_SHORT).show();
            return;
        }
        // Each field may be empty on its own, but at least one of the four must be non-blank. A
        // spinner choice alone doesn't count, because only the typed plate text is checked here.
        if (StringUtils.isBlank(plateNumber) && StringUtils.isBlank(driverName) && StringUtils.isBlank(mobile) && StringUtils.isBlank(idNumber)) {
            Toast.makeText(activity, activity.getString(R.string.please_fill_one_information),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(activity, SearchWaybillsListActivity.class);
        // The plate is built as regionCode + letterCode + typed number, e.g. "京" + "A" + "12345"
        // gives "京A12345", as the waybill form stores it. Both codes are set by the spinner
        // listeners, so a selection must have been delivered before submit.
        intent.putExtra("licenseNumber", activity.regionCode.concat(activity.letterCode).concat(plateNumber));
        // These extras are passed exactly as typed, including empty strings, with no trimming.
        intent.putExtra("mobile", mobile);
        intent.putExtra("driverName", driverName);
        intent.putExtra("driverId", idNumber);
        activity.startActivity(intent);
    }

    @Override
    protected final void initViews() {
        super.initViews();
        // A logged-out user gets the login dialog, but setup does not stop: the form is still
        // built underneath it.
        if (!WuliuQQApplication.isLoggedOn()) {
            DialogHelper.showUnloginDialog(this);
        }
        // INVISIBLE keeps the title bar's space in the layout, unlike the GONE that the result
        // list screen uses.
        titleBar.setVisibility(View.INVISIBLE);
        submitButton = (Button) findViewById(R.id.submit_button);
        cancelButton = (Button) findViewById(R.id.cancelButton1);
        plateNumberEdit = (EditText) findViewById(R.id.numberEditText);
        mobileEdit=(EditText)findViewById(R.id.search_car_by_mobile);
        idNumberEdit=(EditText)findViewById(R.id.search_car_by_id);
        driverNameEdit=(EditText)findViewById(R.id.search_car_by_name);
        // 下来框
        regionSpinner = (Spinner)findViewById(R.id.regionSpinner);
        letterSpinner=(Spinner)findViewById(R.id.letterSpinner);

        // Arrays.asList gives fixed-size lists in resource order, and the adapters show them in
        // that order. So spinner position i matches regionList.get(i) and letterList.get(i).
        regionList=Arrays.asList(getResources().getStringArray(R.array.regionArray));
        letterList=Arrays.asList(getResources().getStringArray(R.array.letterArray));
        //创建适配器

        ArrayAdapter<String> firstSpinnerAdapter = new ArrayAdapter<String>(this,
                R.layout.spinner_style,regionList);
        ArrayAdapter<String> secondSpinnerAdapter = new ArrayAdapter<String>(this,
                R.layout.spinner_style,letterList);

        //设置下列表框的下列选项的样子
        firstSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        secondSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //加载适配器
        regionSpinner.setAdapter(firstSpinnerAdapter);
        letterSpinner.setAdapter(secondSpinnerAdapter);

    }

    @Override
    protected final void initListeners() {
        super.initListeners();
        // Must run after initViews, since each call dereferences a widget looked up there.
        submitButton.setOnClickListener(new SearchWaybillsRefreshClickListener(this));
        cancelButton.setOnClickListener(new FinishClickListener(this));
        regionSpinner.setOnItemSelectedListener(new SearchWaybillsRegionSpinnerListener(this));
        letterSpinner.setOnItemSelectedListener(new SearchWaybillsLetterSpinnerListener(this));
    }

    @Override
    protected final int getTitleResId() {
        return R.string.search_driver;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.search_waybills;
    }
}
