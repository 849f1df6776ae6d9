/*
 * Shows one vehicle's details and its location history, starting from the record passed in the
 * "item" intent extra. onCreate copies that record's plate, body type, destination and owner into
 * the header, wires the action buttons, and starts a binding query through queryBinding.
 * showVehicleDetail fills the same header fields again from a Vehicle object, and also sets the
 * photo, the location label and the attention state. LocateAdapter keeps its own list of location
 * rows: addLatestLocation puts new entries at the top, and the first row uses a separate layout.
 * One dialog built by initDialog is shared through fields, and submitVehicleAction rebuilds it
 * first if it is missing.
 */
package com.solnorix.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.solnorix.android.app.WuliuQQ4ConsignorApplication;
import com.solnorix.android.model.DisplayItem;
import com.solnorix.android.model.ExtendedRecord;
import com.solnorix.android.model.Vehicle;
import com.solnorix.android.model.Payment;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.image.ImageLoader;
import com.solnorix.swipemenulistview.SwipeMenuListView;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 车辆详细信息
 */
public class VehicleDetailsActivity extends BaseActivity {

    /**
     * Copied from the intent record in onCreate, together with bindId and vehicleCode.
     */
    long vehicleId;
    private long bindId;
    Vehicle vehicleDetail;

    /**
     * Set only by showVehicleDetail: true when the vehicle's attentionId is above zero, which is
     * also when the track label reads as cancel.
     */
    boolean attended;

    /**
     * Built in onCreate by initDialog; each call to initDialog replaces this and the three view
     * fields below with fresh instances.
     */
    Dialog dialog;

    Button mapButton;
    TextView dialogTitle;
    TextView dialogMessage;

    SwipeMenuListView vehicleList;
    TextView vehicleNumber;
    TextView vehicleType;
    TextView goToText;
    private TextView masterInfoText;
    ImageView vehicleHead;
    TextView trackText;
    TextView locateText;
    TextView locationText;

    private LinearLayout deleteLayout;
    private LinearLayout editLayout;
    private LinearLayout callPhoneLayout;
    private LinearLayout sendMsgLayout;
    LinearLayout attentionLayout;
    private LayoutInflater inflater;
    LocateAdapter adapter;
    /**
     * Read from the intent in onCreate and used again by queryBinding, so it must be set before
     * any binding query runs.
     */
    ExtendedRecord item;
    /**
     * Handed to the adapter once in onCreate; the adapter copies its elements, so later changes
     * here do not reach the list view unless setLocations is called again.
     */
    private ArrayList<DisplayItem> locations = new ArrayList<DisplayItem>();
    String vehicleCode = "";
    int pageIndex = 1;
    /**
     * onCreate adds exactly one label, the owner's username, so indexes ends up as ["0"].
     */
    ArrayList<String> labels = new ArrayList<String>();
    ArrayList<String> indexes = new ArrayList<String>();
    ArrayList<DisplayItem> pendingLocations = new ArrayList<DisplayItem>();
    /**
     * Starts true and is cleared only by stopLoading.
     */
    boolean loading = true;

    @Override
    protected final int getLayoutResId() {
        return R.layout.vehicle_details;
    }

    @Override
    protected final int getTitleResId() {
        return R.string.vehicle_detail;
    }

    /**
     * 分页加载定位记录
     */
    void loadLocations(int page) {
        // The base parameter map comes from the list view; the vehicle id is added, and the page
        // number goes to the task's constructor instead of the map.
        HashMap<String, Object> params = vehicleList.a(false);
        params.put("vehicleId", vehicleId);
        new VehicleDetailsListTask(this, this, page).execute(new RequestParams(params));
    }

    void showVehicleDetail(Vehicle vehicle) {
        DisplayImageOptions options = WuliuQQ4ConsignorApplication.getDisplayOptions();
        String photoId = vehicle.getPhotoId();
        String photoType = "full-shot-photo";
        // Side photo wins over behind photo; if neither flag is set, the full-shot type is kept.
        if (vehicle.isSidePhoto()) {
            photoType = "vehicle-side";
        } else if (vehicle.isBehindPhoto()) {
            photoType = "vehicle-behind";
        }
        if (vehicle.isLocationOpened()) {
            locationText.setText(R.string.location_immediate);
        } else {
            locationText.setText(R.string.open_location);
        }
        // With an empty photo id no request is made, so vehicleHead keeps whatever it already
        // shows.
        if (!TextUtils.isEmpty(photoId)) {
            // The URL resource is a format string filled with two arguments in order: the photo
            // id, then the photo type chosen above.
            String url = String.format(getResources().getString(R.string.header_img_url), photoId, photoType);
            ImageLoader.getInstance().displayImage(url, vehicleHead, options, null);
        }
        if (vehicle.getAttentionId() > 0) {
            trackText.setText(getResources().getString(R.string.cancel_attention));
            attended = true;
        } else {
            trackText.setText(getResources().getString(R.string.add_attention));
            attended = false;
        }
        // onCreate makes this layout unclickable, so the attention toggle only responds once
        // vehicle details have been shown here.
        attentionLayout.setClickable(true);
        String plate = vehicle.getPlateNumber();
        if (!TextUtils.isEmpty(plate)) {
            vehicleNumber.setText(plate);
        } else {
            vehicleNumber.setText("");
        }
        String prettyStructure = vehicle.getPrettyStructure();
        String prettyLoadType = vehicle.getPrettyLoadType();
        double longs = vehicle.getLongs();
        // The type line changes only when both parts are non-empty; otherwise the text from
        // onCreate stays. For example, length 13 is printed as "13.0" by %.1f, followed by the
        // unit string.
        if (!TextUtils.isEmpty(prettyStructure) && !TextUtils.isEmpty(prettyLoadType)) {
            String type = String.format("%s %s %.1f %s", prettyStructure, prettyLoadType, longs, getString(R.string.longs_unit));
            vehicleType.setText(type);
        }
        String drivingCity = vehicle.getDrivingCity();
        if (!TextUtils.isEmpty(drivingCity)) {
            String goTo = String.format("%s %s", getString(R.string.go_to), RegionCache.getRegionNames(drivingCity));
            goToText.setText(goTo);
        } else {
            Resources resources = getResources();
            // Without a driving city the label appears alone, with no trailing space or region.
            goToText.setText("" + resources.getString(R.string.go_to));
        }
    }

    /**
     * 将最新定位插入列表顶部
     */
    void addLatestLocation(Payment location) {
        // The address is stored through setIcon, which the adapter later shows as the row's
        // location text.
        DisplayItem displayItem = new DisplayItem();
        displayItem.setIcon(location.getAddress());
        // doubleValue unboxes the coordinates, so a null latitude or longitude throws a
        // NullPointerException here.
        displayItem.setLatitude(location.getLatitude().doubleValue());
        displayItem.setLongitude(location.getLongitude().doubleValue());
        displayItem.setTimestamp(location.getLocateTime().getTime());
        // Goes in at index 0, so the newest location takes the first-row layout and the old first
        // entry moves down to the ordinary layout.
        adapter.addLocation(displayItem);
    }

    void locateVehicle(HashMap params) {
        // The request map goes to the task's constructor, and the RequestParams passed to execute
        // carry an empty map.
        new LocateCountTask(this, this, params).execute(new RequestParams(new HashMap<String, Object>()));
    }

    void submitVehicleAction(HashMap params) {
        // Recreates the dialog views only if they were never built, before the action task starts.
        if (dialog == null) {
            initDialog();
        }
        new VehicleDetailsAuthTask(this, this).execute(new RequestParams(params));
    }

    /**
     * Clears the loading flag and always returns false.
     */
    boolean stopLoading() {
        loading = false;
        return false;
    }

    /**
     * Uses the record's bind id rather than the bindId field; onCreate gives both the same value.
     */
    private void queryBinding() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("bindId", item.getBindId());
        new VehicleInfoTask(this, this).execute(new RequestParams(params));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code with result code 1 triggers a fresh binding query; the superclass is
        // called in every case.
        if (resultCode == 1) {
            queryBinding();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The adapter and dialog are created before the views are bound, because later steps and
        // the listeners rely on both.
        adapter = new LocateAdapter();
        initDialog();
        // rightButton comes from BaseActivity and is hidden on this screen.
        rightButton.setVisibility(View.GONE);
        inflater = getLayoutInflater();

        trackText = (TextView) findViewById(R.id.track_text);
        vehicleList = (SwipeMenuListView) findViewById(R.id.vehicle_list);
        vehicleNumber = (TextView) findViewById(R.id.vehicle_number);
        vehicleType = (TextView) findViewById(R.id.vehicle_type);
        goToText = (TextView) findViewById(R.id.vehicle_go_to);
        masterInfoText = (TextView) findViewById(R.id.vehicle_master_info);
        locateText = (TextView) findViewById(R.id.locate_text);
        locationText = (TextView) findViewById(R.id.tv_location);
        vehicleHead = (ImageView) findViewById(R.id.vehicle_head);
        deleteLayout = (LinearLayout) findViewById(R.id.vehicle_delete);
        editLayout = (LinearLayout) findViewById(R.id.vehicle_edit);
        callPhoneLayout = (LinearLayout) findViewById(R.id.vehicle_call_phone);
        sendMsgLayout = (LinearLayout) findViewById(R.id.vehicle_send_msg);
        attentionLayout = (LinearLayout) findViewById(R.id.vehicle_attention);

        // getSerializableExtra returns null when the extra is missing, and the next line would
        // then throw, so callers must always supply "item".
        item = (ExtendedRecord) getIntent().getSerializableExtra("item");
        vehicleId = item.getVehicleId();
        bindId = item.getBindId();
        vehicleCode = item.getNumber();
        labels.add(item.getUsername());
        // Adds one string index per label: with the single label above, this adds "0".
        for (int i = 0; i < labels.size(); i++) {
            indexes.add(String.valueOf(i));
        }

        locateText.setText(getResources().getString(R.string.get_loading));
        vehicleList.a(new com.solnorix.swipemenulistview.e(10));
        String plate = item.getNumber();
        if (!TextUtils.isEmpty(plate)) {
            vehicleNumber.setText(plate);
        } else {
            vehicleNumber.setText("");
        }

        String prettyStructure = item.getPrettyStructure();
        String prettyLoadType = item.getPrettyLoadType();
        double longs = item.getLongs();
        if (!TextUtils.isEmpty(prettyStructure) && !TextUtils.isEmpty(prettyLoadType)) {
            String type = String.format("%s %s %.1f %s", prettyStructure, prettyLoadType, longs, getString(R.string.longs_unit));
            vehicleType.setText(type);
        }
        String drivingCity = item.getDrivingCity();
        if (!TextUtils.isEmpty(drivingCity)) {
            String goTo = String.format("%s %s", getString(R.string.go_to), RegionCache.getRegionNames(drivingCity));
            goToText.setText(goTo);
        } else {
            goToText.setText("" + getResources().getString(R.string.go_to));
        }

        // Owner info appears only when both real name and username exist, as "realName username";
        // otherwise the field is blanked.
        String realName = item.getRealName();
        String username = item.getUsername();
        if (!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(username)) {
            String master = String.format("%s %s", realName, username);
            masterInfoText.setText(master);
        } else {
            masterInfoText.setText("");
        }

        // Blocks attention toggling until showVehicleDetail enables it again.
        attentionLayout.setClickable(false);
        queryBinding();

        callPhoneLayout.setOnClickListener(new VehicleShareClickListener(this));

        /*发短信*/
        sendMsgLayout.setOnClickListener(new VehicleDetailsSendSmsClickListener(this));
        /*追踪*/
        attentionLayout.setOnClickListener(new TrackToggleClickListener(this));
        /*删除*/
        deleteLayout.setOnClickListener(new DeleteVehicleClickListener(this));
        /*编辑*/
        editLayout.setOnClickListener(new OpenAddVehicleListener(this));
        /*分页*/
        vehicleList.a(new LoadMoreListener(this));
        /*位置*/
        findViewById(R.id.location).setOnClickListener(new VehicleQueryClickListener(this));

        // The list is still empty at this point, so the adapter starts with no rows.
        adapter.setLocations(locations);
        vehicleList.setDivider(null);
        // The adapter also handles row taps, so navigation uses the same item list that the rows
        // display.
        vehicleList.setOnItemClickListener(adapter);
        vehicleList.setAdapter(adapter);
    }

    /**
     * 定位记录列表适配器
     */
    final class LocateAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
        /**
         * Overwritten on each getView call; it only carries the type of the row being built at
         * that moment.
         */
        private int viewType;
        private final int viewTypeCount = 2;
        private final int viewTypeFirst = 0;
        private final int viewTypeOther = 1;
        private final List<DisplayItem> items = new ArrayList<DisplayItem>();

        public final void addLocation(DisplayItem location) {
            // Index 0 is the top of the list, so each call pushes earlier entries down by one
            // position.
            items.add(0, location);
            notifyDataSetChanged();
        }

        public final void setLocations(List<DisplayItem> locations) {
            // Replaces the contents instead of keeping the caller's list, so the caller's list and
            // this one stay separate.
            items.clear();
            items.addAll(locations);
            notifyDataSetChanged();
        }

        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final int getItemViewType(int position) {
            // Position 0 is the only first-type row. getViewTypeCount returns 2 to match, so
            // recycled views are reused only within their own type and the tag cast below gets the
            // right holder class.
            return position == 0 ? viewTypeFirst : viewTypeOther;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            viewType = getItemViewType(position);
            if (viewType == viewTypeFirst) {
                FirstItemHolder holder;
                // A null convertView means inflating a new row and caching its text views in a
                // tag; otherwise the cached holder is reused and no lookups are repeated.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.vehicle_locate_first_item, null);
                    holder = new FirstItemHolder();
                    holder.timeView = (TextView) convertView.findViewById(R.id.vehicle_first_time);
                    holder.locateView = (TextView) convertView.findViewById(R.id.vehicle_first_locate);
                    convertView.setTag(holder);
                } else {
                    holder = (FirstItemHolder) convertView.getTag();
                }
                // This branch only runs for position 0, so index 0 is the row being drawn.
                DisplayItem location = items.get(0);
                holder.locateView.setText(location.getIcon());
                holder.timeView.setText(location.formatTime());
            } else {
                OtherItemHolder holder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.vehicle_locate_item, null);
                    holder = new OtherItemHolder();
                    holder.timeView = (TextView) convertView.findViewById(R.id.vehicle_other_time);
                    holder.locateView = (TextView) convertView.findViewById(R.id.vehicle_other_locate);
                    convertView.setTag(holder);
                } else {
                    holder = (OtherItemHolder) convertView.getTag();
                }
                DisplayItem location = items.get(position);
                holder.timeView.setText(location.formatTime());
                holder.locateView.setText(location.getIcon());
            }
            return convertView;
        }

        @Override
        public final int getViewTypeCount() {
            return viewTypeCount;
        }

        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(VehicleDetailsActivity.this, VehicleLocateMapActivity.class);
            // Reads the entry one before the tapped position: a tap at position 1 opens the
            // coordinates stored at index 0.
            DisplayItem item = items.get(position - 1);
            intent.putExtra("latitude", item.getLatitude());
            intent.putExtra("longitude", item.getLongitude());
            startActivity(intent);
        }

        private final class OtherItemHolder {
            private TextView timeView;
            private TextView locateView;
        }

        private final class FirstItemHolder {
            private TextView timeView;
            private TextView locateView;
        }
    }

    /**
     * Inflates a new layout and dialog on each call, replacing the previous dialog and view
     * references stored in the activity fields.
     */
    final void initDialog() {
        View add = LayoutInflater.from(this).inflate(R.layout.dialog, null);

        Button mConfirm = (Button) add.findViewById(R.id.confirm);
        mapButton = (Button) add.findViewById(R.id.mapButton);
        dialogTitle = (TextView) add.findViewById(R.id.title);
        dialogMessage = (TextView) add.findViewById(R.id.message);
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(add);
        // A ColorDrawable with color 0 is fully transparent, so only the inflated layout is
        // visible around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mConfirm.setOnClickListener(new VehicleDetailsDismissListener(this));
    }
}
