/*
 * Base profile-editing screen that fills a form from the current user info in CallerContext and
 * collects edits for saving. For drivers, initViews inflates an extra vehicle form into baseForm
 * and presets its spinners and fields from stored values; other users get the subclass's
 * initEmptyForm. The chosen region lives in selectedCategoryId, seeded from the user's county or
 * city and replaced by picker results in onActivityResult. initListeners depends on views found in
 * initViews, and validateInput checks company name, contact and mobile before a save.
 */
package com.solnorix.commons.activity;

import java.util.Calendar;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solnorix.commons.R;
import com.solnorix.commons.bean.Brand;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.region.ProfileOptions;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.util.Validator;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class EditProfileActivity extends BaseActivity  {
	/**
	 * Shows the path of the selected region; it is found in initViews and its text is refreshed
	 * when the region picker returns with request code 0.
	 */
	private Button categoryButton;

	protected EditText companyEdit;
	protected EditText addressEdit;
	protected EditText contactEdit;
	
	EditText nameEdit;	
	EditText mobileEdit, phoneEdit;
	EditText emailEdit;

	private Button submitButton;

	@Override
	protected void initListeners() {
		super.initListeners();
		
		UserInfo2 ui = CallerContext.getServiceInfo();
		// The date field exists only once the driver's vehicle form has been inflated, and
		// foundedDateEdit is assigned in initViews, so initViews must already have run.
		if (ui != null && ui.isDriver()) {
			// 设置日期输入框
			foundedDateEdit.setOnClickListener(new BirthdayPickerClickListener(this));
		}
		
		// 设置提交事件
		if (submitButton != null && categoryButton != null) {
			// Both buttons are wired together or not at all; they are assigned near the end of
			// initViews, so a null here means that method has not run.
			submitButton.setOnClickListener(new SaveProfileClickListener(this));
			categoryButton.setOnClickListener(new OpenProvinceSelectorListener(this));
		}
	}

	@Override
	protected final int getTitleResId() {
		return R.string.edit_profile_title;
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.activity_edit_profile;
	}

	@Override
	protected final void initViews() {
		super.initViews();
		// The title bar's right button has no use on this screen.
		rightButton.setVisibility(View.INVISIBLE);
		
		UserInfo2 ui = CallerContext.getServiceInfo();
		// Without user info nothing is filled, and returning here also keeps the later ui calls
		// from running on null.
		if (ui == null) {
			return;
		} else {
			if (ui.isDriver()) {
				LinearLayout baseForm = (LinearLayout) this.findViewById(R.id.baseForm);
				UserInfo2 vehicleInfo = CallerContext.getServiceInfo();
				if (vehicleInfo != null) {
					// Inflating with no parent drops the root's layout attributes; addView then
					// applies baseForm's defaults.
					baseForm.addView(LayoutInflater.from(this).inflate(R.layout.vehicle_form, null));
					
					String plateNumber = vehicleInfo.getPlateNumber();
					// A driver without a stored plate gets the editable province, letter and digit
					// inputs; a driver with a plate sees it read-only.
					if (StringUtils.isBlank(plateNumber)) {
						findViewById(R.id.plateEditLayout).setVisibility(View.VISIBLE);
						findViewById(R.id.plateTextLayout).setVisibility(View.GONE);
						plateDigitsEdit = (EditText) findViewById(R.id.plateDigitsEdit);
						provinceSpinner = (Spinner) findViewById(R.id.provinceSpinner);
						plateLetterSpinner = (Spinner) findViewById(R.id.plateLetterSpinner);
						
						// Spinner positions equal indexes in provinceNames and plateLetters.
						ArrayAdapter<String> provinceAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, provinceNames);
						provinceAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
						provinceSpinner.setAdapter(provinceAdapter);
						ArrayAdapter<String> letterAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, plateLetters);
						letterAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
						plateLetterSpinner.setAdapter(letterAdapter);
						
						// 车牌号：省份简称 + 字母 + 五位号码
						if (StringUtils.isNotBlank(plateNumber) && StringUtils.length(plateNumber) == 7) {
							String province = plateNumber.substring(0, 1);
							String letter = plateNumber.substring(1, 2);
							for (int index = 0; index < provinceNames.length; index++) {
								if (province.equals(provinceNames[index])) {
									provinceSpinner.setSelection(index);
									break;
								}
							}
							for (int index = 0; index < plateLetters.length; index++) {
								if (letter.equalsIgnoreCase(plateLetters[index])) {
									plateLetterSpinner.setSelection(index);
									break;
								}
							}
							plateDigitsEdit.setText(plateNumber.substring(2));
						}
					} else {
						findViewById(R.id.plateEditLayout).setVisibility(View.GONE);
						findViewById(R.id.plateTextLayout).setVisibility(View.VISIBLE);
					}
					((TextView) findViewById(R.id.plateText)).setText(vehicleInfo.getPlateNumber());
					
					// These lookups only succeed because the vehicle form was just inflated; for
					// non-drivers all these fields stay null.
					industrySpinner = (Spinner) findViewById(R.id.industrySpinner);
					licenseNumberEdit = (EditText) findViewById(R.id.licenseNumberEdit);
					typeSpinner = (Spinner) findViewById(R.id.typeSpinner);
					taxNumberEdit = (EditText) findViewById(R.id.taxNumberEdit);
					cityEdit = (EditText) findViewById(R.id.cityEdit);
					sizeSpinner = (Spinner) findViewById(R.id.sizeSpinner);
					scopeSpinner = (Spinner) findViewById(R.id.scopeSpinner);
					axleSpinner = (Spinner) findViewById(R.id.axleSpinner);
					foundedDateEdit = (EditText) findViewById(R.id.foundedDateEdit);
					bankEdit = (EditText) findViewById(R.id.bankEdit);
					accountEdit = (EditText) findViewById(R.id.accountEdit);
					
					ArrayAdapter<String> industryAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item,
							ProfileOptions.industryNames);
					industryAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
					industrySpinner.setAdapter(industryAdapter);
					// The industry at list position i is selected as spinner item i+1; with no
					// matching id the spinner keeps its default first item.
					long industryId = vehicleInfo.getIndustryId();
					for (int index = 0; index < industries.size(); index++) {
						if (industries.get(index).getId() == industryId) {
							industrySpinner.setSelection(index + 1);
						}
					}
					
					ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item,
							ProfileOptions.typeNames);
					typeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
					typeSpinner.setAdapter(typeAdapter);
					// An out-of-range stored index, such as -1 or one past the end of typeNames,
					// falls back to item 0.
					int typeIndex = vehicleInfo.getTypeIndex();
					if (typeIndex >= 0 && typeIndex < ProfileOptions.typeNames.length) {
						typeSpinner.setSelection(typeIndex);
					} else {
						typeSpinner.setSelection(0);
					}
					cityEdit.setText(vehicleInfo.getCity());
					
					ArrayAdapter<String> scopeAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item,
							ProfileOptions.scopeNames);
					scopeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
					scopeSpinner.setAdapter(scopeAdapter);
					// Unlike type, scope and size fall back to item 1 when the stored index is out
					// of range.
					int scopeIndex = vehicleInfo.getScopeIndex();
					if (scopeIndex >= 0 && scopeIndex < ProfileOptions.scopeNames.length) {
						scopeSpinner.setSelection(scopeIndex);
					} else {
						scopeSpinner.setSelection(1);
					}
					
					ArrayAdapter<String> sizeAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item,
							ProfileOptions.sizeNames);
					sizeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
					sizeSpinner.setAdapter(sizeAdapter);
					int sizeIndex = vehicleInfo.getSizeIndex();
					if (sizeIndex >= 0 && sizeIndex < ProfileOptions.sizeNames.length) {
						sizeSpinner.setSelection(sizeIndex);
					} else {
						sizeSpinner.setSelection(1);
					}
					
					ArrayAdapter<String> axleAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item,
							ProfileOptions.axleNames);
					axleAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
					axleSpinner.setAdapter(axleAdapter);
					// 未设置轴数时默认选中 3 轴
					String axleText = vehicleInfo.getAxleCount() > 0 ? vehicleInfo.getAxleCount() + "轴" : "3轴";
					// An axle count of 6 gives the text 6轴 to match; if no entry equals the text,
					// no selection is made and the spinner stays on item 0.
					String[] axleNames = ProfileOptions.axleNames;
					for (int index = 0; index < axleNames.length; index++) {
						if (axleNames[index].equals(axleText)) {
							axleSpinner.setSelection(index);
							break;
						}
					}
					
					Date foundedDate;
					// A missing or unparsable founding date falls back to today truncated to
					// midnight, so every path leaves a well-formed DATE_YMD value in the field.
					if (StringUtils.isNotBlank(vehicleInfo.getFoundedDate())) {
						try {
							foundedDate = DateFormats.DATE_YMD.parse(vehicleInfo.getFoundedDate());
						} catch (ParseException e) {
							foundedDate = DateUtils.truncate(new Date(), Calendar.DATE);
						}
					} else {
						foundedDate = DateUtils.truncate(new Date(), Calendar.DATE);
					}
					foundedDateEdit.setText(DateFormats.DATE_YMD.format(foundedDate));
					bankEdit.setText(vehicleInfo.getBank());
					accountEdit.setText(vehicleInfo.getAccount());
				}
			} else {
				initEmptyForm();
			}
			
		}
		
		// Runs for drivers and non-drivers alike. The region choice goes by the county id's digit
		// count: 123456 has six digits and is used, while 0 has one, so the city id is used
		// instead.
		categoryButton = (Button) findViewById(R.id.categoryButton);
		// 优先使用六位的地区编码
		if(String.valueOf(ui.getCountyId()).length()==6){
			selectedCategoryId = ui.getCountyId();
			categoryButton.setText(RegionCache.getRegionPath(selectedCategoryId));
		} else{
			selectedCategoryId = ui.getCityId();
			categoryButton.setText(RegionCache.getRegionPath(selectedCategoryId));
		}
		
		nameEdit = (EditText) findViewById(R.id.realNameEdit);
		mobileEdit = (EditText) findViewById(R.id.phoneEdit);
		phoneEdit = (EditText) findViewById(R.id.phoneEdit2);
		emailEdit = (EditText) findViewById(R.id.emailEdit);
		
		nameEdit.setText(ui.getTel());
		mobileEdit.setText(ui.getMobile());
		phoneEdit.setText(ui.getMobile1());
		emailEdit.setText(ui.getQq());
		
		submitButton = (Button) findViewById(R.id.saveButton);
	}
	
	protected abstract void initEmptyForm();

	
	/**
	 * Vehicle-form fields; null unless initViews inflated the driver form.
	 */
	EditText cityEdit, bankEdit, accountEdit;
	EditText licenseNumberEdit, plateDigitsEdit, taxNumberEdit, foundedDateEdit;
	Spinner industrySpinner, sizeSpinner, scopeSpinner, typeSpinner, axleSpinner, provinceSpinner, plateLetterSpinner;

	String companyName;
	public List<Long> selectedCategoryIds = new ArrayList<Long>();
	/**
	 * Region id for the profile; becomes -1 after a picker result that carries neither id extra.
	 */
	long selectedCategoryId;

	/**
	 * Loaded when the instance is built; its positions are matched to industryNames with a
	 * one-item offset in initViews.
	 */
	final List<Brand> industries = ProfileOptions.getIndustries(); 
	
	public static final String[] plateLetters = new String[] { "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L",
			"M", "N", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
	public static final String[] provinceNames = new String[] { "京", "津", "沪", "渝", "冀", "豫", "鲁", "晋", "陕", "皖", "苏",
			"浙", "鄂", "湘", "赣", "闽", "粤", "桂", "琼", "川", "贵", "云", "辽", "吉", "黑", "蒙", "甘", "宁", "青", "新", "藏"
	};
		
	
	/**
	 * Checks run in order and stop at the first failure, which shows a toast and returns false;
	 * companyName is read from the field, not from an EditText, so it must be set before the call.
	 */
	protected final boolean validateInput() {
		if (!Validator.isChineseCompanyName(companyName)) {
			Toast.makeText(EditProfileActivity.this, "请填写正确的中文公司名称", 1000).show();
			return false;
		}

		String contactName = contactEdit.getText().toString();
		if (StringUtils.isEmpty(contactName)) {
			Toast.makeText(EditProfileActivity.this, "请填写联系人", 1000).show();
			return false;
		}

		// A one-character contact name is rejected even if Validator accepts it, with the same
		// message as an empty one.
		if (contactName.length() == 1 || !Validator.isValidName(contactName)) {
			Toast.makeText(EditProfileActivity.this, "请填写联系人", 1000).show();
			return false;
		}
		
		// An empty mobile gets its own message before the format check.
		if (StringUtils.isEmpty(mobileEdit.getText().toString())) {
			Toast.makeText(EditProfileActivity.this, "请正确填写手机号码", 1000).show();
			return false;
		}
		
		if (!Validator.isMobile(mobileEdit.getText().toString())) {
			Toast.makeText(EditProfileActivity.this, "请填写正确的手机号码", 1000).show();
			return false;
		}
	
		return true;
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {		
        // Cancelled results leave the selection unchanged.
        if (RESULT_OK == resultCode) {
        	// Both request codes read the region id the same way, the tcntid extra first, then
        	// cid, else -1; only code 0 also refreshes the button text.
        	switch(requestCode){
        	case 0:
        		selectedCategoryId = data.getLongExtra("tcntid", -1);
                if(selectedCategoryId == -1){
                	selectedCategoryId = data.getLongExtra("cid", -1);
                }
            	categoryButton.setText(RegionCache.getRegionPath(selectedCategoryId));
        		break;
        	case 1:
        		selectedCategoryId = data.getLongExtra("tcntid", -1);
                if(selectedCategoryId == -1){
                	selectedCategoryId = data.getLongExtra("cid", -1);
                }
        		break;        		
        	}
        }
    }
	
}
