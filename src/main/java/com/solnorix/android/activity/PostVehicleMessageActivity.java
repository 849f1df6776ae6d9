/*
 * Screen for publishing a vehicle-availability message: the user picks a start region, a
 * destination, a send-to area, truck length and type, and repeat options, and the message text can
 * be composed from those choices. initViews binds the views and pre-fills the send-to and start
 * selectors from a saved area id or from the user's profile, and initListeners then attaches
 * listener objects that each receive this activity. The static helpers work on a passed activity:
 * buildContent writes a summary into the content box, checkInput copies the selector codes into
 * the id fields and validates them, and buildRequestParams turns those fields into the request
 * map. Because of this, checkInput must run before buildRequestParams for the ids to be current. A
 * first back-key press goes through handleExit.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.solnorix.android.utils.DialogHelper;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.data.TruckOptions;
import com.solnorix.commons.util.Prefs;
import com.solnorix.commons.widget.RegionSelector;
import com.evlatia.common.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Package-private fields are read and written directly by the static helpers below, which take the
 * activity as a parameter.
 */
public class PostVehicleMessageActivity extends BaseActivity {
    private EditText phoneEditText;

    /**
     * 始发地选择器
     */
    RegionSelector startRegionSelector;

    /**
     * 目的地选择器
     */
    RegionSelector destinationRegionSelector;

    /**
     * 发送至城市
     */
    RegionSelector sendToCitySelector;

    /**
     * 发布按钮
     */
    private Button submitButton;

    private Spinner repeatIntervalSpinner;
    private Spinner repeatTimesSpinner;


    /**
     * 信息区域ID
     */
    long areaId = -1;


    /**
     * Position n means n resends, from none up to five; this list backs repeatTimesSpinner.
     */
    private String[] repeatTimesLabels = {"不重发", "重发一次", "重发二次", "重发三次", "重发四次", "重发五次",};
    /**
     * Backs repeatIntervalSpinner: position 0 means no resend, and positions 1 to 3 are twenty,
     * forty and sixty minutes.
     */
    private String[] repeatIntervalLabels = {"不重发", "二十分钟", "四十分钟", "六十分钟",};

    /**
     * handleExit shows the confirmation dialog only when this is true; otherwise it finishes the
     * activity directly.
     */
    private boolean showExitDialog = false;

    /**
     * 发布信息内容
     */
    EditText contentEditText;

    /**
     * 发布信息类型
     */
    String messageType = "V";


    /**
     * 用于储存所有车长的可供选择项数组
     */
    String[] lengthOptions = null;
    /**
     * 用于储存所有车型的可供选择项数组
     */
    String[] truckTypeOptions = null;

    /**
     * 用于保存出车地用户选择后的省 id
     */
    long startProvinceId = -1;
    /**
     * 用于保存出车地用户选择后的市 id
     */
    long startCityId = -1;
    /**
     * 用于保存目的地用户选择后的省 id
     */
    long destProvinceId = -1;
    /**
     * 用于保存目的地用户选择后的市 id
     */
    long destCityId = -1;

    /**
     * 车长类型索引
     */
    int lengthIndex;
    /**
     * 车型类型索引
     */
    int truckTypeIndex;
    /**
     * 车长选择列表
     */
    Spinner lengthSpinner;
    /**
     * 车型选择列表
     */
    Spinner truckTypeSpinner;
    /**
     * 车轴数列表
     */
    private Spinner axleSpinner;

    /**
     * 根据始发地、目的地、车长和车型生成发布内容，并填入内容输入框
     */
    static String buildContent(PostVehicleMessageActivity activity) {
        StringBuilder content = new StringBuilder();
        // Stores the start city code in the activity as a side effect, before the same code is
        // read again into startCity.
        activity.startCityId = activity.startRegionSelector.getCityCode();
        long startDistrictId = activity.startRegionSelector.getDistrictCode();
        long startCity = activity.startRegionSelector.getCityCode();
        long startProvince = activity.startRegionSelector.getProvinceCode();
        // The most specific chosen level wins: a district gives the city name followed by the
        // district name, else the city name, else the province name; with nothing chosen no start
        // text is added.
        if (startDistrictId > 0) {
            content.append(RegionCache.getRegionName(startCity)).append(RegionCache.getRegionName(startDistrictId));
        } else if (startCity > 0) {
            content.append(RegionCache.getRegionName(startCity));
        } else if (startProvince > 0) {
            content.append(RegionCache.getRegionName(startProvince));
        }
        long destDistrictId = activity.destinationRegionSelector.getDistrictCode();
        long destCity = activity.destinationRegionSelector.getCityCode();
        long destProvince = activity.destinationRegionSelector.getProvinceCode();
        // The destination follows the same rule, prefixed by "->"; if only a destination is
        // chosen, the text starts with "->".
        if (destDistrictId > 0) {
            content.append("->").append(RegionCache.getRegionName(destCity)).append(RegionCache.getRegionName(destDistrictId));
        } else if (destCity > 0) {
            content.append("->").append(RegionCache.getRegionName(destCity));
        } else if (destProvince > 0) {
            content.append("->").append(RegionCache.getRegionName(destProvince));
        }
        // Index 0 in both option arrays counts as no choice. Example: lengthIndex 2 and
        // truckTypeIndex 0 add "，有", then lengthNames[2], then "车".
        if (activity.lengthIndex != 0 || activity.truckTypeIndex != 0) {
            content.append("，有");
            if (activity.lengthIndex != 0) {
                content.append(TruckOptions.lengthNames[activity.lengthIndex]);
            }
            if (activity.truckTypeIndex != 0) {
                content.append(TruckOptions.typeNames[activity.truckTypeIndex]);
            }
            content.append("车");
        }
        // "，求货" is appended only when StringUtils.isNotBlank accepts the text built so far.
        if (StringUtils.isNotBlank(content.toString())) {
            content.append("，求货");
        }
        // With no region and no truck choice, the box is set to the empty string and that empty
        // string is returned.
        activity.contentEditText.setText(content.toString());
        return content.toString();
    }

    /**
     * 读取所选地区并检查始发地、目的地和发布内容是否已填写
     */
    static boolean checkInput(PostVehicleMessageActivity activity) {
        boolean valid = false;
        // These four fields are what buildRequestParams later sends as fpid, fcid, tpid and tcid.
        activity.startProvinceId = activity.startRegionSelector.getProvinceCode();
        activity.startCityId = activity.startRegionSelector.getCityCode();
        activity.destProvinceId = activity.destinationRegionSelector.getProvinceCode();
        activity.destCityId = activity.destinationRegionSelector.getCityCode();
        // 发送城市优先取市，其次取省
        long sendToCityId = activity.sendToCitySelector.getCityCode();
        if (sendToCityId > 0) {
            activity.areaId = sendToCityId;
        } else {
            long sendToProvinceId = activity.sendToCitySelector.getProvinceCode();
            // If neither code is positive, areaId keeps its earlier value, which is -1 on a fresh
            // activity.
            if (sendToProvinceId > 0) {
                activity.areaId = sendToProvinceId;
            }
        }
        // Checks run in order and only the first failure is shown. Only the exact value -1 counts
        // as unset; the start passes with just a province, but the destination needs a city.
        if (activity.startCityId == -1 && activity.startProvinceId == -1) {
            Toast.makeText(activity, R.string.err_dep_required, Toast.LENGTH_LONG).show();
        } else if (activity.destCityId == -1) {
            Toast.makeText(activity, R.string.err_dest_required, Toast.LENGTH_LONG).show();
        } else if (!TextUtils.isEmpty(activity.contentEditText.getText())
                && !TextUtils.isEmpty(activity.contentEditText.getText().toString().trim())) {
            // Text made only of whitespace fails here and falls through to the content-required
            // toast.
            valid = true;
        } else {
            Toast.makeText(activity, R.string.err_info_content_required, Toast.LENGTH_LONG).show();
        }
        return valid;
    }

    /**
     * 生成发布请求的参数
     */
    static Map<String, Object> buildRequestParams(PostVehicleMessageActivity activity) {
        // Reads the id fields rather than the selectors, so it reflects the last checkInput call;
        // without that call the fields keep their initial -1 or the start values set in initViews.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("t", activity.messageType);
        params.put("fpid", activity.startProvinceId);
        params.put("fcid", activity.startCityId);
        params.put("tpid", activity.destProvinceId);
        params.put("tcid", activity.destCityId);
        // tt and tl are raw spinner positions, that is, indexes into TruckOptions.typeNames and
        // TruckOptions.lengthNames.
        params.put("tt", activity.truckTypeSpinner.getSelectedItemPosition());
        params.put("tl", activity.lengthSpinner.getSelectedItemPosition());
        params.put("cnt", activity.contentEditText.getText().toString());
        params.put("areaId", activity.areaId);
        return params;
    }

    @Override
    protected final void initViews() {
        // Fetched before the login check and reused below to pre-fill the regions; it may be null.
        UserInfo2 userInfo = CallerContext.getServiceInfo();

        //未登录
        if (!WuliuQQApplication.isLoggedOn()) {
            // The login, membership and expiry dialogs only show a prompt; the view setup below
            // continues in every case.
            DialogHelper.showUnloginDialog(this);
        } else if (userInfo != null) {
            //未开通服务
            if (userInfo.getService() == null) {
                DialogHelper.showNotMemberDialog(this);
            } else {
                // 用户的有效期
                Date serverTime = CallerContext.getDefaultCaller().getServerTime();

                // The expiry dialog needs a logged-on user with a service whose end time is before
                // the value computed from the server time.
                if (userInfo.getServiceEndTime().before(a.a.a.b.c.a_2.a(serverTime, -1))) {
                    DialogHelper.showServerTimeoutDialog(this);
                }
            }
        }

        sendToCitySelector = (RegionSelector) findViewById(R.id.sendToCitySelector);
        // INVISIBLE hides rightButton but keeps its space in the layout.
        rightButton.setVisibility(View.INVISIBLE);
        submitButton = (Button) findViewById(R.id.submit_button);
        contentEditText = (EditText) findViewById(R.id.contentEditText);
        phoneEditText = (EditText) findViewById(R.id.phoneEditText);

        // 目的地
        destinationRegionSelector = (RegionSelector) findViewById(R.id.destinationRegionSelector);
        // 始发地
        startRegionSelector = (RegionSelector) findViewById(R.id.startRegionSelector);


        // Example: a saved id of 3201 passes the check and sets province 32 and city 3201 on the
        // send-to selector; the start selector is left unset in this branch.
        int daAreaId = Prefs.getDaid();
        // 已保存的区域有效时，用它设置发送城市
        if (daAreaId > 1000) {
            int provinceAreaId = daAreaId / 100;
            sendToCitySelector.setProvince(provinceAreaId);
            sendToCitySelector.setCity(daAreaId);
        } else {
            // 否则使用用户信息中的省、市、区
            if (userInfo != null) {
                long cityId = userInfo.getCityId();
                long districtId = userInfo.getDistrictId();

                // Without a positive city, the profile is ignored entirely, even if it has a
                // province or a district.
                if (cityId > 0) {
                    startProvinceId = userInfo.getProvinceId();
                    startCityId = cityId;

                    if (districtId > 0) {
                        startRegionSelector.setDistrict(districtId);
                        sendToCitySelector.setDistrict(districtId);
                    }

                    startRegionSelector.setCity(cityId);
                    startRegionSelector.setProvince(startProvinceId);

                    sendToCitySelector.setCity(cityId);
                    sendToCitySelector.setProvince(startProvinceId);
                }
            }
        }

        repeatIntervalSpinner = (Spinner) findViewById(R.id.repeat_interval);
        repeatTimesSpinner = (Spinner) findViewById(R.id.repeat_times);

        //设置重发时间间隔
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_style, repeatIntervalLabels);
        adapter.setDropDownViewResource(R.layout.simple_spinner_text);
        repeatIntervalSpinner.setAdapter(adapter);

        //设置重发次数
        adapter = new ArrayAdapter<String>(this, R.layout.spinner_style, repeatTimesLabels);
        adapter.setDropDownViewResource(R.layout.simple_spinner_text);
        repeatTimesSpinner.setAdapter(adapter);

        //初始化车长选择器的选择项
        lengthOptions = TruckOptions.lengthNames;
        //初始化车型选择器的选择项
        truckTypeOptions = TruckOptions.typeNames;

        lengthSpinner = (Spinner) findViewById(R.id.lengthSpinner);
        truckTypeSpinner = (Spinner) findViewById(R.id.truckTypeSpinner);
        axleSpinner = (Spinner) findViewById(R.id.axleSpinner);
        //设置车长
        adapter = new ArrayAdapter<String>(this, R.layout.spinner_style, lengthOptions);
        // The spinner positions therefore match the indexes into TruckOptions.lengthNames and
        // typeNames that buildContent reads through lengthIndex and truckTypeIndex.
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, R.layout.spinner_style, truckTypeOptions);

        adapter.setDropDownViewResource(R.layout.simple_spinner_text);
        adapter2.setDropDownViewResource(R.layout.simple_spinner_text);

        lengthSpinner.setAdapter(adapter);
        truckTypeSpinner.setAdapter(adapter2);

    }

    @Override
    protected final void initListeners() {
        // Must run after initViews, because it dereferences the selectors, spinners and
        // submitButton that are bound there.
        findViewById(R.id.backButton).setOnClickListener(new PostVehicleSubmitListener(this));
        destinationRegionSelector.setListener(new VehicleRegionChangeListener(this));
        startRegionSelector.setListener(new VehicleRegionSelectListener(this));
        lengthSpinner.setOnItemSelectedListener(new VehicleLengthSelectListener(this));
        truckTypeSpinner.setOnItemSelectedListener(new VehicleTypeSelectListener(this));
        submitButton.setOnClickListener(new PostVehiclePublishListener(this));
    }

    @Override
    protected final int getTitleResId() {
        return R.string.title_publish_freight_v;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.publish_freight_v;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is consumed; held-key repeats and all other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            handleExit();
            return true;
        }
        return false;
    }

    @Override
    protected final void handleExit() {
        if (showExitDialog) {
            // When the dialog is used, the activity's own window attributes are set to full
            // display size, fully opaque and with no dimming, and the same attribute object is
            // then passed as the dialog's content layout params.
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.height = display.getHeight();
            lp.width = display.getWidth();
            lp.alpha = 1.0f;
            lp.dimAmount = 0.0f;
            getWindow().setAttributes(lp);

            final Dialog dialog = new Dialog(this, R.style.dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater inflater = getLayoutInflater();
            View mainView = inflater.inflate(R.layout.exit_dialog, null);
            mainView.findViewById(R.id.okButton).setOnClickListener(new PostVehicleCloseListener(this));
            mainView.findViewById(R.id.cancelButton).setOnClickListener(new VehicleDialogDismissListener(this, dialog));
            dialog.setContentView(mainView, lp);
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the content box after base setup; contentEditText must already be bound by the
        // time super.onCreate returns, or this line throws a NullPointerException.
        contentEditText.setText("");
    }
}
