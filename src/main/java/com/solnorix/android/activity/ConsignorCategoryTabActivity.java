/*
 * Shows the consignor's category grid, whose cells depend on permission flags. onCreate binds an
 * empty adapter and starts a profile task. It then builds the cells from settings already held in
 * AppState, or calls loadCategories to request them when none are held, and onResume calls
 * loadCategories again. addCategoryTabs swaps in a new adapter built from the enabled features, so
 * the grid reflects whichever settings were applied last. initViews finds the grid, may warn about
 * a weak password, and shows a login button only to logged-out users. onActivityResult saves a
 * region picked on another screen.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.umeng.fb.FeedbackAgent;
import com.solnorix.android.adapter.FreightTypeAdapter;
import com.solnorix.android.state.AppState;
import com.solnorix.android.model.NamedCount;
import com.solnorix.android.model.Permissions;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.control.error.BackKeyHandler;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.region.AppContext;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.region.RegionSelection;
import com.solnorix.commons.location.LocationTask;
import com.solnorix.commons.util.Prefs;
import com.solnorix.commons.util.Validator;
import com.solnorix.dialog.DialogFactory;
import com.solnorix.a.model.DialogConstants;
import com.solnorix.a.model.TextRecord;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 分类Tab
 */
public class ConsignorCategoryTabActivity extends BaseActivity {
    /**
     * onCreate and addCategoryTabs each assign a new adapter here and bind it to gridView straight
     * away, so this field matches the grid's current adapter.
     */
    FreightTypeAdapter categoryAdapter;
    private GridView gridView;

    /**
     * 根据配置权限添加商户需要显示的分类类型
     */
    final void addCategoryTabs(Permissions settings) {
        // The order of the checks fixes the cell order. For example, with only query and insurance
        // enabled, the grid gets three cells: query freight, query vehicle, insurance. With no
        // flag set the list stays empty and the grid shows nothing.
        ArrayList<NamedCount> categories = new ArrayList<NamedCount>();
        if (settings.isQueryEnabled()) {
            categories.add(new NamedCount(getString(R.string.query_freight),
                    R.drawable.category_tab_1_bg));
            categories.add(new NamedCount(getString(R.string.query_vehicle),
                    R.drawable.category_tab_4_bg));
        }
        if (settings.isPublishEnabled()) {
            categories.add(new NamedCount(getString(R.string.publish_freight_msg),
                    R.drawable.category_tab_2_bg));
            categories.add(new NamedCount(getString(R.string.publish_vehicle),
                    R.drawable.category_tab_3_bg));
        }
        if (settings.isInsuranceEnabled()) {
            categories.add(new NamedCount(getString(R.string.insurance),
                    R.drawable.category_tab_6_bg));
        }
        if (settings.isOnlineVehicleEnabled()) {
            categories.add(new NamedCount(getString(R.string.online_vehicle),
                    R.drawable.category_tab_7_bg));
        }
        if (settings.isTransportationCardEnabled()) {
            categories.add(new NamedCount(getString(R.string.transportationCard),
                    R.drawable.category_tab_5_bg));
        }
        if (settings.isIdCardCheckEnabled()) {
            categories.add(new NamedCount(getString(R.string.check_id_card),
                    R.drawable.category_tab_8_bg));
        }
        // A new adapter is built on each call instead of adding to the old list, so reapplying
        // settings drops earlier cells rather than duplicating them.
        categoryAdapter = new FreightTypeAdapter(this, categories);
        gridView.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Starts ConsignorCategoryDetailTask with an empty parameter map and passes this activity as
     * both constructor arguments. onCreate calls this only when AppState holds no settings, while
     * onResume calls it every time.
     */
    private void loadCategories() {
        HashMap<String, Object> parameters = new HashMap<String, Object>();
        new ConsignorCategoryDetailTask(this, this).execute(new RequestParams(parameters));
    }

    /**
     * 添加事件监听
     */
    @Override
    protected final void initListeners() {
        rightButton.setOnClickListener(new ConsignorCategoryLoginClickListener(this));
        gridView.setOnItemClickListener(new ConsignorCategoryItemClickListener(this));
    }

    @Override
    protected final int getTitleResId() {
        return R.string.huozhu_category;
    }
    @Override
    protected final int getLayoutResId() {
        return R.layout.category_tab;
    }
    /**
     * 设置视图
     */
    @Override
    protected final void initViews() {
        // gridView is assigned only here, and onCreate and addCategoryTabs dereference it, so this
        // must already have run when they use the grid.
        this.gridView = (GridView) this.findViewById(R.id.gridView);
        // 密码强度提醒
        if (WuliuQQApplication.isLoggedOn() && Prefs.getBoolean3("showPasswordTip", true)) {
            final String password = AppContext.getInstance().getPassword();
            // Either check failing is enough to raise the two-button dialog;
            // ConsignorCategoryPasswordCallback receives the user's choice between changing later
            // and changing now.
            if (Validator.isCommonPassword(password)
                    || Validator.isWeakPassword(password)) {
                DialogFactory.createDoubleButtonDialog(this, new TextRecord(
                                getString(R.string.prompt),
                                "您的登录密码过于简单，请修改密码，加强您账户的安全性！",
                                DialogConstants.DEFAULT_TYPE, "稍后修改", "立即修改"),
                        new ConsignorCategoryPasswordCallback(this)).show();
            }
        }
        // Logged-out users get a login button with its own background and explicit padding;
        // logged-on users get no right button at all.
        if (!WuliuQQApplication.isLoggedOn()) {
            this.rightButton.setText(getString(R.string.login));
            this.rightButton.setBackgroundResource(R.drawable.wb_btn);
            this.rightButton.setPadding(15, 0, 15, 2);
        } else {
            this.rightButton.setVisibility(View.GONE);
        }
        // The screen acts as a tab root, so the back button is hidden and the title cannot be
        // clicked.
        backButton.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setClickable(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intentFromCellectAddress) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // Only request code 0 with RESULT_OK is handled; any other code or result
                    // changes nothing. A missing cid extra gives -1, which is passed to
                    // RegionCache.getRegion as is.
                    long cityId = intentFromCellectAddress.getLongExtra("cid", -1L);
                    // 城市Id 保存
                    RegionSelection.saveSelectedRegion(RegionCache.getRegion(cityId));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.backButton).setVisibility(View.GONE);
        categoryAdapter = new FreightTypeAdapter(this, new ArrayList<NamedCount>());
        gridView.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();
        // The profile task starts on every creation, whether or not settings are cached.
        new ConsignorCategoryProfileTask(this, this).execute(new RequestParams(new HashMap<String, Object>()));
        Permissions settings = AppState.getSettings();
        // Null means no settings are held yet, so they are requested; otherwise the cells are
        // built at once. Under the Android lifecycle onResume follows onCreate, so loadCategories
        // also runs then.
        if (settings == null) {
            loadCategories();
        } else {
            addCategoryTabs(settings);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BackKeyHandler sees the event first; normal key handling runs only when it reports the
        // event as not handled.
        return new BackKeyHandler(this).handleKeyEvent(event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 同步反馈信息
        FeedbackAgent feedbackAgent = new FeedbackAgent(this);
        feedbackAgent.sync();
        // A location request starts only when no address is selected yet.
        if (RegionSelection.getSelectedAddress() == null) {
            new LocationTask(false).start();
        }
        loadCategories();
    }
}
