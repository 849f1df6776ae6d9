/*
 * A confirmation screen for a recharge card purchase, built from the CompanyInfo passed as the
 * "buyProduct" intent extra. The phone and address fields fill the card number and password views.
 * The license field must name a Carrier constant, and the company name is shown before the yuan
 * card text. The back, backAlter and OK controls go to listeners given this activity.
 */
package com.solnorix.android.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.solnorix.android.model.CompanyInfo;
import com.solnorix.android.model.CompanyInfo.Carrier;
import com.solnorix.commons.activity.manager.BaseManagerActivity;
import com.evlatia.common.R;

public class ConfirmRechargeActivity extends BaseManagerActivity {

    CompanyInfo rechargeProduct;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves rechargeProduct null, and the calls below then throw a
        // NullPointerException.
        rechargeProduct = (CompanyInfo) getIntent().getSerializableExtra("buyProduct");
        // requestWindowFeature has to run before setContentView, which is why it comes after
        // reading the extra but before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.confirm_recharge_card_info);
        findViewById(R.id.switch_city_button).setVisibility(View.GONE);
        findViewById(R.id.back_img_button).setVisibility(View.GONE);
        findViewById(R.id.backButton).setOnClickListener(new ConfirmRechargeCloseClickListener(this));
        TextView chooseTypeTip = (TextView) findViewById(R.id.chooseTypeTip);
        TextView titleText = (TextView) findViewById(R.id.title);
        titleText.setText(R.string.confirm_recharge);
        TextView cardNumText = (TextView) findViewById(R.id.rechargeCardNum);
        TextView cardPwdText = (TextView) findViewById(R.id.rechargeCardPassword);
        cardNumText.setText(rechargeProduct.getPhone());
        cardPwdText.setText(rechargeProduct.getAddress());
        // The tip reads: You chose "<carrier display name><company name> yuan recharge card",
        // followed by the full-shot text. Carrier.valueOf throws IllegalArgumentException when the
        // license matches no constant.
        chooseTypeTip.setText("您选择的是\"" +
                Carrier.valueOf(rechargeProduct.getLicense()).getDisplayName() +
                rechargeProduct.getCompanyName() + "元充值卡\"" + rechargeProduct.getFullShot()
        );
        findViewById(R.id.backAlterButton).setOnClickListener(new ConfirmRechargePaymentClickListener(this));
        findViewById(R.id.okButton).setOnClickListener(new ConfirmRechargeSubmitClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
