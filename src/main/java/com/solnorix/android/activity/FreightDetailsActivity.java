/*
 * Shows the details of one message. initViews fills the route, content, status, time, logistics
 * park, publisher and mileage rows from intent extras, and onCreate then sends the message id to
 * FreightDetailsTask. The static showContacts fills the phone rows from a TripInfo. It records
 * each number with a type code in the parallel phoneNumbers and phoneTypes lists and in
 * contactParams, then wires the call and SMS buttons. It reads views and routeText that initViews
 * assigns, so it needs initViews to have run first. A FilterStore.getTitle() of "V" picks the
 * title and analytics event and keeps the SMS button hidden.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.solnorix.android.model.TripInfo;
import com.solnorix.android.request.params.FilterStore;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.activity.MapRouteActivity;
import com.solnorix.commons.analytics.Analytics;
import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.control.SmsAction;
import com.solnorix.commons.control.task.RequestParams;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class FreightDetailsActivity extends BaseActivity {

	TextView mobileText;
	TextView mobileText1;
	TextView mobileText2;
	TextView mobileText3;
	TextView contactNumText;
	TextView telText;
	LinearLayout callButton;
	LinearLayout smsButtonLayout;
	private Button loginButton;
	private TableRow contactorRow;
	
	private TextView highwayMileageText;
	private TextView nationalMileageText;
	
	/**
	 * Parallel lists: entry i of phoneTypes is the type code for entry i of phoneNumbers, "0" to
	 * "3" for the four mobile slots and "4" for the landline. showContacts appends to both without
	 * clearing them, so each call adds its numbers again.
	 */
	ArrayList<String> phoneNumbers = new ArrayList<String>();
	ArrayList<String> phoneTypes = new ArrayList<String>();

	/**
	 * Read only in onCreate, where false means the details request is sent; nothing shown here
	 * sets it.
	 */
	boolean loaded;
	TextView routeText;
	long messageId;

	/**
	 * Holds the shown numbers under the keys "m", "m1", "m2", "m3" and "t". showContacts clears it
	 * first, so it reflects only the latest contact.
	 */
	Map<String, String> contactParams = new HashMap<String, String>();

	// 显示联系方式并绑定拨号与短信按钮
	static void showContacts(FreightDetailsActivity activity, TripInfo contact) {
		// callButton, smsButtonLayout, the number text views and routeText are all assigned in
		// initViews, so calling this earlier throws NullPointerException on them.
		activity.contactParams.clear();
		activity.callButton.setVisibility(View.VISIBLE);
		// Same "V" check as initViews, which hides the SMS layout, so under that title the layout
		// stays hidden here too.
		if (!("V").equals(FilterStore.getTitle())) {
			activity.smsButtonLayout.setVisibility(View.VISIBLE);
		}
		// Each of the five numbers is shown only when StringUtils.isNotBlank accepts it; a null,
		// empty or whitespace value leaves its row and separator at their layout visibility. Only
		// the primary mobile is also copied into contactNumText.
		String mobile = contact.getMobile();
		if (StringUtils.isNotBlank(mobile)) {
			activity.mobileText.setText(mobile);
			activity.contactNumText.setText(mobile);
			activity.phoneNumbers.add(mobile);
			activity.phoneTypes.add("0");
			activity.findViewById(R.id.freight_details_mobile).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.separator_mobile).setVisibility(View.VISIBLE);
			activity.contactParams.put("m", mobile);
		}
		String mobile1 = contact.getMobile1();
		if (StringUtils.isNotBlank(mobile1)) {
			activity.mobileText1.setText(mobile1);
			activity.phoneNumbers.add(mobile1);
			activity.phoneTypes.add("1");
			activity.findViewById(R.id.freight_details_mobile1).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.separator_mobile1).setVisibility(View.VISIBLE);
			activity.contactParams.put("m1", mobile1);
		}
		String mobile2 = contact.getMobile2();
		if (StringUtils.isNotBlank(mobile2)) {
			activity.mobileText2.setText(mobile2);
			activity.phoneNumbers.add(mobile2);
			activity.phoneTypes.add("2");
			activity.findViewById(R.id.freight_details_mobile2).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.separator_mobile2).setVisibility(View.VISIBLE);
			activity.contactParams.put("m2", mobile2);
		}
		String mobile3 = contact.getMobile3();
		if (StringUtils.isNotBlank(mobile3)) {
			activity.mobileText3.setText(mobile3);
			activity.phoneNumbers.add(mobile3);
			activity.phoneTypes.add("3");
			activity.findViewById(R.id.freight_details_mobile3).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.separator_mobile3).setVisibility(View.VISIBLE);
			activity.contactParams.put("m3", mobile3);
		}
		String tel = contact.getTel();
		if (StringUtils.isNotBlank(tel)) {
			activity.telText.setText(tel);
			activity.phoneNumbers.add(tel);
			activity.phoneTypes.add("4");
			activity.findViewById(R.id.separator_tel).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.freight_details_tel).setVisibility(View.VISIBLE);
			activity.contactParams.put("t", tel);
		}
		activity.callButton.setOnClickListener(new FreightDetailsCallTrackClickListener(activity));
		LinkedList<String> smsNumbers = new LinkedList<String>();
		// The SMS target is always the primary mobile, passed even when StringUtils.isNotBlank did not accept it
		// above.
		smsNumbers.add(mobile);
		// Uses the "dep-dest" text that initViews built, e.g. "A-B", inside the SMS greeting.
		String route = activity.routeText.getText().toString();
		activity.smsButtonLayout.setOnClickListener(new SmsAction(activity, smsNumbers,
				String.format("您好，我在货运通上看到您发布的%s的信息，我很感兴趣，咱们沟通一下吧？！", route)));
	}

	/**
	 * Opens the route map only when both ids are non-blank integers greater than zero;
	 * destinationId comes first in the parameters. A blank id does nothing, and "0" or a negative
	 * id shows the dep_dest_zero toast. A non-numeric id makes Integer.valueOf throw
	 * NumberFormatException, which the catch prints and swallows. E.g. ("12", "0") shows the
	 * toast, while ("12", "7") starts MapRouteActivity with departure "7" and destination "12".
	 */
	static void openMapRoute(FreightDetailsActivity activity, String destinationId, String departureId) {
		if (StringUtils.isNotBlank(departureId) && StringUtils.isNotBlank(destinationId)) {
			try {
				if (Integer.valueOf(destinationId).intValue() > 0 && Integer.valueOf(departureId).intValue() > 0) {
					Intent intent = new Intent(activity, MapRouteActivity.class);
					intent.setAction("from_FreightDetailsActivity");
					intent.putExtra("departurePlaceId", departureId);
					intent.putExtra("destinationPlaceId", destinationId);
					activity.startActivity(intent);
				} else {
					Toast.makeText(activity, activity.getString(R.string.dep_dest_zero), Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected final void initViews() {
		callButton = (LinearLayout) findViewById(R.id.call_img_button);
	    smsButtonLayout = (LinearLayout) findViewById(R.id.sms_img_button_layout);
	    loginButton = (Button) findViewById(R.id.login);
		
	    if(("V").equals(FilterStore.getTitle()))
	    	{
	    	    smsButtonLayout.setVisibility(View.GONE);
	    	}
	    
		mobileText = (TextView) findViewById(R.id.fd_mobile_text);
		mobileText1 = (TextView) findViewById(R.id.fd_mobile_text1);
		mobileText2 = (TextView) findViewById(R.id.fd_mobile_text2);
		mobileText3 = (TextView) findViewById(R.id.fd_mobile_text3);
		contactNumText = (TextView) findViewById(R.id.contact_num);
		telText = (TextView) findViewById(R.id.fd_tel_text);
		rightButton.setVisibility(View.INVISIBLE);
		
		highwayMileageText = (TextView) findViewById(R.id.fd_mileage_text_h);
		nationalMileageText = (TextView) findViewById(R.id.fd_mileage_text_g);
		routeText = (TextView) findViewById(R.id.fd_route_text);
		TextView contentText = (TextView) findViewById(R.id.fd_content_text);
		TextView noteText = (TextView) findViewById(R.id.fd_note_text);
		TextView stateText = (TextView) findViewById(R.id.fs_state_text);
		TextView logisticsText = (TextView) findViewById(R.id.fd_logistics_park_text);
		TextView createTimeText = (TextView) findViewById(R.id.fd_create_time_text);

		// Long.parseLong throws NumberFormatException when the "msgId" extra is missing or not a
		// decimal number, so every caller must supply it. onCreate sends this value in the details
		// request.
		messageId = Long.parseLong(getIntent().getStringExtra("msgId"));

		contactorRow = (TableRow) findViewById(R.id.freight_details_contactor);
		TextView contactorText = (TextView) findViewById(R.id.fd_contactor_text);
		findViewById(R.id.fd_tel_text);

		String startCityName = getIntent().getStringExtra("dep");
		String destCityName = getIntent().getStringExtra("dest");
		
		findViewById(R.id.fd_mileage_img).setOnClickListener(new FreightDetailsCallClickListener(this));

		String content = getIntent().getStringExtra("c");
		String note = getIntent().getStringExtra("n");
		String status = getIntent().getStringExtra("s");
		String createTime = getIntent().getStringExtra("ct");
		String tipkey = getIntent().getStringExtra("tpk");
		String depName = getIntent().getStringExtra("dpn");
		String pubName = getIntent().getStringExtra("udn");
		String pubPhoneNo = getIntent().getStringExtra("un");
		String hwyDis = getIntent().getStringExtra("hwd");
		String gwyDis = getIntent().getStringExtra("gnd");
		String pubDomain = getIntent().getStringExtra("d");
		String pubcmpy = getIntent().getStringExtra("cmpy");
		
		// Any status other than exactly "Closed" or "Deleted", including a missing extra, shows as
		// active.
		String statusStr = "";
		if ("Closed".equals(status)) {
			statusStr = getString(R.string.msg_state_closed);
		} else if ("Deleted".equals(status)) {
			statusStr = getString(R.string.msg_state_deleted);
		} else {
			statusStr = getString(R.string.msg_state_active);
		}

		// String concatenation turns a missing "dep" or "dest" extra into the text "null", e.g.
		// "A-null".
		routeText.setText(startCityName + "-" + destCityName);
		contentText.setText(content);
		noteText.setText(note);
		stateText.setText(statusStr);
		createTimeText.setText(createTime);
		// Shown when either part is non-blank, with a null part treated as empty. E.g. tipkey "P1"
		// and depName null give "P1". Otherwise the view keeps its layout text.
		if (StringUtils.isNotBlank(tipkey)
				|| StringUtils.isNotBlank(depName)) {
			logisticsText.setText((tipkey == null ? "" : tipkey)
					+ (depName == null ? "" : depName));
		}

		StringBuffer sb = new StringBuffer();
		// The company name is prefixed only when the "d" extra equals the domain id mapped from
		// this platform's stored name and a "cmpy" extra is present.
		if(pubDomain!=null && pubDomain.equals(getPlatformDomainId())){
			if(pubcmpy!=null){
				sb.append(pubcmpy);
			}
		}
		// When StringUtils.isBlank accepts pubName, the phone number, or else a "no contact" placeholder, stands
		// in for the name.
		if(StringUtils.isBlank(pubName)){
			if(StringUtils.isNotBlank(pubPhoneNo)){
				sb.append(" " + pubPhoneNo);
			}else{
				sb.append(" " + "未填写联系人");
			}
		}else{
			// Names longer than 15 characters are replaced by a fixed label. Every branch prepends
			// a space, so without a company the text starts with a space.
			if (pubName.length() > 15) {
				sb.append(" " + "QQ绑定用户");
			} else {
				sb.append(" " + pubName);
			}
		}
		contactorText.setText(sb.toString());
		
		
		//高速与国道里程
		if (hwyDis != null && StringUtils.isNotBlank(hwyDis)
				&& !hwyDis.equals("0.0")) {
			
			// A distance is shown with its unit suffix only when it is non-blank and not the exact
			// string "0.0". A value such as "0" or "0.00" is still shown, e.g. "0公里(高速)".
			highwayMileageText.setText(hwyDis.concat("公里(高速)"));
		}
		
		if(gwyDis != null && StringUtils.isNotBlank(gwyDis)
				&& !gwyDis.equals("0.0")){
			
		    nationalMileageText.setText(gwyDis.concat("公里(国道)"));
		}
		
		// Only when both distances are exactly "0.0" is the highway view hidden. The national view
		// is not hidden here, and a single "0.0" just leaves that view's layout text in place.
		if( hwyDis != null && hwyDis.equals("0.0") && "0.0".equals(gwyDis) ){
			highwayMileageText.setVisibility(View.GONE);
		}

		loginButton.setOnClickListener(new LoginRedirectClickListener(this));
		String name = AppPreferences.getString2("platform_name", "");
		// The alias row and divider appear only when the stored platform name equals the name_db
		// string and the intent carries an "alias" extra.
		if (name.equals(getString(R.string.name_db)) && getIntent().hasExtra("alias")) {
			findViewById(R.id.alias_number_contactor).setVisibility(View.VISIBLE);
			findViewById(R.id.alias_number_divider).setVisibility(View.VISIBLE);
			TextView aliasNumberTV = (TextView) findViewById(R.id.alias_number_tv);
			aliasNumberTV.setText(getIntent().getStringExtra("alias"));
		}
	}
	
	 /**
	  * Looks up this platform's domain id in the platform_domain_ids array by splitting each entry
	  * on "_" and skipping entries without exactly two parts. The first entry whose first part
	  * equals the stored "platform_name" supplies its second part. E.g. with name "north", the
	  * entry "north_7" yields "7", while "north_x_7" never matches. Returns "" when nothing
	  * matches.
	  */
	 private String getPlatformDomainId(){

	    	String name = AppPreferences.getString2("platform_name", "");
	    	String [] mapping = getResources().getStringArray(R.array.platform_domain_ids);
	    	String domain = "";
	    	if(mapping != null && mapping.length >0){
	    		for(String item:mapping){
	    			String [] dm = item.split("_");
	    			if(dm!= null && dm.length ==2){
	    				if(dm[0].equals(name)){
	    					domain = dm[1];
	    					break;
	    				}
	    			}
	    		}
	    		
	    	}
			return domain;
	}

	@Override
	protected final void initListeners() {
		backButton.setOnClickListener(new FreightDetailsFinishClickListener(this));
	}

	@Override
	protected final int getTitleResId() {
		int titleId;

		if(("V").equals(FilterStore.getTitle()))
    	{
			titleId = R.string.title_msg_details_v;
    	} else {
			titleId = R.string.title_msg_details_c;
		}
		return titleId;
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.freight_details;
	}

	@Override
	protected final int[] getTitleBarButtons() {
		return new int[]{1, 6};
	}

	/**
	 * The request below carries messageId, which stays 0 unless initViews has already parsed the
	 * "msgId" extra.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (!loaded) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("msgId", messageId);
			RequestParams qParams = new RequestParams(params);
			new FreightDetailsTask(this, this).execute(qParams);
		}
		
		//统计
		if(("V").equals(FilterStore.getTitle()))
    	  {
    	  	// The tracked event follows the same "V" title check used for the screen title and the
    	  	// SMS button.
    	  	Analytics.getInstance().trackEvent("view_message", "view_vehicle_detail", null);	
    	    	
    	  }else{
    	
    		  Analytics.getInstance().trackEvent("view_message", "view_freight_detail", null);	
    	    	
    	  }
       
          
	}		@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// Adds entries with item ids 2, 3, 8 and 4, which a selection handler receives to tell
		// them apart.
		menu.add(0, 2, 0, getString(R.string.context_menu_route));
		menu.add(0, 3, 0, getString(R.string.context_menu_cost_calc));
		menu.add(0, 8, 0, getString(R.string.context_menu_view_profile));
		menu.add(0, 4, 0, getString(R.string.context_menu_route));
	}
	
	

}
