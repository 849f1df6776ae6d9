/*
 * Collects the first page of an insurance application: the user picks an enabled plan, enters an
 * insured amount in units of ten thousand, and enters insured name, phone and email. onCreate
 * fills the plan spinner from InsuranceItemStore and then calls restoreInsuranceInfo, which
 * refills the widgets from the InsuranceItem held in AppState. saveInsuranceInfo writes the inputs
 * back into that shared item, using its generic slots: Code for insured name, Name for phone, Desc
 * for email, Extra5 for plan id and MinAmount for the amount in base units. Next moves on to
 * FreightInfoActivity only after validateInput passes, while the back paths save without
 * validating.
 */
package com.solnorix.android.activity.insurance;

import org.apache.commons.lang3.StringUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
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
import com.solnorix.commons.util.Logger;
import com.evlatia.common.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 填写信息 界面
 */
public class BaseInsuranceInfoActivity extends BaseActivity implements View.OnClickListener {

    /** 投保金额（万元） */
    EditText freightPriceEdit;

    /** 险种*/
    TextView insuranceTypeTip;

    /** 免赔额*/
    TextView franchiseView;

    /** 费率 */
    TextView rateView;

    /** 投保的保费 */
    TextView premiumView;

    /**
     * Used as the log tag when the amount text cannot be parsed in saveInsuranceInfo.
     */
    static String simpleName = BaseInsuranceInfoActivity.class.getSimpleName();

    /** 险种名称下拉窗 */
    private Spinner insuranceTypeSpinner;

    /** 被保人名称 */
    private EditText insuredNameEdit;

    /** 手机号码 */
    private EditText phoneEdit;

    /** 电子邮箱 */
    private EditText emailEdit;

    /** 预投保剩余金额 */
    double remainingMoney;

    /** 检查用户输入信息是否完整 */
    private boolean validateInput() {
        // Checks run in a fixed order, and only the first failure shows a toast, so the result
        // stays false unless every check passes.
        boolean validateResult = false;
        String premiumText;
        // A balance below one blocks the form even if every field is filled, for example a balance
        // of 0.5.
        if (remainingMoney < 1) {
            Toast.makeText(BaseInsuranceInfoActivity.this, getString(R.string.remainingMoneyIsZero), Toast.LENGTH_LONG)
                    .show();
        } else if (StringUtils.isBlank(freightPriceEdit.getText()
                .toString())) {
            Toast.makeText(BaseInsuranceInfoActivity.this, getString(R.string.freightPriceIsNull), Toast.LENGTH_LONG)
                    .show();
        } else if (StringUtils.isBlank(premiumView.getText()
                .toString())) {
            Toast.makeText(BaseInsuranceInfoActivity.this, getString(R.string.premiumIsNull), Toast.LENGTH_LONG).show();
        } else if (StringUtils.isBlank(insuredNameEdit.getText()
                .toString())) {
            Toast.makeText(BaseInsuranceInfoActivity.this, getString(R.string.insuredNameIsNull), Toast.LENGTH_LONG)
                    .show();
        }  else {
            premiumText = premiumView.getText().toString();
            // The premium label holds a number followed by one trailing character, and that
            // character is cut off before parsing, so the label must always carry it.
            double premiumDouble = Double.valueOf(premiumText.substring(0, premiumText.length() - 1));
            // The premium and the remaining balance from preferences are compared in the same
            // unit, so a premium of 120 against a balance of 100 is rejected.
            if (premiumDouble > remainingMoney) {
                Toast.makeText(BaseInsuranceInfoActivity.this, getString(R.string.freightPriceOverAmount),
                        Toast.LENGTH_LONG).show();
            } else {
                // The amount is typed in units of ten thousand, so an entry of 1.5 becomes 15000
                // before it is compared with the plan limits.
                double freightPriceDouble = Double.parseDouble(freightPriceEdit.getText()
                        .toString()) * 10000;
                // Needs insurancePlan to be set before Next is pressed, because its bounds are
                // read here without a null check.
                if (freightPriceDouble > insurancePlan.getMaxAmount()) {
                    Toast.makeText(BaseInsuranceInfoActivity.this, getString(R.string.overrunBiggest),
                            Toast.LENGTH_LONG).show();
                } else if (freightPriceDouble < insurancePlan.getMinAmount()) {
                    Toast.makeText(BaseInsuranceInfoActivity.this, getString(R.string.underLeast), Toast.LENGTH_LONG)
                            .show();
                } else {
                    validateResult = true;
                }
            }
        }
        return validateResult;
    }

    /** 保存输入的信息 */
    private void saveInsuranceInfo() {
        // Edits the shared item in place and stores it again at the end, so fields set by
        // FreightInfoActivity stay as they are.
        InsuranceItem vi = AppState.getVehicleInfo();
        vi.setCode(insuredNameEdit.getText()
                .toString());

        // An unparseable amount is only logged, which leaves the item's earlier MinAmount
        // unchanged.
        try {
            BigDecimal minAmount = BigDecimal.valueOf(Double.valueOf(freightPriceEdit.getText()
                    .toString()).doubleValue() * 10000);
            vi.setMinAmount(minAmount);
        } catch (java.lang.NumberFormatException e) {
            Logger.log(simpleName, e.toString());
        }
        // With no plan chosen, the earlier Extra5 stays, so a restore can still select the old
        // plan.
        if(insurancePlan != null){
            vi.setExtra5(insurancePlan.getId());
        }
        String premiumText = premiumView.getText().toString();
        if (StringUtils.isNotBlank(premiumText)) {
            // Strips the same trailing character as validateInput before storing the premium as a
            // number.
            vi.setPremium(BigDecimal.valueOf(Double.valueOf(premiumText.substring(0, premiumText.length() - 1))
                    .doubleValue()));
        }
        vi.setCode(insuredNameEdit.getText()
                .toString());
        vi.setName(phoneEdit.getText()
                .toString());
        vi.setDesc(emailEdit.getText()
                .toString());
        AppState.setVehicleInfo(vi);

    }

    /**
     * 恢复InsuranceInfo界面已经保存的信息
     */
    private void restoreInsuranceInfo() {
        // With no shared item, the form stays empty.
        InsuranceItem vi = AppState.getVehicleInfo();
        if (vi != null) {
            if(plans != null){
                // Spinner positions match the indexes in plans because onCreate adds to plans and
                // to the spinner names in one loop; if several ids match, the last one is
                // selected.
                for(int i = 0 ;i < plans.size() ; i++){
                    if(plans.get(i).getId().equals(vi.getExtra5())){
                        insuranceTypeSpinner.setSelection(i);
                    }
                }
            }
            
            String savedText = vi.getDesc();
            if (StringUtils.isNotBlank(savedText)) {
                emailEdit.setText(savedText);
            }
            savedText = vi.getName();
            if (StringUtils.isNotEmpty(savedText)) {
                phoneEdit.setText(savedText);
            }
            savedText = vi.getCode();
            if (StringUtils.isNotEmpty(savedText)) {
                insuredNameEdit.setText(savedText);
            }
            // The premium is shown as a bare number here, without the trailing character that
            // validateInput and saveInsuranceInfo remove.
            BigDecimal savedNumber = vi.getPremium();
            if (savedNumber != null) {
                String temp = String.valueOf(savedNumber);
                premiumView.setText(temp);
            }
            savedNumber = vi.getMinAmount();
            if (savedNumber != null) {
                // MinAmount is kept in base units and divided back, so a stored 25000 is shown as
                // 2.5.
                double temp = savedNumber.doubleValue();
                temp = temp / 10000;
                savedText = String.valueOf(temp);
                freightPriceEdit.setText(savedText);
            }
        }
    }

    @Override
    protected final void initViews() {
        findViewById(R.id.switch_city_button).setVisibility(View.GONE);
        findViewById(R.id.backButton).setVisibility(View.GONE);
        ((Button) findViewById(R.id.bottomBackButton)).setOnClickListener(this);
        ((Button) findViewById(R.id.btnNext)).setOnClickListener(this);
        TextView remainingMoneyTextView = (TextView) findViewById(R.id.remainingMoneyTextView);
        // A missing preference gives 0, which later makes validateInput reject the form.
        remainingMoney = Double.parseDouble(AppPreferences.getString2("remainingAmount", "0"));
        remainingMoneyTextView.setText(String.valueOf(remainingMoney) + "元");

        insuranceTypeTip = (TextView) findViewById(R.id.tvInsuranceTypeTip);
        franchiseView = (TextView) findViewById(R.id.tvFranchise);
        premiumView = (TextView) findViewById(R.id.tvPremium);
        rateView = (TextView) findViewById(R.id.tvRate);

        insuranceTypeSpinner = (Spinner) findViewById(R.id.spInsuranceType);
        insuredNameEdit = (EditText) findViewById(R.id.insuredNameET);
        freightPriceEdit = (EditText) findViewById(R.id.insuranceAmountET);
        // Asks for a numeric keyboard that allows a decimal point, so amounts such as 2.5 can be
        // typed.
        freightPriceEdit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        phoneEdit = (EditText) findViewById(R.id.phoneET);
        emailEdit = (EditText) findViewById(R.id.etEmail);
    }

    @Override
    protected final void initListeners() {
        super.initListeners();
        // Both listeners get this activity, so they can reach its package-visible fields.
        insuranceTypeSpinner.setOnItemSelectedListener(new InsuranceProductSelectListener(this));
        freightPriceEdit.addTextChangedListener(new AmountTextWatcher(this));
    }

    @Override
    protected final int getTitleResId() {
        return R.string.fillInsuranceInfo;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.base_insurance_info;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Saves after the base back handling, and then finishes this screen.
        saveInsuranceInfo();
        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /** 可选的投保方案列表 */
    List<InsuranceMainItem> plans = new ArrayList<InsuranceMainItem>();

    /** 用户选择的投保方案 */
    InsuranceMainItem insurancePlan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /** 该项显示在险种下拉选择框 */
        List<String> names = new ArrayList<String>();
        // Only enabled items are added, and plans and names are filled together so their indexes
        // stay in step.
        List<InsuranceMainItem> list = InsuranceItemStore.loadInsuranceItems();
        // A null list leaves plans empty and the spinner without an adapter.
        if (list != null) {
            for (InsuranceMainItem ii : list) {
                if (ii.getEnabled()) {
                    plans.add(ii);
                    names.add(ii.getItemAbbr());
                }
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_style, names);
            adapter.setDropDownViewResource(R.layout.simple_spinner_text);
            insuranceTypeSpinner.setAdapter(adapter);
        }
        // Runs after the adapter is set, so the spinner index chosen from plans points at a real
        // entry.
        restoreInsuranceInfo();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bottomBackButton) { /** 查看保险合同 按钮被点击 */
            // Saves without validating, so partial input carries over to the protocol screen.
            saveInsuranceInfo();
            startActivity(new Intent(this, InsuranceProtocolActivity.class));
            finish();
        } else if (v.getId() == R.id.btnNext) {
            if (validateInput()) {
                // This screen finishes after starting the freight screen, and FreightInfoActivity
                // starts it again on back.
                startActivity(new Intent(this, FreightInfoActivity.class));
                saveInsuranceInfo();
                finish();
            }
        }
    }

}
