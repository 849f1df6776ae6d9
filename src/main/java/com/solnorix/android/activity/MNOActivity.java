/*
 * Recharge-card purchase screen: onCreate loads the product list from AppPreferences before
 * inflating the layout, then initViews adds one radio button per product whose check times equal
 * 30, 50 or 100. It wires the buy button and the radio group to listeners that receive this
 * activity. The newest instance is kept in the static currentActivity, and onDestroy clears it
 * only if it still points here.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.solnorix.android.model.CompanyInfo;
import com.solnorix.commons.activity.manager.BaseManagerActivity;
import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.bean.ProductSummary;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.List;

public class MNOActivity extends BaseManagerActivity {

    protected EditText cardNumEdit;
    protected EditText cardPasswordEdit;
    protected TextView cardTypeText;
    protected RadioGroup productRadioGroup;
    /**
     * Buttons added by addProductButtons; because it runs only while this list is empty, a second
     * call adds no duplicates.
     */
    protected List<RadioButton> radioButtons = new ArrayList<RadioButton>();
    protected List<ProductSummary> products;
    /**
     * Only products whose check times match one of these values get a button.
     */
    private int[] amounts = {30, 50, 100};
    /**
     * Starts at -1, before any product is selected.
     */
    protected int selectedIndex = -1;
    protected int passwordLength;
    protected int cardNumLength;
    protected CompanyInfo buyProduct;
    /**
     * Static reference to the live instance. The check in onDestroy keeps an older instance from
     * clearing a newer one.
     */
    public static Activity currentActivity;

    protected void initViews() {
        cardNumEdit = (EditText) findViewById(R.id.rechargeCardNum);
        cardPasswordEdit = (EditText) findViewById(R.id.rechargeCardPassword);
        cardTypeText = (TextView) findViewById(R.id.check_card_type);
        productRadioGroup = (RadioGroup) findViewById(R.id.product_radioGroup);
        addProductButtons();
        findViewById(R.id.buyButton).setOnClickListener(new MnoRechargeClickListener(MNOActivity.this));
        productRadioGroup.setOnCheckedChangeListener(new MnoCheckedChangeListener(MNOActivity.this));

    }

    protected boolean checkInput() {
        // Lengths of the current card number and password are saved into fields for later use.
        passwordLength = cardPasswordEdit.getText().toString().length();
        cardNumLength = cardNumEdit.getText().toString().length();
        return false;
    }

    protected void addProductButtons() {
        // With no saved product list, products stays null and no buttons are made.
        if (products != null && radioButtons.size() == 0) {
            // Products are walked from last to first, so the last product's button is on top. For
            // example, check times [50, 30, 100] give buttons 100, 30, 50 from top to bottom. A
            // product with 20 matches no amount and gets no button.
            for (int i = products.size() - 1; i >= 0; i--) {
                for (int j = 0; j < amounts.length; j++) {
                    if (products.get(i).getCheckTimes() == amounts[j]) {
                        RadioButton rb = new RadioButton(this);
                        rb.setTextSize(14);
                        rb.setPadding(5, 5, 5, 5);
                        rb.setWidth(1000);
                        rb.setBackgroundDrawable(getResources().getDrawable(R.drawable.radiobuttons_bg));
                        rb.setButtonDrawable(getResources().getDrawable(R.drawable.radiobutton_bg));
                        radioButtons.add(rb);
                        productRadioGroup.addView(rb);

                        // 设置商户充值卡ID
                        if (i < products.size()) {
                            // The button id is the product id, so the RadioGroup's checked-change
                            // listener receives the product id as checkedId.
                            rb.setId(products.get(i).getId());
                            rb.setTextColor(getResources().getColor(R.color.black1));
                            int ct = products.get(i).getCheckTimes();
                            // Two-digit amounts get a wider gap than three-digit ones, so the
                            // product names line up.
                            if (ct < 100) {
                                rb.setText("             " + ct + "元充值卡    " + products.get(i).getName());
                            } else {
                                rb.setText("             " + ct + "元充值卡  " + products.get(i).getName());
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AppPreferences.getProductList() != null) {
            products = AppPreferences.getProductList();
        }

        setContentView(R.layout.recharge_list);
        initViews();
        // buyProduct is read after initViews, but the listeners created there hold the activity
        // itself, not this value.
        buyProduct = (CompanyInfo) getIntent().getSerializableExtra("buyProduct");

        currentActivity = MNOActivity.this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }
}
