/*
 * Runs the screen for composing and posting a freight message. initViews checks login and
 * membership, fills the form, seeds regions from a saved area id or the user profile, and builds
 * the spinner options. initListeners attaches a handler object to each widget and then applies
 * default spinner positions. checkInput reads the region selectors into fields that buildParams
 * packs into a map with short keys. buildContent writes a generated summary into the remarks box.
 * The submitted flag set by markSubmitted decides whether leaving asks for confirmation first.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;
import a.a.a.b.c.DateUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solnorix.android.utils.DialogHelper;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.region.FreightOptions;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.util.Logger;
import com.solnorix.commons.util.Prefs;
import com.solnorix.commons.widget.RegionSelector;
import com.evlatia.common.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PostFreightMessageActivity extends BaseActivity
{

	/**
	 * Package-private like most fields here, so code in the same package can read or set the form
	 * state directly.
	 */
	RegionSelector startRegionSelector;
	
	RegionSelector destinationRegionSelector;
	
	RegionSelector sendToCitySelector;
	
	EditText expireTimeEdit;
	
	EditText remarksEdit;

	private RadioGroup radioGroup;

	RadioButton radioButtonFirst;

	RadioButton radioButtonSecond;

	EditText weightEdit;

	EditText priceEdit;
	
	private Spinner goodsTypeSpinner;

	private Spinner weightUnitSpinner;

	private Spinner carTypeSpinner;

	private Spinner carLengthSpinner;

	private Spinner priceUnitSpinner;

	Spinner repeatIntervalSpinner;

	Spinner repeatTimesSpinner;

	private Button submitButton ;
	
	private String[] noRepeatTimes = new String[]{"不重发"};
	
	String[] noRepeatInterval = new String[]{"不重发"};
	
	/**
	 * Set only by markSubmitted; once true, handleExit shows the exit dialog instead of finishing
	 * straight away.
	 */
	boolean submitted = false;
	
	/**
	 * Sent as the "hd" parameter; it stays false unless set from outside these methods.
	 */
	boolean urgent = false;
	
	/**
	 * Sent unchanged as the "t" parameter.
	 */
	String publishType = "C";
	
	/**
	 * -1 marks "not chosen"; checkInput overwrites it only when the send-to selector has a
	 * positive city or province code.
	 */
	long areaId = -1;
	
	/**
	 * Region ids start at -1, which checkInput treats as missing, and are refreshed from the
	 * selectors on every checkInput call.
	 */
	long startProvinceId = -1;	
	
	long startCityId = -1;
	
	long destProvinceId = -1;
	
	long destCityId = -1;
	
	long destCountyId = -1;
	
	long startCountyId = -1;
	
	/**
	 * Kept as strings and sent as "rc" and "ri" only when service info exists; they stay "0"
	 * unless changed from outside.
	 */
	String repeatCount ="0";
	
	String repeatInterval = "0";
		
	/**
	 * Display labels built in initViews; index 0 is always the no-repeat entry.
	 */
	private String[] intervalOptions;
	
	private String[] repeatCountOptions;
	
	/**
	 * Defaults to 0 (no repeat) when no entry in repeatCountOptions matches "5".
	 */
	private int repeatCountIndex;
	
	int repeatIntervalIndex;
	
    /**
     * These indexes select entries in the FreightOptions arrays, so buildContent needs each one to
     * stay within its array's bounds.
     */
    int goodsTypeIndex;

	int weightUnitIndex;

	int priceUnitIndex;

	int carLengthIndex;

	int carTypeIndex;

	String weight;

	float price;
	
	String remarks;

	@Override
	protected final void initViews()
	{
		rightButton = (TextView) findViewById(R.id.switch_city_button);
		rightButton.setText(R.string.history);
		rightButton.setBackgroundResource(R.drawable.wb_btn);
		rightButton.setPadding(15, 0, 15, 2);
		
		// The dialogs below only inform the user; setup of the form carries on in every branch.
		if (!WuliuQQApplication.isLoggedOn())
		{
			DialogHelper.showUnloginDialog(PostFreightMessageActivity.this);
		} else
		{
			UserInfo2 userInfo = CallerContext.getServiceInfo();
			if (userInfo != null)
			{
				if (userInfo.getMembership() != null)
				{
					Date serviceOutTime = userInfo.getServiceEndTime();
					Date now = CallerContext.getDefaultCaller().getCurrentDate();
					// The service end date is compared against the date from DateUtils.a, not
					// against now; a null membership counts as non-member.
					Date tomrrow = DateUtils.a(now, -1);
					if (serviceOutTime.before(tomrrow))
					{
						DialogHelper
								.showServerTimeoutDialog(PostFreightMessageActivity.this);
					}
				}else{
					//非会员
					DialogHelper
							.showNotMemberDialog(PostFreightMessageActivity.this);
				}
			}
		}

		findViewById(R.id.backButton).setOnClickListener(
				new SubmitClickListener(this));
		expireTimeEdit = (EditText) findViewById(R.id.expire_time_edittext);
		// The default expiry date is formatted with DATE_YMD, so the field holds text rather than
		// a Date.
		expireTimeEdit.setText(DateFormats.DATE_YMD.format(DateUtils.a(new Date(),2)));
		remarksEdit=(EditText) this.findViewById(R.id.remarks_edittext);
		radioGroup = (RadioGroup) this.findViewById(R.id.radiogroup1);
		radioButtonFirst = (RadioButton) this.findViewById(R.id.radiobutton1);
		radioButtonSecond = (RadioButton) this.findViewById(R.id.radiobutton2);
		weightEdit = (EditText) findViewById(R.id.freight_weight);
		priceEdit = (EditText) findViewById(R.id.price);
		submitButton = (Button) this.findViewById(R.id.submit_button);
		destinationRegionSelector =(RegionSelector) this.findViewById(R.id.destinationRegionSelector);
		startRegionSelector =(RegionSelector) this.findViewById(R.id.startRegionSelector);
		sendToCitySelector =(RegionSelector) this.findViewById(R.id.sendToCitySelector);
				
		
		UserInfo2 userInfo = CallerContext.getServiceInfo();
		// A saved area id above 1000 takes priority over the profile's region.
		int defaultAreaId = Prefs.getDaid();
		
		if(defaultAreaId > 1000)
		{
			// Integer division drops the last two digits, so 3201 gives 32, which is passed as the
			// province of the saved city.
			int zd = defaultAreaId / 100;
			
			sendToCitySelector.setProvince(zd);
			sendToCitySelector.setCity(defaultAreaId);
		}else if (userInfo != null)
		{
			long cid = userInfo.getCityId();
			// Despite its name, pid holds the county id and is used as the district.
			long pid = userInfo.getCountyId();
			// The profile region is applied only when the city id is positive; otherwise the
			// selectors keep their own defaults.
			if (cid > 0)
			{
				startCityId = cid;
				startCountyId = pid;
				startProvinceId = userInfo.getProvinceId();
				
				if (startCountyId > 0)
				{
					startRegionSelector.setDistrict(startCountyId);
					sendToCitySelector.setDistrict(startCountyId);
				}
				
				startRegionSelector.setCity(startCityId);
				startRegionSelector.setProvince(startProvinceId);
				

				sendToCitySelector.setCity(startCityId);
				sendToCitySelector.setProvince(startProvinceId);

			}
		}
		
		// 重发间隔
		this.repeatIntervalSpinner = (Spinner) findViewById(R.id.repeat_interval);
		// 重发次数
		this.repeatTimesSpinner = (Spinner) findViewById(R.id.repeat_times);
		this.goodsTypeSpinner = (Spinner) findViewById(R.id.gootype);
		this.weightUnitSpinner = (Spinner) findViewById(R.id.weight_unit);
		this.carLengthSpinner = (Spinner) findViewById(R.id.need_car_length);
		this.carTypeSpinner = (Spinner) findViewById(R.id.need_car_type);
		this.priceUnitSpinner = (Spinner) findViewById(R.id.price_unit);
		
		String[] options = FreightOptions.goodsTypes;
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.spinner_style,options);
		adapter.setDropDownViewResource(R.layout.simple_spinner_text);
		goodsTypeSpinner.setAdapter(adapter);
		options = FreightOptions.weightUnits;
		// Kept in its own variable because the price-unit spinner reuses it at the end of this
		// method.
		ArrayAdapter<String> weightUnitAdapter = new ArrayAdapter<String>(this,R.layout.spinner_style,options);
		weightUnitAdapter.setDropDownViewResource(R.layout.simple_spinner_text);
		weightUnitSpinner.setAdapter(weightUnitAdapter);		
		options = FreightOptions.carLengths;
		adapter = new ArrayAdapter<String>(this,R.layout.spinner_style,options);
		adapter.setDropDownViewResource(R.layout.simple_spinner_text);
		carLengthSpinner.setAdapter(adapter);
		options = FreightOptions.carTypes;
		adapter = new ArrayAdapter<String>(this,R.layout.spinner_style,options);
		adapter.setDropDownViewResource(R.layout.simple_spinner_text);
		carTypeSpinner.setAdapter(adapter);
		String repeatIntervals = userInfo != null ? userInfo.getRepeatIntervals() : null;

		//重发间隔信息		
		if (StringUtils.isNotBlank(repeatIntervals))
		{
			// The pipe is escaped because split takes a regex; "3|5|10" becomes
			// ["不重发","3","5","10"], the "3" entry makes the default index 1, and the later labels
			// read "3分钟". Trailing empty pieces are dropped by split.
			intervalOptions = "不重发|".concat(repeatIntervals).split("\\|");
			if (intervalOptions.length > 1)
			{
				for (int i = 1; i < intervalOptions.length; i++)
				{
					if (intervalOptions[i].equals("3"))
					{
						// If "3" appears more than once, the last match wins; with no match the
						// index stays 0.
						repeatIntervalIndex = i;
					}
					intervalOptions[i] = intervalOptions[i] + "分钟";
				}
			}
			adapter = new ArrayAdapter<String>(PostFreightMessageActivity.this,R.layout.spinner_style,intervalOptions);
			adapter.setDropDownViewResource(R.layout.simple_spinner_text);
			repeatIntervalSpinner.setAdapter(adapter);
						
		} else
		{
			adapter = new ArrayAdapter<String>(this,R.layout.spinner_style,noRepeatInterval);
			adapter.setDropDownViewResource(R.layout.simple_spinner_text);
			repeatIntervalSpinner.setAdapter(adapter);
		}

		//重发次数信息
		String repeatTimes = userInfo != null ? userInfo.getRepeatTimes() : null;
		if (StringUtils.isNotBlank(repeatTimes))
		{
			// Same scheme as the intervals: "2|5" gives labels "重发2次" and "重发5次", and "5" at
			// position 2 becomes the default.
			repeatCountOptions = "不重发|".concat(repeatTimes).split("\\|");
			if (repeatCountOptions.length > 1)
			{
				for (int i = 1; i < repeatCountOptions.length; i++)
				{
					if (repeatCountOptions[i].equals("5"))
					{
						repeatCountIndex = i;
					}
					repeatCountOptions[i] = "重发" + repeatCountOptions[i] + "次";
				}
			}
			adapter = new ArrayAdapter<String>(PostFreightMessageActivity.this,R.layout.spinner_style,repeatCountOptions);
			adapter.setDropDownViewResource(R.layout.simple_spinner_text);
			repeatTimesSpinner.setAdapter(adapter);
						
		} else
		{
			adapter = new ArrayAdapter<String>(this,R.layout.spinner_style,noRepeatTimes);
			adapter.setDropDownViewResource(R.layout.simple_spinner_text);
			repeatTimesSpinner.setAdapter(adapter);
		}
		this.priceUnitSpinner.setAdapter(weightUnitAdapter);
	}

	@Override
	protected final void initListeners()
	{
		this.submitButton.setOnClickListener(new PostFreightPublishListener(this));
		this.rightButton.setOnClickListener(new PostFreightHistoryClickListener(this));
		this.expireTimeEdit.setOnClickListener(new FreightDateClickListener(this));
		this.goodsTypeSpinner.setOnItemSelectedListener(new FreightIndexSelectListener(this));
		this.weightUnitSpinner.setOnItemSelectedListener(new FreightCountSelectListener(this));
		this.carLengthSpinner.setOnItemSelectedListener(new FreightOrderSelectListener(this));
		this.carTypeSpinner.setOnItemSelectedListener(new FreightPaySelectListener(this));
		this.priceUnitSpinner.setOnItemSelectedListener(new FreightModeSelectListener(this));
		this.radioGroup.setOnCheckedChangeListener(new FreightTypeCheckedListener(this));
		this.weightEdit.addTextChangedListener(new FreightTextWatcher(this));
		this.priceEdit.addTextChangedListener(new FreightInputWatcher(this));
		this.repeatTimesSpinner.setOnItemSelectedListener(new RegionItemSelectedListener(this));
		this.startRegionSelector.setListener(new RegionChangeListener(this));
		this.destinationRegionSelector.setListener(new RegionSelectListener(this));
		this.repeatIntervalSpinner.setOnItemSelectedListener(new FreightTypeSelectedListener(this));
		this.backButton.setOnClickListener(new PostFreightSubmitListener(this));
	
		// The options arrays are null when the profile gave no values, so the selection is skipped
		// and the spinner shows its single no-repeat entry.
		if (repeatCountOptions != null && repeatCountIndex < repeatCountOptions.length)
		{			
			this.repeatTimesSpinner.setSelection(repeatCountIndex);
		}
		
		if (intervalOptions != null && repeatIntervalIndex < intervalOptions.length)
		{
			this.repeatIntervalSpinner.setSelection(repeatIntervalIndex);
		}
	}

	@Override
	protected final int getTitleResId()
	{
		return R.string.publish_freight_msg;
	}

	@Override
	protected final int getLayoutResId()
	{
		return R.layout.publish_freight_c;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCoder, KeyEvent event)
	{
		boolean flag = false;
		// Only the first press is handled; auto-repeat events from a held key are ignored. Every
		// other key returns false without calling super.
		if (keyCoder == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			handleExit();
			flag = true;
		}
		return flag;
	}
	
	@Override
	protected final void handleExit()
	{
		if (submitted)
		{
			// The activity window's params are sized to the full display, applied to the activity,
			// and then reused as the dialog's layout params.
			Display display = getWindowManager().getDefaultDisplay();
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.height = display.getHeight();
			lp.width = display.getWidth();
			lp.alpha = 1.0f;
			lp.dimAmount = 0.0f;
			getWindow().setAttributes(lp);
			Dialog dialog = new Dialog(PostFreightMessageActivity.this,R.style.dialog);
			
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			LayoutInflater inflater = this.getLayoutInflater();
			View view = inflater.inflate(R.layout.exit_dialog, null);
			view.findViewById(R.id.okButton).setOnClickListener(new PostFreightCloseListener(this));
			view.findViewById(R.id.cancelButton).setOnClickListener(new DialogDismissListener(this, dialog));

	        dialog.setContentView(view, lp);
	        // A failure to show the dialog is logged and the activity stays open.
	        try
	        {
	        	dialog.show();
	        }catch(Exception e)
	        {
	        	Logger.error(
	        			PostFreightMessageActivity.class.getSimpleName(),
	        			e.toString());
	        }
	        
		} else
		{
			finish();
		}
	}

	// 校验输入并读取所选地区
	boolean checkInput()
	{
		boolean valid = false;
		// These fields are what buildParams sends, so they reflect the selectors only after
		// checkInput has run.
		startProvinceId = startRegionSelector.getProvinceCode();
		startCityId = startRegionSelector.getCityCode();
		startCountyId = startRegionSelector.getDistrictCode();
		destProvinceId = destinationRegionSelector.getProvinceCode();
		destCityId = destinationRegionSelector.getCityCode();
		destCountyId = destinationRegionSelector.getDistrictCode();
		// The area prefers the send-to city and falls back to its province; if both are not
		// positive, the earlier areaId is kept.
		long sendToCityId = sendToCitySelector.getCityCode();
		if (sendToCityId > 0)
		{
			areaId = sendToCityId;
		} else
		{
			long sendToProvinceId = sendToCitySelector.getProvinceCode();
			if (sendToProvinceId > 0)
			{
				areaId = sendToProvinceId;
			}
		}
		String priceText = priceEdit.getText().toString();
		// Checks run in order, and only the first failure is toasted. An empty price passes, but
		// isNumeric accepts digits only, so "12.5" or "-3" is rejected.
		if (StringUtils.isNotBlank(priceText) && !StringUtils.isNumeric(priceText))
		{
			Toast.makeText(this, R.string.err_price_should_be_numeric, Toast.LENGTH_LONG).show();
		} else if (startCountyId == -1 && startCityId == -1)
		{
			Toast.makeText(this, R.string.err_dep_required, Toast.LENGTH_LONG).show();
		} else if (destCountyId == -1 && destCityId == -1)
		{
			Toast.makeText(this, R.string.err_dest_required, Toast.LENGTH_LONG).show();
		} else if (!TextUtils.isEmpty(remarksEdit.getText())
				&& !TextUtils.isEmpty(remarksEdit.getText().toString().trim()))
		{
			valid = true;
		} else
		{
			Toast.makeText(this, R.string.err_info_content_required, Toast.LENGTH_LONG).show();
		}
		return valid;
	}

	// 组装发布参数
	Map<String, Object> buildParams()
	{
		Map<String, Object> params = new HashMap<String, Object>();
		String priceText = priceEdit.getText().toString();
		if (StringUtils.isNotBlank(priceText))
		{
			// Float.valueOf would throw on non-numeric text; checkInput's digit check keeps it
			// from seeing such text.
			price = Float.valueOf(priceText);
		}
		weight = weightEdit.getText().toString();
		remarks = remarksEdit.getText().toString();
		params.put("t", publishType);
		params.put("fpid", startProvinceId);
		params.put("fcid", startCityId);
		params.put("cnt", remarks);
		params.put("tpid", destProvinceId);
		params.put("tcid", destCityId);
		params.put("areaId", areaId);
		params.put("tcntid", destCountyId);
		params.put("fcntid", startCountyId);
		params.put("hd", urgent);
		// The goods type is sent one-based, while "tt" and "tl" send the raw zero-based indexes.
		params.put("ct", goodsTypeIndex + 1);
		params.put("tt", carLengthIndex);
		params.put("tl", carTypeIndex);
		UserInfo2 userInfo = CallerContext.getServiceInfo();
		// Contact fields and both repeat settings are added only when service info is present.
		if (userInfo != null)
		{
			params.put("mobile", userInfo.getMobile());
			params.put("mobile1", userInfo.getMobile1());
			params.put("tel", userInfo.getTel());
			params.put("qq", userInfo.getQq());
			params.put("rc", repeatCount);
			params.put("ri", repeatInterval);
		}
		return params;
	}

	// 生成信息内容并填入备注框
	String buildContent()
	{
		String priceText = priceEdit.getText().toString();
		if (StringUtils.isNotBlank(priceText))
		{
			price = Float.valueOf(priceText);
		} else
		{
			// Unlike buildParams, an empty price resets the field to 0 so no price text is added.
			price = 0.0f;
		}
		weight = weightEdit.getText().toString();
		StringBuilder builder = new StringBuilder();
		long startCounty = startRegionSelector.getDistrictCode();
		long startCity = startRegionSelector.getCityCode();
		long startProvince = startRegionSelector.getProvinceCode();
		// Each end uses its most specific positive code. A county is written as city name plus
		// county name, and an end with no positive code adds nothing.
		if (startCounty > 0)
		{
			builder.append(RegionCache.getRegionName(startCity)).append(RegionCache.getRegionName(startCounty));
		} else if (startCity > 0)
		{
			builder.append(RegionCache.getRegionName(startCity));
		} else if (startProvince > 0)
		{
			builder.append(RegionCache.getRegionName(startProvince));
		}
		long destCounty = destinationRegionSelector.getDistrictCode();
		long destCity = destinationRegionSelector.getCityCode();
		long destProvince = destinationRegionSelector.getProvinceCode();
		if (destCounty > 0)
		{
			// Only the destination part carries the "->" prefix and the full-width comma that
			// follows.
			builder.append("->").append(RegionCache.getRegionName(destCity)).append(RegionCache.getRegionName(destCounty)).append("，");
		} else if (destCity > 0)
		{
			builder.append("->").append(RegionCache.getRegionName(destCity)).append("，");
		} else if (destProvince > 0)
		{
			builder.append("->").append(RegionCache.getRegionName(destProvince)).append("，");
		}
		builder.append("有").append(FreightOptions.goodsTypes[goodsTypeIndex]);
		if (StringUtils.isNotBlank(weight))
		{
			builder.append(weight);
			builder.append(FreightOptions.weightUnits[weightUnitIndex]);
		}
		// Index 0 of the car length and car type lists is treated as "not specified", so the
		// "，求…车" phrase appears only when either one is non-zero.
		if (carLengthIndex != 0 || carTypeIndex != 0)
		{
			builder.append("，求");
			if (carLengthIndex != 0)
			{
				builder.append(FreightOptions.carLengths[carLengthIndex]);
			}
			if (carTypeIndex != 0)
			{
				builder.append(FreightOptions.carTypes[carTypeIndex]);
			}
			builder.append("车");
		}
		if (price > 0.0f)
		{
			builder.append("，");
			// The float is appended in Java's float form, so a price of 120 appears as "120.0元/"
			// followed by the unit.
			builder.append(price);
			builder.append("元/");
			// The price unit is looked up in weightUnits, matching the adapter the price-unit
			// spinner was given.
			builder.append(FreightOptions.weightUnits[priceUnitIndex]);
		}
		// Overwrites anything the user typed in the remarks box.
		remarksEdit.setText(builder.toString());
		return builder.toString();
	}

	/**
	 * Always returns true.
	 */
	boolean markSubmitted()
	{
		submitted = true;
		return true;
	}
}
