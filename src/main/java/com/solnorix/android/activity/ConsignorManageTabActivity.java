/*
 * Builds the consignor management tab. initViews runs the parent setup, hides the back button and
 * looks up five text views. initListeners gives each menu row its own click listener. onResume
 * starts ConsignorManageBalanceTask every time the tab returns to the foreground. Pressing back
 * shows an exit confirmation instead of leaving the tab directly.
 */
package com.solnorix.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solnorix.android.helper.ExitDialogs;
import com.solnorix.commons.activity.ManageTabActivity;
import com.solnorix.commons.control.task.RequestParams;
import com.evlatia.common.R;

import java.util.HashMap;

/**
 * 商户Tab Class
 */
public class ConsignorManageTabActivity extends ManageTabActivity {
    /**
     * These are package-private and stay null until initViews runs.
     */
    TextView communicationView;
    TextView insuranceView;
    TextView idCheckView;
    TextView svipView;
    TextView validView;

    /**
     * 初始化组件
     */
    @Override
    protected final void initViews() {
        // The parent's views are set up before the lookups below.
        super.initViews();
        this.findViewById(R.id.backButton).setVisibility(View.GONE);
        communicationView = (TextView) this.findViewById(R.id.communication);
        insuranceView = (TextView) this.findViewById(R.id.insurance);
        idCheckView = (TextView) this.findViewById(R.id.idCheck);
        svipView = (TextView) this.findViewById(R.id.svipTextView);
        validView = (TextView) this.findViewById(R.id.validTextView);
    }

    @Override
    protected final void initListeners() {
        // Each row is looked up by id here rather than kept in a field, and each gets a separate
        // listener object built with this activity.
        super.initListeners();
        //绑定 个人信息事件
        this.findViewById(R.id.personalInformation).setOnClickListener(new MyCenterClickListener(this));
        //绑定 运输记录事件
        this.findViewById(R.id.freight_history).setOnClickListener(new FreightHistoryClickListener(this));
        //绑定 充值通话费事件
        this.findViewById(R.id.payment_communication).setOnClickListener(new RechargeCallFeeClickListener(this));
        //绑定 通话记录事件
        this.findViewById(R.id.callRecords).setOnClickListener(new CallRecordsClickListener(this));
        //绑定 短信事件
        this.findViewById(R.id.smsRecords).setOnClickListener(new SmsRecordClickListener(this));
        //绑定 充值保险事件
        this.findViewById(R.id.paymentInsurance).setOnClickListener(new RechargeInsuranceClickListener(this));
        //绑定 保险记录事件
        this.findViewById(R.id.insuranceHistory).setOnClickListener(new InsuranceHistoryClickListener(this));
        this.findViewById(R.id.paymentId).setOnClickListener(new IdentityPackageRechargeClickListener(this));
        //绑定 身份验证事件
        this.findViewById(R.id.check_id).setOnClickListener(new IdCardListClickListener(this));
        //绑定 更多的点击事件
        this.findViewById(R.id.moreLayout).setOnClickListener(new MoreClickListener(ConsignorManageTabActivity.this));
    }

    @Override
    protected final int getTitleResId() {
        return R.string.management;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.manage_tab;
    }

    @Override
    public void onBackPressed() {
        // Tab返回键
        ExitDialogs.showExitConfirm(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The task is created with this activity as both arguments and an empty parameter map, so
        // the request repeats on each resume.
        new ConsignorManageBalanceTask(this, this).execute(new RequestParams(new HashMap<String, Object>()));
    }

}
