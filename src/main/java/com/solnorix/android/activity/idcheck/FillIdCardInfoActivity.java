/*
 * A form for entering a person's name, ID number, optional phone and a plate value built from a
 * region spinner, a letter spinner and a serial field, for an ID check. initViews binds the views
 * and chooses free or paid mode from the "activate" intent extra. onCreate then pre-fills the form
 * from an "idCard" extra, or starts a new card, and in paid mode asks for the remaining check
 * count. The static helpers validateInput and fillIdCardInfo read the activity's fields and write
 * into the shared static idCardInfo. onCreate needs the views and name arrays bound by the time
 * super.onCreate returns.
 */
package com.solnorix.android.activity.idcheck;

import org.apache.commons.lang3.StringUtils;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solnorix.android.utils.DialogHelper;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.bean.IdCard;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.util.Validator;
import com.solnorix.commons.util.IdCardValidator;
import com.solnorix.commons.util.Prefs;
import com.solnorix.commons.util.TextNormalizer;
import com.evlatia.common.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class FillIdCardInfoActivity extends BaseActivity {
    /**
     * 验证类型,false为付费,true为免费
     */
    public boolean activated = true;

    private Spinner regionSpinner, letterSpinner;

    private ArrayAdapter<String> regionAdapter, letterAdapter;

    String[] regionNames = null;

    String[] letterNames = null;
    private Button okButton;

    EditText checkNameEditText;

    EditText idCardNumEditText;

    EditText serialNumberEditText;

    EditText phoneEditText;

    CheckBox serviceContractCheckBox;

    private TextView serviceContractTextView;

    private LinearLayout activeLayout;

    String regionCode;

    String letterCode;

    public static IdCard idCardInfo;

    private Button buyButton;

    private TextView checkRecordTextView;

    /**
     * Shared remaining-check count read by validateInput; at its default of 0, paid-mode
     * submission is refused until something assigns a positive value.
     */
    public static int remainingCheckTimes = 0;

    TextView remainingCheckTimeTextView;

    /**
     * Set to true by setReady and cleared in every onResume, so it only holds between those calls.
     */
    boolean ready = false;

    /**
     * Holds the plate string region + letter + serial; it is only copied into the card when
     * exactly seven characters long.
     */
    String idCardPrefix = "";

    @Override
    protected final int getLayoutResId() {
        return R.layout.fill_idcard_info;
    }

    @Override
    protected final int getTitleResId() {
        return R.string.fillIdInfo;
    }

    @Override
    protected final void initViews() {
        findViewById(R.id.switch_city_button).setVisibility(View.GONE);

        UserInfo2 serviceInfo = CallerContext.getServiceInfo();
        if (serviceInfo != null) {
            String tmp = serviceInfo.getAccountName();
            TextView accountTextView = (TextView) findViewById(R.id.accountTextView);
            // Account names longer than 15 characters are replaced by a fixed label instead of
            // being shown.
            if (tmp.length() > 15) {
                accountTextView.setText("QQ绑定用户");
            } else {
                accountTextView.setText(tmp);
            }
        }
        // The same view hidden at the start of initViews is reused here as the check-record link
        // and made visible again.
        checkRecordTextView = (TextView) findViewById(R.id.switch_city_button);
        checkRecordTextView.setVisibility(View.VISIBLE);
        checkRecordTextView.setText(R.string.checkRecord);
        checkRecordTextView.setBackgroundResource(R.drawable.wb_btn);
        remainingCheckTimeTextView = (TextView) findViewById(R.id.remainingCheckTimeTextView);
        serviceContractTextView = (TextView) findViewById(R.id.serviceContractTextView);
        activeLayout = (LinearLayout) findViewById(R.id.llActive);
        // A missing extra yields false (paid mode), overriding the field initializer of true.
        activated = getIntent().getBooleanExtra("activate", false);
        // Stores the inverse of the mode so the result screen can decide whether to show its
        // charge tip.
        Prefs.setBoolean("isShowChargeTip", !activated);
        if (activated) {
            activeLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.rlRemainCount).setVisibility(View.GONE);
            findViewById(R.id.checkTip).setVisibility(View.GONE);
        } else {
            activeLayout.setVisibility(View.GONE);
            findViewById(R.id.rlRemainCount).setVisibility(View.VISIBLE);
            // The count comes from the "remainCount" extra, defaulting to 0, followed by the "次"
            // suffix.
            remainingCheckTimeTextView.setText(getIntent().getIntExtra("remainCount", 0) + "次");
        }

        serviceContractTextView.setOnClickListener(new OpenProtocolClickListener(this));
        checkNameEditText = (EditText) findViewById(R.id.checkNameEditText);
        idCardNumEditText = (EditText) findViewById(R.id.idCardNumEditText);
        serviceContractCheckBox = (CheckBox) findViewById(R.id.serviceContractCheckBox);
        // Pre-checked, because validateInput refuses to pass while this box is unchecked.
        serviceContractCheckBox.setChecked(true);

        // These arrays must be loaded before onCreate matches the stored plate's characters
        // against them.
        regionNames = getResources().getStringArray(R.array.regionArray);
        letterNames = getResources().getStringArray(R.array.letterArray);

        regionAdapter = new ArrayAdapter<String>(this, R.layout.spinner_style, regionNames);
        letterAdapter = new ArrayAdapter<String>(this, R.layout.spinner_style, letterNames);

        regionSpinner = (Spinner) findViewById(R.id.regionSpinner);
        letterSpinner = (Spinner) findViewById(R.id.letterSpinner);
        letterSpinner.setAdapter(letterAdapter);
        regionSpinner.setAdapter(regionAdapter);
        regionAdapter.setDropDownViewResource(R.layout.simple_spinner_text);
        letterAdapter.setDropDownViewResource(R.layout.simple_spinner_text);
        serialNumberEditText = (EditText) findViewById(R.id.numberEditText);

        phoneEditText = (EditText) findViewById(R.id.etPhone);

        buyButton = (Button) findViewById(R.id.buyButton);
        buyButton.setOnClickListener(new OpenProductListClickListener(this));
        okButton = (Button) findViewById(R.id.okButton);
        okButton.setOnClickListener(new SubmitIdCardClickListener(this));
    }

    @Override
    protected final void initListeners() {
        super.initListeners();
        // Record link and spinner listeners are attached here, after initViews has bound the views
        // they need.
        checkRecordTextView.setOnClickListener(new OpenIdCardListClickListener(this));
        letterSpinner.setOnItemSelectedListener(new FirstOptionSelectedListener(this));
        regionSpinner.setOnItemSelectedListener(new SecondOptionSelectedListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of a held back key finishes the screen; auto-repeated presses are
        // ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.finish();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An "idCard" extra means an existing card is being edited, so its values are copied into
        // the form.
        Serializable idCard = getIntent().getSerializableExtra("idCard");
        if (idCard != null) {
            idCardInfo = (IdCard) idCard;

            checkNameEditText.setText(idCardInfo.getName());
            idCardNumEditText.setText(idCardInfo.getIdCardNumber());
            phoneEditText.setText(idCardInfo.getExtra());
            String remark = idCardInfo.getRemark();
            // A seven-character remark is split into region (index 0), letter (index 1) and a
            // five-character serial; for example "XY12345" gives "X", "Y" and "12345". The loops
            // do not break, so a duplicate entry selects its last index. An unmatched character
            // leaves the spinner at its current selection.
            if (remark != null && StringUtils.isNotBlank(remark) && remark.length() == 7) {
                String region = remark.substring(0, 1);
                for (int j = 0, size = regionNames.length; j < size; j++) {
                    if (region.equals(regionNames[j])) {
                        regionSpinner.setSelection(j);
                    }
                }
                String letter = remark.substring(1, 2);
                for (int j = 0, size = letterNames.length; j < size; j++) {
                    if (letter.equals(letterNames[j])) {
                        letterSpinner.setSelection(j);
                    }
                }
                serialNumberEditText.setText(remark.substring(2, remark.length()));
            }
        } else {
            // A fresh card replaces the static one, so values from an earlier screen are not
            // reused.
            idCardInfo = new IdCard();
        }
        // When the user is not logged on, only the login dialog is shown and no count request is
        // sent.
        if (!WuliuQQApplication.isLoggedOn()) {
            DialogHelper.showUnloginDialog(this);
        } else {
            // Only paid mode fetches the remaining count, using an empty parameter map.
            if (!activated) {
                FreeRemainingCountTask countTask = new FreeRemainingCountTask(this, this);
                Map<String, String> map = new HashMap<String, String>();
                RequestParams params = new RequestParams(map);
                countTask.execute(new RequestParams[]{params});
            }
        }
    }

    /**
     * 将输入内容写入 idCardInfo
     */
    static void fillIdCardInfo(FillIdCardInfoActivity activity) {
        // 车牌号 = 省份简称 + 字母 + 号码
        if (StringUtils.isNotBlank(activity.serialNumberEditText.getText().toString())
                && activity.letterCode != null && activity.regionCode != null) {
            // The plate is rebuilt only when the serial is non-blank and both codes are set. For
            // example, region "X", letter "Y" and a serial that normalizes to "ab123" give
            // "XYAB123".
            activity.idCardPrefix = activity.regionCode.concat(activity.letterCode)
                    .concat(TextNormalizer.normalize(activity.serialNumberEditText.getText().toString())
                            .toUpperCase());
        }
        // An empty serial clears the plate; a whitespace-only serial is neither rebuilt nor
        // cleared, so the previous value stays.
        if (StringUtils.isEmpty(activity.serialNumberEditText.getText().toString())) {
            activity.idCardPrefix = "";
        }
        idCardInfo.setName(activity.checkNameEditText.getText().toString());
        idCardInfo.setIdCardNumber(activity.idCardNumEditText.getText().toString());
        // Only a seven-character plate is written, so any other length leaves the card's existing
        // remark as it was.
        if (StringUtils.isNotBlank(activity.idCardPrefix) && activity.idCardPrefix.length() == 7) {
            idCardInfo.setRemark(activity.idCardPrefix);
        }
        String phone = activity.phoneEditText.getText().toString();
        // A blank phone leaves the card's existing extra value untouched rather than clearing it.
        if (StringUtils.isNotBlank(phone)) {
            idCardInfo.setExtra(phone);
        }
    }

    /**
     * 校验输入,不通过时提示原因
     */
    static boolean validateInput(FillIdCardInfoActivity activity) {
        // Checks run in a fixed order; the first one that fails shows a long toast and the method
        // returns false.
        boolean valid = false;
        // Paid mode with no checks left is rejected before any field is looked at; free mode skips
        // this check.
        if (remainingCheckTimes <= 0 && !activity.activated) {
            Toast.makeText(activity, activity.getString(R.string.checkTimeIsZero), Toast.LENGTH_LONG).show();
        } else if (StringUtils.isEmpty(activity.checkNameEditText.getText().toString())) {
            Toast.makeText(activity, activity.getString(R.string.nameIsNull), Toast.LENGTH_LONG).show();
        } else if (activity.checkNameEditText.getText().toString().length() == 1) {
            Toast.makeText(activity, activity.getString(R.string.nameIsOne), Toast.LENGTH_LONG).show();
        } else if (!Validator.isChinese(activity.checkNameEditText.getText().toString())) {
            Toast.makeText(activity, activity.getString(R.string.nameIsNotChinese), Toast.LENGTH_LONG).show();
        } else if (StringUtils.isEmpty(activity.idCardNumEditText.getText().toString())) {
            Toast.makeText(activity, activity.getString(R.string.idCardNumIsNull), Toast.LENGTH_LONG).show();
        } else {
            int length = activity.idCardNumEditText.getText().toString().length();
            // Only 15- or 18-character numbers reach IdCardValidator; any other length gets the
            // same error message.
            if (length != 18 && length != 15) {
                Toast.makeText(activity, activity.getString(R.string.idCardNumIsError), Toast.LENGTH_LONG).show();
            } else if (!IdCardValidator.isValid(activity.idCardNumEditText.getText().toString())) {
                Toast.makeText(activity, activity.getString(R.string.idCardNumIsError), Toast.LENGTH_LONG).show();
            } else if (!activity.serviceContractCheckBox.isChecked()) {
                Toast.makeText(activity, activity.getString(R.string.checkboxIsNoClicked), Toast.LENGTH_LONG).show();
            } else {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * Always returns true after marking the activity ready.
     */
    static boolean setReady(FillIdCardInfoActivity activity) {
        activity.ready = true;
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground clears the ready flag, so setReady has to run again.
        ready = false;
    }

}
