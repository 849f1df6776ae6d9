/*
 * Sets up the consignor tools tab. initViews runs the parent setup, hides both header buttons and
 * looks up six tool icons. initListeners then gives each icon a separate click listener, so the
 * icon fields must already be assigned by initViews before it runs. Pressing back shows an exit
 * confirmation instead of leaving the tab.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.ImageView;

import com.solnorix.android.helper.ExitDialogs;
import com.solnorix.commons.activity.ToolsTabActivity;
import com.evlatia.common.R;

/**
 * 工具Tab
 */
public class ConsignorToolsTabActivity extends ToolsTabActivity {
    /**
     * The icon fields are assigned only in initViews and read only in initListeners.
     */
    private ImageView checkIdCardView;
    private ImageView mileageCalculatorView;
    private ImageView stayView;
    private ImageView mapView;
    private ImageView bankAtmView;
    private ImageView transportationCardView;

    /**
     * 初始化成员变量、UI组件
     */
    @Override
    protected final void initViews() {
        // 初始化 Layout
        super.initViews();
        // 初始化 rightButton
        rightButton.setVisibility(View.GONE);
        // 初始化 leftButton
        this.findViewById(R.id.backButton).setVisibility(View.GONE);

        // 查验身份证
        checkIdCardView = (ImageView) this.findViewById(R.id.check_id_card);
        // 计费器
        mileageCalculatorView = (ImageView) this.findViewById(R.id.mileage_calculator);
        // 歇脚点
        stayView = (ImageView) this.findViewById(R.id.xxx_stay);
        // 附近地图
        mapView = (ImageView) this.findViewById(R.id.xxx_map);
        // 银行ATM
        bankAtmView = (ImageView) this.findViewById(R.id.xxx_bank_atm);
        // 交通卡
        transportationCardView = (ImageView) this.findViewById(R.id.transportation_card);
    }

    /**
     * 添加各类视图触发事件
     */
    @Override
    protected final void initListeners() {
        // The pairings do not follow the names: for example, the mileage calculator icon uses
        // MapRouteToolClickListener and the transportation card icon uses
        // VehicleBaseInfoClickListener.
        super.initListeners();
        // 身份证查验事件
        checkIdCardView.setOnClickListener(new FreeIdCheckToolClickListener(this));
        // 费用计算器事件
        mileageCalculatorView.setOnClickListener(new MapRouteToolClickListener(this));
        // 歇脚点事件
        stayView.setOnClickListener(new PoiSearchChoiceToolClickListener(this));
        // 电子地图事件
        mapView.setOnClickListener(new PoiSearchDialogToolClickListener(this));
        // 银行ATM事件
        bankAtmView.setOnClickListener(new PoiSearchToolClickListener(this));
        // 交通卡事件
        transportationCardView.setOnClickListener(new VehicleBaseInfoClickListener(this));
    }

    @Override
    protected final int getTitleResId() {
        return R.string.search;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.consignor_tools_tab;
    }

    @Override
    public void onBackPressed() {
        // Tab返回键
        ExitDialogs.showExitConfirm(this);
    }
}
