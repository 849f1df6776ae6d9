/*
 * Shows the record held by AppState.getUserInfo(): creation date, plate number, driver name, ID
 * number, mobile, destination, and thumbnails of the waybill and all-in-one pictures. initViews
 * fills the text rows, hiding a row or showing placeholder text when a value is missing, and
 * stores a route string. initListeners wires call and SMS actions to the stored mobile, with an
 * SMS template that embeds that route. onCreate loads the thumbnails after the base setup, and
 * browseWaybillPicture opens BrowseWaybillPicActivity for one picture.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.android.model.Waybill;
import com.solnorix.android.state.AppState;
import com.solnorix.android.utils.DateRangeUtils;
import com.solnorix.android.utils.ImageLoader;
import com.solnorix.android.utils.ImageUrls;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.control.CallAction;
import com.solnorix.commons.control.SmsAction;
import com.solnorix.commons.region.RegionCache;
import com.evlatia.common.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class WaybillDetailActivity extends BaseActivity {
	private LinearLayout callLayout;
	private LinearLayout smsLayout;
	private TextView signingTimeText;
	private String route;
	private ImageView waybillImage;
	private ImageView allInOneImage;

	// 打开图片浏览页面
	static void browseWaybillPicture(WaybillDetailActivity activity, String fileName) {
		// The url takes the file name as given, while the path first encodes it with URLEncoder,
		// so a name with spaces or non-ASCII characters differs between the two extras.
		String url = ImageUrls.getUserImageUrl().concat(fileName);
		String path = ImageUrls.getImageUrl(URLEncoder.encode(fileName));
		Intent intent = new Intent(activity, BrowseWaybillPicActivity.class);
		intent.putExtra("path", path);
		intent.putExtra("url", url);
		Log.v("WaybillDetailActivity", "waybillPicPath: " + path);
		activity.startActivity(intent);
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.waybill_detail;
	}

	@Override
	protected final int getTitleResId() {
		return R.string.driver_detail;
	}

	@Override
	protected final void initViews() {
		super.initViews();

		callLayout=(LinearLayout)findViewById(R.id.call_img_button);
		smsLayout=(LinearLayout)findViewById(R.id.sms_img_button_layout);
		rightButton.setBackgroundResource(R.drawable.wb_btn);
		rightButton.setPadding(15, 2, 15, 2);
		rightButton.setText("修改");
		Waybill waybill = AppState.getUserInfo();
		Log.v("WaybillDetailActivity",waybill.toString());

		int[] dateParts = DateRangeUtils.toDateParts(waybill.getCreateDate());
		signingTimeText = (TextView)findViewById(R.id.signing_timeTextView);
		// The three parts are joined with dots and no zero padding, so a part of 3 prints as "3",
		// not "03".
		signingTimeText.setText(""+dateParts[0]+"."+dateParts[1]+"."+dateParts[2]);

		// Only a plate of exactly 7 characters is shown; any other length hides the whole row.
		if(waybill.getPlateNumber().length()==7){
			TextView plateNumberText=(TextView)findViewById(R.id.licenseNumberTextView);
			plateNumberText.setText(waybill.getPlateNumber());
		}else{
			findViewById(R.id.licenseNumberLayout).setVisibility(View.GONE);
		}
		String name = waybill.getDriverName();
		TextView nameTextView = (TextView)findViewById(R.id.fd_contactor_text);
		// Name and mobile show placeholder text when StringUtils.isNotBlank fails, while the ID row is hidden
		// instead.
		if(StringUtils.isNotBlank(name)){
			nameTextView.setText(name);
		}else{
			nameTextView.setText("未填写司机姓名");
		}
		String idNumber=waybill.getDriverIdentityNumber();
		if(StringUtils.isNotBlank(idNumber)){
			TextView idNumberTextView=(TextView)findViewById(R.id.idNumberTextView);
			idNumberTextView.setText(idNumber);
		}else{
			findViewById(R.id.idLayout).setVisibility(View.GONE);
		}
		String drivermobile = waybill.getMobile();
		TextView mobileTextView = (TextView)findViewById(R.id.fd_mobile_text);
		if(StringUtils.isNotBlank(drivermobile)){
			mobileTextView.setText(drivermobile);
		}else{
			mobileTextView.setText("未填写电话号码");
		}

		// route is built even when toCityId is 0. initListeners reads it later for the SMS text,
		// so it must be set before that method runs.
		route =RegionCache.getRegionName(waybill.getFromCityId())+"-"+RegionCache.getRegionName(waybill.getToCityId());
		// A toCityId of 0 hides the route row, while any other id shows its region name.
		if(waybill.getToCityId()!=0){
			TextView toCityTextView = (TextView)findViewById(R.id.destination);
			toCityTextView.setText(RegionCache.getRegionName(waybill.getToCityId()));
		}else{
			findViewById(R.id.routeLayout).setVisibility(View.GONE);
		}
		waybillImage = (ImageView) findViewById(R.id.waybillImageView);
		allInOneImage = (ImageView) findViewById(R.id.alllInOneImageView);
	}

	@Override
	protected final void initListeners() {
		super.initListeners();
		final List<String> phoneNumbers = new ArrayList<String>();
		// Both actions target the same single number, the mobile from AppState, which is read when
		// the listeners are attached rather than when they are clicked.
		phoneNumbers.add(AppState.getUserInfo().getMobile());
		callLayout.setOnClickListener(new CallAction(this,phoneNumbers));

		LinkedList<String> smsReceivers = new LinkedList<String>();
		smsReceivers.add(AppState.getUserInfo().getMobile());
		// %s receives route, e.g. "A-B" for from-city A and to-city B.
		smsLayout.setOnClickListener(new SmsAction(this,smsReceivers, String.format("您好，我在物流QQ上看到您发布的%s的信息，我很感兴趣，咱们沟通一下吧？！",route)));

		findViewById(R.id.back_img_button).setOnClickListener(new WaybillDetailBackClick(this));
		rightButton.setOnClickListener(new WaybillDetailEditClick(this));
		waybillImage.setOnClickListener(new WaybillDetailWaybillPhotoClick(this));
		allInOneImage.setOnClickListener(new WaybillDetailAllInOnePhotoClick(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The feature is requested before super.onCreate, ahead of any content the base class may
		// set, since Android rejects window features once content exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		Log.d(WaybillDetailActivity.class.getSimpleName(), String.format("view details of waybill[%s]", AppState.getUserInfo()));
		ImageLoader imageLoader = new ImageLoader(this);
		// waybillImage and allInOneImage are assigned in initViews, so this code needs the base
		// onCreate to have already run initViews.
		if(AppState.getUserInfo().hasWaybillPaper()){
			imageLoader.loadImage(waybillImage, ImageUrls.getUserImageUrl().concat("waybill.jpg!200"), "waybill.jpg!200");
		}else{
			findViewById(R.id.pictureLayout).setVisibility(View.GONE);
		}
		if(AppState.getUserInfo().hasCertificates()){
			imageLoader.loadImage(allInOneImage, ImageUrls.getUserImageUrl().concat("all-in-one.jpg!200"), "all-in-one.jpg!200");
		}else{
			findViewById(R.id.allInOnePictureLayout).setVisibility(View.GONE);
		}
	}

}
