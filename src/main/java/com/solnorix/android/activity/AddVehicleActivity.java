/*
 * Lets the user add a vehicle or, when launched in modify mode, edit one passed in the intent,
 * then sends the form to the server. initViews binds the widgets and fills the four spinners from
 * constant arrays and string resources. initListeners hands the activity to listener objects, and
 * the static helpers take the activity as an argument and read and write its package-private
 * fields. isEditingVehicle, existingVehicleId, vehicleIdState, vehicleId and startPlaceMap
 * together decide which fields validateInput demands and which keys submitVehicle sends.
 * resetVehicleInfo puts that state back to its defaults.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.solnorix.android.adapter.DestinationListAdapter;
import com.solnorix.android.model.Vehicle;
import com.solnorix.android.model.VehicleQueryResult;
import com.solnorix.android.request.params.FilterStore;
import com.solnorix.android.view.FixGridLayout;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.region.VehicleConstants;
import com.solnorix.commons.util.Validator;
import com.solnorix.commons.widget.RegionSelector;
import com.solnorix.commons.widget.WrapHeightGridView;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加车辆界面
 */
public class AddVehicleActivity extends BaseActivity {

    /**
     * Read from the "launch_mode" intent extra, which defaults to normal; modify mode hides plate
     * entry, skips plate validation and prefills the form from a serialized Vehicle.
     */
    private static final int LAUNCH_MODE_NORMAL = 0;
    private static final int LAUNCH_MODE_MODIFY = 1;

    private TextView driverNameTextView;
    private TextView plateNumberTextView;
    private TextView telNumberTextView;
    private TextView boxStructureTypeTextView;
    private TextView trailerAxleTypeTextView;
    private TextView lengthTextView;
    private TextView weightTextView;
    private TextView locationTextView;
    private TextView destinationTextView;
    private TextView titleTextView;
    private Button submitButton;

    LinearLayout vehicleInformationLayout;
    TextView tipTextView;

    /**
     * When true, validateInput skips the driver name and checks the mobile only if vehicleIdState
     * is blank, and submitVehicle sends vehicleId instead of the name; resetVehicleInfo and
     * stopEditingVehicle set it back to false.
     */
    boolean isEditingVehicle = false;

    boolean isPlateChecked = false;

    private LinearLayout canAddContent;

    private TextView noModifyPlateNumber;

    int launchMode;

    int selectedIndex;

    String lastPlateNumber;
    private Vehicle detailsInfo;

    /**
     * Set to -1 by resetVehicleInfo; validateInput demands the vehicle details only while this is
     * at most 0, and submitVehicle adds the optional details early only when it is exactly 0.
     */
    long existingVehicleId = -1;

    /**
     * Taken from a query result or from the intent's Vehicle and sent as "vehicleId";
     * resetVehicleInfo sets it to 0.
     */
    long vehicleId;

    /**
     * Holds the mobile from the last plate query, or "default" after a reset; a blank value forces
     * mobile validation and makes submitVehicle send the mobile.
     */
    String vehicleIdState = "default";

    EditText plateNumberEdit;
    EditText telNumberEdit;
    LinearLayout vehicleDetailLayout1;
    LinearLayout vehicleDetailLayout2;
    LinearLayout vehicleDetailLayout3;
    EditText driverNameEdit;
    Spinner boxStructureTypeSpinner;
    Spinner trailerAxleTypeSpinner;
    Spinner regionSpinner;
    Spinner letterSpinner;
    EditText lengthEdit;
    EditText weightEdit;
    private EditText remarkEdit;

    /** 是否是电信号码 */
    boolean isTelecomNumber = false;

    /**
     * The same list object is given to DestinationListAdapter, and fillRequestParams rebuilds it
     * from startPlaceMap before each request.
     */
    List<Long> destinationIds = new ArrayList<Long>();

    WrapHeightGridView destinationGridView;
    DestinationListAdapter destinationAdapter;

    String[] boxStructureTypes = null;
    String[] trailerAxleTypes = null;
    String[] regionNames = null;
    String[] letterNames = null;
    RegionSelector startRegionSelector;
    FixGridLayout startPlaceLayout;
    /**
     * Maps each inflated destination chip to its region id; its values are what gets submitted,
     * and the chip view is the key its delete button works with.
     */
    Map<View, Long> startPlaceMap;

    /** 在线参数是否检验电信号码 */
    String telecomCheckFlag;

    /**
     * Returns the first index whose element contains the text anywhere, not only at the start, or
     * 0 when nothing matches; with {"x","ab","abc"} and "b" the result is 1. Position 0 is the one
     * that validateInput rejects and fillRequestParams leaves out.
     */
    static int indexOfPrefix(String[] arr, String prefix) {
        for (int i = 0; i < arr.length; ++i) {
            if (arr[i].indexOf(prefix) != -1) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The argument is a comma-separated list of region ids, so "12,34" gives two chips. Clearing
     * first means a second call replaces the chips rather than adding to them. A non-numeric part
     * makes Long.parseLong throw.
     */
    private void showDestinations(String id) {
        startPlaceMap.clear();
        startPlaceLayout.removeAllViews();
        if (!TextUtils.isEmpty(id)) {
            String[] arr = id.split(",");
            for (int i = 0, cnt = arr.length; i < cnt; ++i) {
                View view = LayoutInflater.from(AddVehicleActivity.this).inflate(R.layout.des_city, null);
                TextView title = (TextView) view.findViewById(R.id.tvTip);
                ImageButton button = (ImageButton) view.findViewById(R.id.imbDelete);
                title.setText(RegionCache.getRegionName(Long.parseLong(arr[i])));
                // The listener gets the chip view, which is also this chip's key in startPlaceMap.
                button.setOnClickListener(new RemoveVehicleClickListener(this, view));
                startPlaceLayout.addView(view);
                startPlaceMap.put(view, Long.parseLong(arr[i]));
            }
        }
    }

    /**
     * Called by the adapter when a destination is deleted, and by resetVehicleInfo after the id
     * list is emptied.
     */
    DestinationListAdapter.DestinationDeleteListener destinationListener = 
            new AddVehicleChangeListener(this);


    /**
     * Adds only what the user filled in: a spinner choice above position 0, non-blank length and
     * weight, and a non-empty remark. Destinations come from the startPlaceMap values, whose order
     * HashMap leaves unspecified. Each id is followed by a comma, so ids 12 and 34 become
     * "12,34,". The StringBuilder itself is put in the map, not a String.
     */
    private void fillRequestParams(HashMap<String, Object> paramMap) {
        int boxStructureTypePosition = boxStructureTypeSpinner.getSelectedItemPosition();
        if (boxStructureTypePosition > 0) {
            paramMap.put("model2", boxStructureTypes[boxStructureTypePosition]);
        }

        int trailerAxleTypePosition = trailerAxleTypeSpinner.getSelectedItemPosition();
        if (trailerAxleTypePosition > 0) {
            paramMap.put("model1", trailerAxleTypes[trailerAxleTypePosition]);
        }

        this.destinationIds.clear();
        for (Long adcode : startPlaceMap.values()) {
            this.destinationIds.add(adcode);
        }
        if (destinationIds.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (Long adcode : destinationIds) {
                sb.append(adcode.toString()).append(",");
            }
            paramMap.put("destinations", sb);
        }
        String length = lengthEdit.getText().toString();
        if (StringUtils.isNotBlank(length)) {
            paramMap.put("tl", length);
        }
        String weight = weightEdit.getText().toString();
        if (StringUtils.isNotBlank(weight)) {
            paramMap.put("tonnage", weight);
        }
        String remark = remarkEdit.getText().toString();
        if (!TextUtils.isEmpty(remark)) {
            paramMap.put("comment", remark);
        }
    }

    // 重置车辆信息输入
    static void resetVehicleInfo(AddVehicleActivity activity) {
        // Shows the three detail layouts again and clears the driver, type, size and destination
        // inputs plus the query state. The plate, mobile and remark text and the region and letter
        // spinners keep their values.
        activity.vehicleDetailLayout1.setVisibility(View.VISIBLE);
        activity.vehicleDetailLayout2.setVisibility(View.VISIBLE);
        activity.vehicleDetailLayout3.setVisibility(View.VISIBLE);
        activity.vehicleInformationLayout.setVisibility(View.GONE);
        activity.boxStructureTypeSpinner.setSelection(0);
        activity.trailerAxleTypeSpinner.setSelection(0);
        activity.driverNameEdit.setText("");
        activity.lengthEdit.setText("");
        activity.weightEdit.setText("");
        activity.destinationIds.clear();
        // Runs after destinationIds is cleared, so the listener and the adapter refresh both see
        // an empty list.
        activity.destinationListener.onDelete();
        activity.destinationAdapter.notifyDataSetChanged();
        activity.tipTextView.setVisibility(View.GONE);
        activity.isPlateChecked = false;
        activity.isEditingVehicle = false;
        activity.existingVehicleId = -1;
        activity.vehicleId = 0;
        activity.vehicleIdState = "default";
        activity.startPlaceMap.clear();
        activity.startPlaceLayout.removeAllViews();
    }

    // 显示按车牌查询到的车辆信息
    static void showQueriedVehicle(AddVehicleActivity activity, VehicleQueryResult result) {
        // A nonzero existing id swaps the tip text for the "already exists" string; otherwise the
        // tip is shown with the text it already had.
        long existingId = result.getExistingId();
        activity.vehicleIdState = result.getMobile();
        if (existingId != 0) {
            activity.tipTextView.setText(activity.getResources().getString(R.string.vehicle_already_exist));
        }
        activity.tipTextView.setVisibility(View.VISIBLE);
        activity.telNumberEdit.setText(result.getMobile());
        activity.driverNameEdit.setText(result.getDriverName());
        // Server type strings are mapped to spinner positions by substring match; no match falls
        // back to position 0, which validation treats as unselected.
        int boxStructure = indexOfPrefix(activity.boxStructureTypes, result.getBoxStructureType());
        activity.boxStructureTypeSpinner.setSelection(boxStructure);
        int trailerAxle = indexOfPrefix(activity.trailerAxleTypes, result.getTrailerAxleType());
        activity.trailerAxleTypeSpinner.setSelection(trailerAxle);
        activity.lengthEdit.setText("" + result.getLength());
        activity.weightEdit.setText("" + result.getTonnage());
        String destinations = result.getDestinations();
        // An empty destination string leaves the current chips in place instead of clearing them.
        if (!TextUtils.isEmpty(destinations)) {
            activity.showDestinations(destinations);
        }
        activity.vehicleId = result.getVehicleId();
    }

    // 按完整车牌号查询车辆
    static void queryVehicle(AddVehicleActivity activity, String plateNumber) {
        // The full plate is the selected region item, then the selected letter item, then the
        // typed text; region "R", letter "L" and typed "12345" give "RL12345".
        String fullPlateNumber = activity.regionNames[activity.regionSpinner.getSelectedItemPosition()]
                .concat(activity.letterNames[activity.letterSpinner.getSelectedItemPosition()].concat(plateNumber));
        HashMap<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("pln", fullPlateNumber);
        // The lookup runs as an asynchronous task; its result comes back later and is not returned
        // here.
        new AddVehicleLoadCallback(activity, activity).execute(new RequestParams[]{new RequestParams(paramMap)});
    }

    // 校验输入，不通过时提示并返回 false
    static boolean validateInput(AddVehicleActivity activity) {
        // The plate is checked only in normal mode, because modify mode hides plate entry. The
        // typed part must be exactly 5 characters, the rest coming from the two spinners.
        if (activity.launchMode == LAUNCH_MODE_NORMAL) {
            String plateNumber = activity.plateNumberEdit.getText().toString();
            if (StringUtils.isBlank(plateNumber)) {
                Toast.makeText(activity, "\u8bf7\u8f93\u5165\u8f66\u724c\u53f7\u7801", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (plateNumber.length() != 5) {
                Toast.makeText(activity, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8f66\u724c\u53f7\u7801", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        String mobile = activity.telNumberEdit.getText().toString();
        // The mobile is required for a new vehicle, or while editing when the queried vehicle had
        // a blank mobile.
        if (!activity.isEditingVehicle || StringUtils.isBlank(activity.vehicleIdState)) {
            if (StringUtils.isBlank(mobile)) {
                Toast.makeText(activity, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!Validator.isMobile(mobile)) {
                Toast.makeText(activity, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801", Toast.LENGTH_SHORT).show();
                return false;
            }
            // isTelecomNumber is updated only when the online flag is exactly "true"; otherwise it
            // keeps its previous value. StringUtils.equals also treats a null flag as not "true".
            if (StringUtils.equals(activity.telecomCheckFlag, "true") && Validator.isTelecomNumber(mobile)) {
                activity.isTelecomNumber = true;
            }
            if (StringUtils.equals(activity.telecomCheckFlag, "true") && !Validator.isTelecomNumber(mobile)) {
                activity.isTelecomNumber = false;
            }
        }
        if (!activity.isEditingVehicle) {
            String driverName = activity.driverNameEdit.getText().toString();
            if (StringUtils.isBlank(driverName)) {
                Toast.makeText(activity, "\u8bf7\u8f93\u5165\u53f8\u673a\u59d3\u540d", Toast.LENGTH_SHORT).show();
                return false;
            }
            // The name must pass Validator.isValidName and be at least 2 characters long.
            if (!Validator.isValidName(driverName) || driverName.length() < 2) {
                Toast.makeText(activity,
                        "\u8bf7\u8f93\u5165\u4e2d\u6587\u7684\u53f8\u673a\u59d3\u540d\u4e14\u540d\u5b57\u957f\u5ea6\u5927\u4e8e\u7b49\u4e8e2",
                        Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // After a reset the state is "default" and the id is -1, so all details are required. A
        // query that returns a blank mobile, or any positive existing id, skips them.
        if (!StringUtils.isBlank(activity.vehicleIdState) && activity.existingVehicleId <= 0) {
            if (activity.boxStructureTypeSpinner.getSelectedItemPosition() == 0) {
                Toast.makeText(activity, "\u8bf7\u9009\u62e9\u8d27\u7bb1\u7ed3\u6784", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (activity.trailerAxleTypeSpinner.getSelectedItemPosition() == 0) {
                Toast.makeText(activity, "\u8bf7\u9009\u62e9\u62d6\u8f6e\u6302\u8f74", Toast.LENGTH_SHORT).show();
                return false;
            }
            String length = activity.lengthEdit.getText().toString();
            String weight = activity.weightEdit.getText().toString();
            if (StringUtils.isBlank(length)) {
                Toast.makeText(activity, "\u8bf7\u8f93\u5165\u8f66\u957f", Toast.LENGTH_SHORT).show();
                return false;
            }
            // Non-numeric text counts as zero here. Only an exact zero is rejected
            // by this check.
            if (NumberUtils.toDouble(length) == 0.0) {
                Toast.makeText(activity, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8f66\u957f", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (StringUtils.isBlank(weight)) {
                Toast.makeText(activity, "\u8bf7\u8f93\u5165\u5428\u4f4d", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (NumberUtils.toDouble(weight) == 0.0) {
                Toast.makeText(activity, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u5428\u4f4d", Toast.LENGTH_SHORT).show();
                return false;
            }
            // At least one destination chip must be present; destinationIds is not checked here.
            if (activity.startPlaceMap.size() == 0) {
                Toast.makeText(activity, "\u8bf7\u9009\u62e9\u671f\u671b\u6d41\u5411\u57ce\u5e02", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    // 修改车辆的请求参数
    static HashMap<String, Object> buildModifyParams(AddVehicleActivity activity) {
        // Sends mobile, name, the optional details and vehicleId but no plate, since modify mode
        // does not edit the plate.
        HashMap<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("mobile", activity.telNumberEdit.getText().toString());
        paramMap.put("name", activity.driverNameEdit.getText().toString());
        activity.fillRequestParams(paramMap);
        paramMap.put("vehicleId", activity.vehicleId);
        return paramMap;
    }

    // 提交车辆信息
    static void submitVehicle(AddVehicleActivity activity) {
        // The plate is always sent, built the same way as in queryVehicle. While editing,
        // vehicleId is added, and the mobile only if vehicleIdState is blank. For a new vehicle,
        // mobile and name are added. The optional details are always merged last.
        AddVehicleTask task = new AddVehicleTask(activity, activity);
        RequestParams[] params = new RequestParams[1];
        HashMap<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("pln",
                activity.regionNames[activity.regionSpinner.getSelectedItemPosition()]
                .concat(activity.letterNames[activity.letterSpinner.getSelectedItemPosition()]
                .concat(activity.plateNumberEdit.getText().toString())));
        if (activity.isEditingVehicle) {
            paramMap.put("vehicleId", activity.vehicleId);
            if (activity.existingVehicleId == 0) {
                activity.fillRequestParams(paramMap);
            }
            if (StringUtils.isBlank(activity.vehicleIdState)) {
                paramMap.put("mobile", activity.telNumberEdit.getText().toString());
            }
        }
        if (!activity.isEditingVehicle) {
            paramMap.put("mobile", activity.telNumberEdit.getText().toString());
            paramMap.put("name", activity.driverNameEdit.getText().toString());
        }
        activity.fillRequestParams(paramMap);
        params[0] = new RequestParams(paramMap);
        task.execute(params);
    }

    /**
     * Clears the editing flag and always returns false.
     */
    static boolean stopEditingVehicle(AddVehicleActivity activity) {
        activity.isEditingVehicle = false;
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Refreshes the analytics agent's online parameters before reading "IS_CHECK_TELECOM";
        // validateInput compares the stored value with "true".
        MobclickAgent.updateOnlineConfig(AddVehicleActivity.this);
        telecomCheckFlag =  MobclickAgent.getConfigParams(this, "IS_CHECK_TELECOM");
    }

    @Override
    protected final void initViews() {
        super.initViews();
        plateNumberEdit = (EditText) findViewById(R.id.plate_number_edittext);
        telNumberEdit = (EditText) findViewById(R.id.tel_number_edittext);
        vehicleDetailLayout1 = (LinearLayout) findViewById(R.id.vehicle_detail_layout1);
        vehicleDetailLayout2 = (LinearLayout) findViewById(R.id.vehicle_detail_layout2);
        vehicleDetailLayout3 = (LinearLayout) findViewById(R.id.vehicle_detail_layout3);
        driverNameEdit = (EditText) findViewById(R.id.driver_name_edittext);
        boxStructureTypeSpinner = (Spinner) findViewById(R.id.boxStructureTypeSpinner);
        trailerAxleTypeSpinner = (Spinner) findViewById(R.id.trailerAxleTypeSpinner);
        regionSpinner = (Spinner) findViewById(R.id.regionSpinner);
        letterSpinner = (Spinner) findViewById(R.id.letterSpinner);
        lengthEdit = (EditText) findViewById(R.id.lengthEditText);
        weightEdit = (EditText) findViewById(R.id.weightEditText);
        tipTextView = (TextView) findViewById(R.id.tipTextView);
        vehicleInformationLayout = (LinearLayout) findViewById(R.id.vehicle_information_layout);
        driverNameTextView = (TextView) findViewById(R.id.driverNameTextView);
        telNumberTextView = (TextView) findViewById(R.id.tel_number_textview);
        plateNumberTextView= (TextView) findViewById(R.id.plateNumberTextView);
        trailerAxleTypeTextView = (TextView) findViewById(R.id.trailerAxleTypeTextView);
        lengthTextView = (TextView) findViewById(R.id. lengthTextView);
        weightTextView = (TextView) findViewById(R.id.weightTextView);
        boxStructureTypeTextView = (TextView) findViewById(R.id.boxStructureTypeTextView);
        locationTextView = (TextView) findViewById(R.id.location_textview);
        destinationTextView = (TextView) findViewById(R.id.destinationTextView);
        titleTextView = (TextView) findViewById(R.id.title);
        submitButton = (Button) findViewById(R.id.submitButton);
        destinationGridView = (WrapHeightGridView) findViewById(R.id.destinationGridView);
        // Destinations are shown as chips in startPlaceLayout, so the adapter-backed grid stays
        // hidden.
        destinationGridView.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);

        boxStructureTypes = VehicleConstants.BOX_STRUCTURE_TYPES;
        trailerAxleTypes = VehicleConstants.TRAILER_AXLE_TYPES;

        regionNames = getResources().getStringArray(R.array.regionArray);
        letterNames = getResources().getStringArray(R.array.letterArray);

        ArrayAdapter<String> boxStructureTypeAdapter = new ArrayAdapter<String>(this,
                R.layout.layout_spinner_item, boxStructureTypes);
        ArrayAdapter<String> trailerAxleTypeAdapter = new ArrayAdapter<String>(this,
                R.layout.layout_spinner_item, trailerAxleTypes);
        ArrayAdapter<String> regionSpinnerAdapter = 
                new ArrayAdapter<String>(this,R.layout.layout_spinner_item, regionNames);
        ArrayAdapter<String> letterSpinnerAdapter = 
                new ArrayAdapter<String>(this,R.layout.layout_spinner_item, letterNames);

        // All four spinners share the same item and drop-down layouts.
        boxStructureTypeAdapter.setDropDownViewResource(R.layout.simple_spinner_text);
        trailerAxleTypeAdapter.setDropDownViewResource(R.layout.simple_spinner_text);
        regionSpinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_text);
        letterSpinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_text);

        boxStructureTypeSpinner.setAdapter(boxStructureTypeAdapter);
        trailerAxleTypeSpinner.setAdapter(trailerAxleTypeAdapter);
        regionSpinner.setAdapter(regionSpinnerAdapter);
        letterSpinner.setAdapter(letterSpinnerAdapter);

        // 目的地
        destinationAdapter = new DestinationListAdapter(destinationIds, this, true);
        destinationGridView.setAdapter(destinationAdapter);

        remarkEdit = (EditText) findViewById(R.id.remark_edit);
        startRegionSelector = (RegionSelector) findViewById(R.id.startRegionSelector);
        startPlaceLayout = (FixGridLayout) findViewById(R.id.llStartPlace);
        canAddContent = (LinearLayout) findViewById(R.id.can_add_content);
        noModifyPlateNumber = (TextView) findViewById(R.id.no_modify_plateNumber);
        startPlaceMap = new HashMap<View, Long>();
        startRegionSelector.markConfirmed();

        // 自动填入车辆位置
        long cityId = FilterStore.getFromCityId();
        if (cityId != -1) {
            startRegionSelector.setCity(cityId);
        }

        // Any value other than 1, including a missing extra, runs in normal add mode.
        launchMode = getIntent().getIntExtra("launch_mode", LAUNCH_MODE_NORMAL);

        // 修改车辆
        if (launchMode == LAUNCH_MODE_MODIFY) {
            // Modify mode swaps the plate inputs for a read-only plate label.
            canAddContent.setVisibility(View.GONE);
            noModifyPlateNumber.setVisibility(View.VISIBLE);

            // If the extra is missing the form stays empty, but the title and button still switch
            // to "modify".
            detailsInfo = (Vehicle) getIntent().getSerializableExtra("detailsInfo");
            // 车辆信息
            if (detailsInfo != null) {
                noModifyPlateNumber.setText(detailsInfo.getPlateNumber());
                telNumberEdit.setText(detailsInfo.getMobile());
                driverNameEdit.setText(detailsInfo.getDriverName());
                int boxStructure = indexOfPrefix(boxStructureTypes, detailsInfo.getBoxStructureType());
                boxStructureTypeSpinner.setSelection(boxStructure);
                int trailerAxle = indexOfPrefix(trailerAxleTypes, detailsInfo.getTrailerAxleType());
                trailerAxleTypeSpinner.setSelection(trailerAxle);
                lengthEdit.setText("" + detailsInfo.getLength());
                weightEdit.setText("" + detailsInfo.getTonnage());
                showDestinations(detailsInfo.getDestinations());
                // The remark field is filled from getPlate() only when that value is non-empty.
                if (!TextUtils.isEmpty(detailsInfo.getPlate())) {
                    remarkEdit.setText(detailsInfo.getPlate());
                }
                vehicleId = detailsInfo.getVehicleId();
            }
            submitButton.setText(getResources().getString(R.string.modify));
            titleTextView.setText(getResources().getString(R.string.modify));
        }
    }

    @Override
    protected final void initListeners() {
        super.initListeners();
        // The watcher and the listeners below each get the activity, so they reach its fields and
        // static helpers directly.
        plateNumberEdit.addTextChangedListener(new PlateNumberTextWatcher(this));

        // 目的地 删除
        destinationAdapter.setOnDeleteListener(destinationListener);

        regionSpinner.setOnItemSelectedListener(new ClearPlateOnItemSelectedListener(this));

        letterSpinner.setOnItemSelectedListener(new ClearVehicleNumberListener(this));

        startRegionSelector.setListener(new RegionSelectedListener(this));

        submitButton.setOnClickListener(new AddVehicleSubmitListener(this));

    }

    /**
     * Hooks that BaseActivity reads for the title and the layout to inflate.
     */
    @Override
	protected final int getTitleResId() {
        return R.string.addVehicle;
	}

	@Override
	protected final int getLayoutResId() {
        return R.layout.add_vehicle;
	}

}
