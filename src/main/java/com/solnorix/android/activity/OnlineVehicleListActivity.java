/*
 * Lists online vehicles page by page through the pull-to-load base class, which requests the event
 * path given here with the parameters from buildParams and parses replies with
 * VehicleDetailParser. onDataLoaded, handed one item, opens OnlineVehicleDetailsActivity with that
 * vehicle's fields unless the check-all row is showing. In batch mode the adapter's checkboxes
 * report to onCheckedChanged, which edits selectedVehicles, the same list object the adapter
 * received in initAdapter. Each finished load clears that selection. Going back empties the shared
 * filter in AppState, so the next visit starts from the defaults that buildParams fills in.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.solnorix.android.adapter.VehicleListAdapter;
import com.solnorix.android.state.AppState;
import com.solnorix.android.model.OnlineVehicle;
import com.solnorix.android.model.VehicleDetail;
import com.solnorix.android.parser.VehicleDetailParser;
import com.solnorix.commons.bean.AddressComponent;
import com.solnorix.commons.bean.Region;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.region.RegionSelection;
import com.solnorix.commons.util.HostProvider.HostType;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OnlineVehicleListActivity extends GenericPullEventListActivity
        implements CompoundButton.OnCheckedChangeListener {
    /**
     * 地图模式按钮
     */
    private TextView mapModeView;
    /**
     * 批量发送短信
     */
    private Button smsImageButton;
    /**
     * 批量操作
     */
    private Button operateButton;
    /**
     * 快捷搜索
     */
    private Button searchButton;
    /**
     * 已选车辆数量提示
     */
    TextView tipText;
    /**
     * 全选
     */
    private CheckBox checkAllBox;
    /**
     * 显示提示
     */
    private TextView swiftTextView;
    /**
     * 是否批量模式
     */
    boolean batchMode;
    /**
     * 选中的车辆
     */
    List<OnlineVehicle> selectedVehicles = new ArrayList<OnlineVehicle>();
    /**
     * 全选的布局
     */
    private View checkAllLayout;
    /**
     * 用户类型
     */
    String memberType;

    /**
     * 90dp 转换为像素
     */
    static int dip90ToPx(OnlineVehicleListActivity activity) {
        // Converts through the current display density, so a density of 2.0 gives 180 px; the int
        // cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90.0F,
                activity.getResources().getDisplayMetrics());
    }

    @Override
    protected final int getTitleResId() {
        return R.string.online_vehicle;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.online_vehicle_list;
    }

    @Override
    protected final void initViews() {
        super.initViews();
        swiftTextView = (TextView) findViewById(R.id.tvSwift);
        tipText = (TextView) findViewById(R.id.tipTextView);

        operateButton = (Button) findViewById(R.id.btnOperate);
        searchButton = (Button) findViewById(R.id.btnSearch);
        smsImageButton = (Button) findViewById(R.id.sms_img_button);
        checkAllBox = (CheckBox) findViewById(R.id.checkboxAll);
        checkAllLayout = findViewById(R.id.checkAllLayout);

        // rightButton comes from the base class; it and the cancelButton view below both get the
        // map-mode label, and mapModeView is the one wired to ReturnToGarageClickListener in
        // initListeners.
        rightButton.setPadding(15, 0, 15, 0);
        rightButton.setText("地图模式");
        rightButton.setBackgroundResource(R.drawable.bg_btn_orange);

        mapModeView = (TextView) findViewById(R.id.cancelButton);
        mapModeView.setVisibility(View.VISIBLE);
        mapModeView.setText("地图模式");

        SwipeMenuBuilder creator = new SwipeMenuBuilder(this);
        listView.setMenuCallback(creator);
    }

    @Override
    protected final void initAdapter() {
        adapter = new VehicleListAdapter(this);
        // Passes the selectedVehicles list itself, which onCheckedChanged and onLoadComplete then
        // change in place rather than replace.
        adapter.setSelectedItems(selectedVehicles);
    }

    @Override
    protected final String getEventName() {
        return "/mobile/vehicle/online-vehicle-list.do";
    }

    @Override
    protected final DataProvider createFetcher() {
        return VehicleDetailParser.getInstance();
    }

    @Override
    protected final HostType createPagination() {
        return HostType.LOC;
    }

    @Override
    protected final HashMap<String, Object> buildParams() {
        // swiftTextView is looked up only in initViews, hence the null check before showing the
        // distance tip.
        if (swiftTextView != null) {
            swiftTextView.setText(AppState.getDistanceTip());
        }
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Copies the stored filter into a new map, so keys added below do not go into the map
        // AppState.getParams() returns.
        params.putAll(AppState.getParams());

        // A missing lat or lng triggers the fallback, which writes both: first from the user's
        // selected address, otherwise from the coordinates RegionCache holds for the service's
        // region code.
        if (!params.containsKey("lat") || !params.containsKey("lng")) {
            AddressComponent address = RegionSelection.getSelectedAddress();
            if (address != null) {
                Region region = new Region(2147483647L, "temp");
                region.setLat((int) (address.getLat() * 1E06));
                region.setLng((int) (address.getLng() * 1E06));

                params.put("lat", address.getLat());
                params.put("lng", address.getLng());
            } else {
                long regionCode = CallerContext.getServiceInfo().getRegionCode();
                Region region = RegionCache.getRegion(regionCode);
                // A region code of zero or below, or one absent from the cache, leaves the
                // coordinates unset, so the request keeps only whatever lat or lng the stored
                // filter had.
                if (regionCode > 0 && region != null) {
                    params.put("lat", region.getLat());
                    params.put("lng", region.getLng());
                }
            }
        }

        // Defaults apply only when the stored filter has not set them: a distance of 10 and
        // calcDistance true.
        if (!params.containsKey("distance")) {
            params.put("distance", 10);
        }

        if (!params.containsKey("calcDistance")) {
            params.put("calcDistance", true);
        }

        return params;
    }

    @Override
    protected final void onDataLoaded(Object obj) {
        OnlineVehicle item = (OnlineVehicle) obj;
        // onCreate and onActivityResult show this row together with turning batchMode on, so while
        // it is visible an item opens nothing and only its checkbox acts.
        if (checkAllLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("vehicleLocationId", item.getVehicleLocationId());
        bundle.putLong("bindId", item.getBindId());
        bundle.putLong("userId", item.getUserId());
        bundle.putInt("audited", item.getAudited());
        bundle.putLong("lastLocateTime", item.getLastLocateTime());
        bundle.putString("plateNumber", item.getPlateNumber());
        bundle.putLong("vehicleId", item.getVehicleId());
        bundle.putString("contact", item.getContact());
        bundle.putString("boxStructure", item.getBoxStructure());
        bundle.putString("trailerAxleType", item.getTrailerAxleType());
        bundle.putDouble("vehicleLength", item.getVehicleLength());
        bundle.putDouble("weight", item.getWeight());
        bundle.putString("lastAddress", item.getLastAddress());
        bundle.putString("attachmentFolderUrl", item.getAttachmentFolderUrl());
        bundle.putString("destinationsName", item.getDestinationsName());
        // Status travels as its enum constant name, and both photo lists are copied into
        // ArrayLists because Bundle.putStringArrayList takes only ArrayList<String>.
        bundle.putString("status", item.getStatus().name());
        bundle.putString("comment", item.getComment());
        bundle.putBoolean("hasFullShotPhoto", item.hasFullShotPhoto());
        bundle.putBoolean("hasVehicleBehind", item.hasBehindPhoto());
        bundle.putBoolean("hasVehicleSide", item.hasSidePhoto());
        bundle.putInt("type", item.getType());
        ArrayList<String> pics = new ArrayList<String>();
        pics.addAll(item.buildPhotoUrls());
        bundle.putStringArrayList("pics", pics);
        ArrayList<String> mobilePics = new ArrayList<String>();
        mobilePics.addAll(item.getPhotoUrls());
        bundle.putStringArrayList("mobiles", mobilePics);
        Intent intent = new Intent(this, OnlineVehicleDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected final void onLoadComplete() {
        // Selection is reset after every load, so a refreshed list never carries vehicles picked
        // from the previous one, and the tip drops back to a count of 0.
        checkAllBox.setChecked(false);
        selectedVehicles.clear();
        tipText.setText(String.format("共选择了%s辆车", selectedVehicles.size()));
    }

    @Override
    protected final void initListeners() {
        super.initListeners();
        listView.setOnMenuItemClickListener(new SwipeMenuItemClickListener(this));

        smsImageButton.setOnClickListener(new BatchSendSmsClickListener(this));

        operateButton.setOnClickListener(new BatchOperateClickListener(this));

        searchButton.setOnClickListener(new VehicleFilterClickListener(this));

        mapModeView.setOnClickListener(new ReturnToGarageClickListener(this));
        checkAllBox.setOnCheckedChangeListener(new SelectionCheckedListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // memberType is read before super.onCreate, so it is already set during anything that call
        // runs; checkAllLayout and adapter, assigned only in initViews and initAdapter, are used
        // only after it returns, relying on it to have run those hooks.
        Intent intent = getIntent();
        memberType = intent.getStringExtra("memberType");

        super.onCreate(savedInstanceState);
        batchMode = intent.getBooleanExtra("batch", false);
        if (batchMode) {
            checkAllLayout.setVisibility(View.VISIBLE);
            adapter.setCheckable(true);
        }
        adapter.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 0 flips batch mode, showing or hiding the check-all row and the adapter
            // checkboxes together; code 1 reloads the list. Other codes, or any result other than
            // RESULT_OK, change nothing.
            if (requestCode == 0) {
                batchMode = !batchMode;
                checkAllLayout.setVisibility(batchMode ? View.VISIBLE : View.GONE);
                adapter.setCheckable(batchMode);
            } else if (requestCode == 1) {
                //刷新列表
                this.reload();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Sets the distance tip to the selected address plus the default 10 km text, or just that
        // text when there is no address, then empties the stored extras and params, so buildParams
        // on the next visit falls back to distance 10 and calcDistance true. finish() is called in
        // place of super.onBackPressed().
        AppState.setDistanceTip(RegionSelection.getSelectedAddress() != null
                && RegionSelection.getSelectedAddress().getAddress() != null ?  RegionSelection.getSelectedAddress().getAddress() + ";距离:10公里" : "距离:10公里");
        AppState.setExtras(new VehicleDetail());
        AppState.getParams().clear();

        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox's tag carries its vehicle. At most 15 are held: checking a 16th turns its
        // box back off and shows the limit toast, and that setChecked(false) fires this listener
        // again with isChecked false and the vehicle unselected, so the second pass only rewrites
        // the tip.
        OnlineVehicle vehicle = (OnlineVehicle) buttonView.getTag();
        boolean sel = selectedVehicles.contains(vehicle);
        if (isChecked && !sel) {
            if (selectedVehicles.size() < 15) {
                selectedVehicles.add(vehicle);
                buttonView.setChecked(true);
            } else {
                buttonView.setChecked(false);
                Toast.makeText(this, "一次最多只能给15个司机发送短信", Toast.LENGTH_LONG).show();
            }
        } else if (!isChecked & sel) {
            // Unchecking a selected vehicle also unticks the check-all box.
            selectedVehicles.remove(vehicle);
            checkAllBox.setChecked(false);
        }
        tipText.setText(String.format("共选择了%s辆车", selectedVehicles.size()));
    }
}
