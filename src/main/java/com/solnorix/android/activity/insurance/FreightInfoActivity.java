/*
 * Collects the second page of the application: vehicle plate, invoice number, quantity, goods
 * name, departure date, start and end place, payment password, plus a packing method and goods
 * type picked from spinners. The spinner options come from the sub-items of the plan whose id
 * equals Extra5 of the shared InsuranceItem in AppState, so BaseInsuranceInfoActivity must have
 * saved a plan first. onCreate refills the fields from that item, and saveFreightInfo writes them
 * back into its generic slots. fillParams then copies the whole item, from both pages, into a
 * request map. Back saves and returns to BaseInsuranceInfoActivity, and the submit, back and place
 * listeners all receive this activity.
 */
package com.solnorix.android.activity.insurance;

import org.apache.commons.lang3.StringUtils;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solnorix.android.model.InsuranceItem;
import com.solnorix.android.model.InsuranceMainItem;
import com.solnorix.android.state.AppState;
import com.solnorix.android.utils.InsuranceItemStore;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.bean.Region;
import com.solnorix.commons.control.CallAction;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.util.DateFormats;
import com.evlatia.common.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 填写信息 界面
 */
public class FreightInfoActivity extends BaseActivity implements View.OnClickListener {


    /** (保单)货物数量 */
    EditText amountEdit;

    /** (保单)发票号 */
    EditText invoiceCodeEdit;

    /** (保单)货物名称 */
    EditText freightNameEdit;

    /** (保单)车牌号 */
    EditText trunkPlateEdit;

    /**
     * Set in onCreate and used as the context of the date picker dialog.
     */
    FreightInfoActivity activityContext;

    /** (保单)始发地 */
    EditText departureDetailEdit;

    /** (保单)目的地 */
    EditText destinationDetailEdit;

    /** 确认 */
    private Button submitButton;

    /** 客户服务电话 */
    private TextView serviceTelView;

    /** 支付密码 **/
    EditText payPasswordEdit;

    /**
     * The bottom back button, which is bound to OpenInsuranceInfoClickListener rather than to
     * onBackPressed.
     */
    private Button backButton;

    /** (保单)货物类型 */
    public static int freightTypeIndex = 0;

    /** (保单)包装方式 */
    public static int packingCodeIndex = 0;

    /**
     * Options are display names; saveFreightInfo maps the selected name back to a goods code.
     */
    private Spinner freightTypeSpinner;

    /**
     * Options are display names; saveFreightInfo maps the selected name back to a packing code.
     */
    private Spinner packingCodeSpinner;

    /**
     * Updated only when the plate field is non-blank, so clearing the field keeps the last plate
     * that was entered.
     */
    String trunkPlateNum; // 车牌号

    /** 将已保存的投保信息填入提交请求的参数 */
    void fillParams(HashMap<String, Object> map) {
        // Reads every request value from the shared item, so saveFreightInfo must run first or the
        // freight values will be the old ones; only the payment password comes straight from its
        // field.
        InsuranceItem item = AppState.getVehicleInfo();
        map.put("mainItemId", item.getExtra5());
        map.put("amount", item.getMinAmount());
        map.put("premium", item.getPremium());
        map.put("insuranceName", item.getCode());
        map.put("insuranceTel", item.getName());
        map.put("insuranceEmail", item.getDesc());
        map.put("voyNo", item.getExtra2());
        map.put("packCode", item.getCategory());
        map.put("itemCode", item.getExtra1());
        map.put("mark", item.getUnit());
        map.put("quantity", item.getPrice());
        map.put("item", item.getCurrency());
        map.put("sailDate", item.getExtra8());
        map.put("startPort", item.getExtra3());
        map.put("endPort", item.getExtra4());
        // The password goes in as the field's Editable, not as a String.
        map.put("payPwd", payPasswordEdit.getText());
    }

    /** 地址中是否含有西藏、香港、澳门、台湾或编号65的地区及其下级地区的名称 */
    static boolean isRestrictedArea(String address) {
        // Builds one regex alternation from fixed names plus every city under province id 65 and
        // each district of those cities, then searches the address for any of them anywhere in the
        // text.
        List<Region> regions = RegionCache.getCitiesOfProvince(65L);
        StringBuilder builder = new StringBuilder("(\u897f\u85cf|\u9999\u6e2f|\u6fb3\u95e8|\u53f0\u6e7e|");
        for (Region region : regions) {
            builder.append(region.getName()).append("|");
            for (Region subRegion : RegionCache.getDistricts(region.getId())) {
                builder.append(subRegion.getName()).append("|");
            }
        }
        // Drops the trailing separator and closes the group; with cities A and B the pattern ends
        // in "|A|B)". With no cities, the fixed names still end in a separator, which is removed
        // in the same way.
        return Pattern.compile(builder.toString().substring(0, builder.toString().length() - 1).concat(")"))
                .matcher(address).find();
    }

    /** 检查用户输入信息是否完整 */
    boolean validateFreightInput() {
        // Checks run in field order and only the first empty field is reported, so the result
        // stays false unless all eight are filled.
        boolean validateResult = false;
        // The plate is remembered here even when a later check fails.
        if (StringUtils.isNotBlank(trunkPlateEdit.getText().toString())) {
            trunkPlateNum = trunkPlateEdit.getText().toString();
        }
        if (StringUtils.isBlank(trunkPlateEdit.getText().toString())) {
            Toast.makeText(FreightInfoActivity.this, getString(R.string.trunkPlateNumIsNull), Toast.LENGTH_LONG)
                    .show();
        } else if (StringUtils.isBlank(invoiceCodeEdit.getText().toString())) {
            Toast.makeText(FreightInfoActivity.this, getString(R.string.waybillNumIsNull), Toast.LENGTH_LONG).show();
        } else if (StringUtils.isBlank(amountEdit.getText().toString())) {
            Toast.makeText(FreightInfoActivity.this, getString(R.string.quantityNull), Toast.LENGTH_LONG).show();
        } else if (StringUtils.isBlank(freightNameEdit.getText().toString())) {
            Toast.makeText(FreightInfoActivity.this, getString(R.string.freightNameIsNull), Toast.LENGTH_LONG).show();
        } else if (StringUtils.isBlank(departureDateView.getText().toString())) {
            Toast.makeText(FreightInfoActivity.this, getString(R.string.departureDateIsNull), Toast.LENGTH_LONG)
                    .show();
        } else if (StringUtils.isBlank(departureDetailEdit.getText().toString())) {
            Toast.makeText(FreightInfoActivity.this, getString(R.string.startPortIsNull), Toast.LENGTH_LONG).show();
        } else if (StringUtils.isBlank(destinationDetailEdit.getText().toString())) {
            Toast.makeText(FreightInfoActivity.this, getString(R.string.endPortIsNull), Toast.LENGTH_LONG).show();
        } else if (StringUtils.isBlank(payPasswordEdit.getText().toString())) {
            Toast.makeText(FreightInfoActivity.this, getString(R.string.passwordIsNull), Toast.LENGTH_LONG).show();
        } else {
            validateResult = true;
        }
        return validateResult;
    }

    /** 保存输入的信息 */
    final void saveFreightInfo() {
        // Keeps the last non-blank plate, so a blank field does not erase the plate stored in
        // Extra2.
        if (StringUtils.isNotBlank(trunkPlateEdit.getText()
                .toString())) {
            trunkPlateNum = trunkPlateEdit.getText()
                    .toString();
        }
        InsuranceItem vi = AppState.getVehicleInfo();
        // The invoice number is kept in Unit, the quantity in Price, the goods name in Currency
        // and the date text in Extra8; fillParams reads these same slots.
        vi.setUnit(invoiceCodeEdit.getText()
                .toString());
        // The plate is kept in Extra2, which fillParams sends as voyNo.
        vi.setExtra2(trunkPlateNum);
        vi.setExtra3(departureDetailEdit.getText()
                .toString());
        vi.setExtra4(destinationDetailEdit.getText()
                .toString());
        vi.setCurrency(freightNameEdit.getText()
                .toString());// 货物名称
        // Stores a code, not the shown name: the selected display name is mapped back through
        // InsuranceCodeMapper.
        vi.setCategory(InsuranceCodeMapper.toPackingCode(packingCodeSpinner.getSelectedItem()
                .toString())); // 包装方式
        vi.setPrice(amountEdit.getText()
                .toString());
        // The date is stored as the text on screen in the YMD_MUTABLE format, and onCreate shows
        // it again unchanged.
        vi.setExtra8(departureDateView.getText()
                .toString());// 车辆出发日期
        vi.setExtra3(departureDetailEdit.getText()
                .toString());// 始发地
        vi.setExtra4(destinationDetailEdit.getText()
                .toString());// 目的地

        // The selected goods type name is turned back into its code, which fillParams sends as
        // itemCode.
        vi.setExtra1(InsuranceCodeMapper.toGoodsCode(freightTypeSpinner.getSelectedItem()
                .toString())); // 货物类型
        AppState.setVehicleInfo(vi);
    }

    @Override
    protected final void initViews() {
        findViewById(R.id.switch_city_button).setVisibility(View.GONE);
        findViewById(R.id.backButton).setVisibility(View.GONE);
        payPasswordEdit = (EditText) findViewById(R.id.payPasswordET);
        backButton = (Button) findViewById(R.id.bottomBackButton);
        amountEdit = (EditText) findViewById(R.id.amountET);
        invoiceCodeEdit = (EditText) findViewById(R.id.invoiceCodeET);
        freightNameEdit = (EditText) findViewById(R.id.freightNameET);
        trunkPlateEdit = (EditText) findViewById(R.id.trunkPlateNumET);
        departureDetailEdit = (EditText) findViewById(R.id.departureDetailET);
        destinationDetailEdit = (EditText) findViewById(R.id.destinationDetailET);
        submitButton = (Button) findViewById(R.id.submitButton);
        serviceTelView = (TextView) findViewById(R.id.numberTextView);
        // Falls back to a default number when the preference is missing; callButton later dials
        // whatever text is shown here.
        serviceTelView.setText(AppPreferences.getString2("ServiceTel", "012-34567890"));
        departureDateView = (TextView) findViewById(R.id.departureDateTV);
        // Defaults to today's date; onCreate replaces it with a saved date if there is one.
        departureDateView.setText(DateFormats.YMD_MUTABLE.format(new Date()));
        packingCodeSpinner = (Spinner) findViewById(R.id.spPackingCode);
        freightTypeSpinner = (Spinner) findViewById(R.id.spFreightTypeBig);
        // Needs a shared item with a non-null Extra5, because both are dereferenced without checks
        // while matching plans.
        InsuranceItem item = AppState.getVehicleInfo();
        List<InsuranceMainItem> list = InsuranceItemStore.loadInsuranceItems();
        List<String> packingNames = new ArrayList<String>();
        List<String> freightTypeCodes = new ArrayList<String>();
        for (InsuranceMainItem ii : list) {
            // Plan ids are matched ignoring case, and every matching plan adds its sub-items.
            if (item.getExtra5()
                    .equalsIgnoreCase(ii.getId())) {
                // Sub-item names feed the packing spinner and sub-item codes feed the goods type
                // spinner, and each list is turned into display names below.
                packingNames.addAll(ii.getSubItemNames());
                freightTypeCodes.addAll(ii.getSubItemCodes());
            }
        }
        List<String> freightTypeNames = InsuranceCodeMapper.toGoodsNames(freightTypeCodes);
        ArrayAdapter<String> freightTypeAdapter = new ArrayAdapter<String>(this, R.layout.spinner_style,
                freightTypeNames);
        List<String> packingCodeNames = InsuranceCodeMapper.toPackingNames(packingNames);
        ArrayAdapter<String> packingCodeAdapter = new ArrayAdapter<String>(this, R.layout.spinner_style,
                packingCodeNames);
        packingCodeAdapter.setDropDownViewResource(R.layout.simple_spinner_text);
        freightTypeAdapter.setDropDownViewResource(R.layout.simple_spinner_text);
        freightTypeSpinner.setAdapter(freightTypeAdapter);
        packingCodeSpinner.setAdapter(packingCodeAdapter);
        
    }

    @Override
    protected final void initListeners() {
        super.initListeners();
        // The bottom back button has its own listener, separate from onBackPressed.
        backButton.setOnClickListener(new OpenInsuranceInfoClickListener(this));
        submitButton.setOnClickListener(new SubmitInsuranceClickListener(this));
        // Each place field gets a watcher bound to this activity.
        destinationDetailEdit.addTextChangedListener(new DeparturePlaceWatcher(this));
        departureDetailEdit.addTextChangedListener(new DestinationPlaceWatcher(this));
        // The number is read once, now, so the call action dials the value that initViews set from
        // preferences.
        findViewById(R.id.callButton).setOnClickListener(
                new CallAction(this, new String[] {((TextView) findViewById(R.id.numberTextView)).getText()
                        .toString()}));
        // Handled by onClick, which opens the date picker.
        departureDateView.setOnClickListener(this);
       
            }

    @Override
    protected final int getTitleResId() {
        return R.string.fillInsuranceInfo;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.freight_info;
    }

    @Override
    public void onBackPressed() {
        // Saves before leaving; the base screen finished itself on Next, so it has to be started
        // again here.
        saveFreightInfo();
        startActivity(new Intent(this, BaseInsuranceInfoActivity.class));
        finish();
    }

    /** 车辆出发日期 */
    TextView departureDateView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        // Spinner adapters already exist at this point, so setting selections on them is valid.
        InsuranceItem vi = AppState.getVehicleInfo();
        if (vi != null) {

            // The indexes are static, so they keep their values across instances of this screen
            // within the same process.
            packingCodeSpinner.setSelection(packingCodeIndex);
            freightTypeSpinner.setSelection(freightTypeIndex);
            String savedText = vi.getUnit();
            if (StringUtils.isNotEmpty(savedText)) {
                invoiceCodeEdit.setText(savedText);
            }
            savedText = vi.getPrice();
            if (StringUtils.isNotBlank(savedText)) {
                amountEdit.setText(savedText);
            }

            savedText = vi.getExtra3();
            if (StringUtils.isNotEmpty(savedText)) {
                departureDetailEdit.setText(savedText);
            }
            savedText = vi.getExtra4();
            if (StringUtils.isNotEmpty(savedText)) {
                destinationDetailEdit.setText(savedText);
            }
            savedText = vi.getCurrency();
            if (StringUtils.isNotEmpty(savedText)) {
                freightNameEdit.setText(savedText);
            }
            savedText = vi.getExtra2();
            if (StringUtils.isNotEmpty(savedText)) {
                trunkPlateEdit.setText(savedText);
            }
            savedText = vi.getExtra8();
            if (StringUtils.isNotEmpty(savedText)) {
                departureDateView.setText(savedText);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The picker opens on the date currently shown, parsed back with the same format used to
        // display it.
        if (v.getId() == R.id.departureDateTV) {
            /** 日期选择控件被点击 */
            Date birthDate = null;
            try {
                birthDate = DateFormats.YMD_MUTABLE.parse(departureDateView.getText()
                        .toString());
            } catch (ParseException e) {
                Log.v("FreightInfoActivity", "failed due to : " + e);
            }
            Calendar c = Calendar.getInstance();
            c.setTime(birthDate);
            (new DatePickerDialog(activityContext, new InsuranceDateSetListener(this), c.get(Calendar.YEAR), c
                    .get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))).show();
        }

    }
}
