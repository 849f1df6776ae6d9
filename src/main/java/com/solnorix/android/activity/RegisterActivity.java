/*
 * Registration screen for a consignor account: a single profile form inside a ViewSwitcher
 * collects the city, company name, contact name and mobile number. onCreate builds the form and
 * wires up the city picker and the next button. validateForm checks the fields in order and stops
 * at the first failure, and submitRegistration sends device, version and form data through
 * RegisterTask. A chosen city comes back through onActivityResult, and Back returns to the
 * application's start activity.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.umeng.analytics.MobclickAgent;
import com.solnorix.commons.activity.manager.BaseManagerActivity;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.bean.CountedView;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.control.error.ActivationHandler;
import com.solnorix.commons.control.error.DialogNoticeHandler;
import com.solnorix.commons.control.error.ToastFocusHandler;
import com.solnorix.commons.control.task.RegisterTask;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.exception.ErrorCode;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.util.AreaPickerListener;
import com.solnorix.commons.util.VersionUtils;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.util.DeviceId;
import com.solnorix.commons.util.Validator;
import com.evlatia.common.R;

import java.util.HashMap;

/**
 * <p>用来注册货主信息</p>
 * 
 */
public class RegisterActivity extends BaseManagerActivity {

	/**
	 * Holds the profile form as child 0; submitRegistration and onActivityResult act on the form
	 * only while that child is shown.
	 */
	ViewSwitcher formSwitcher;
	
	private Button nextButton;

	CheckBox shareCheckBox;
	EditText companyNameEdit, mobileEdit;
	
	EditText contactorEdit;

	CountedView cityPicker;
	
	/**
	 * Set from the picker result in onActivityResult, while validateForm and submitRegistration
	 * read cityPicker's selected id instead.
	 */
	private long cityId = 4101;
	TextView cityText;
	
	View profileForm;

	/**
	 * 校验注册表单，不通过时提示并定位到对应输入框
	 */
	boolean validateForm() {
		// 0 is the id the picker is created with in onCreate, so it means no city has been chosen
		// yet.
		if (cityPicker.getSelectedId() == 0L) {
			Toast.makeText(this, getString(R.string.please_input_city_address), Toast.LENGTH_SHORT).show();
			return false;
		}
		if (StringUtils.isBlank(cityText.getText().toString())) {
			Toast.makeText(this, String.format(getString(R.string.err_field_required), getString(R.string.lbl_company_name)), Toast.LENGTH_LONG).show();
			companyNameEdit.requestFocus();
			return false;
		}
		if (StringUtils.isBlank(companyNameEdit.getText().toString())) {
			Toast.makeText(this, String.format(getString(R.string.err_field_required), getString(R.string.lbl_company_name)), Toast.LENGTH_LONG).show();
			companyNameEdit.requestFocus();
			return false;
		}
		if (!Validator.isChinese(companyNameEdit.getText().toString())) {
			Toast.makeText(this, getString(R.string.err_field_companyNameIsNotChinese), Toast.LENGTH_LONG).show();
			companyNameEdit.requestFocus();
			return false;
		}
		// isEmpty rather than isBlank, so a contact name made only of spaces passes.
		if (StringUtils.isEmpty(contactorEdit.getText().toString())) {
			Toast.makeText(this, getString(R.string.err_field_contactor_is_null), Toast.LENGTH_LONG).show();
			contactorEdit.requestFocus();
			return false;
		}
		// Same view id as mobileEdit, looked up again from the form.
		EditText mobileText = (EditText) profileForm.findViewById(R.id.mobile_number_edittext);
		String mobile = mobileText.getText().toString();
		if (StringUtils.isBlank(mobile)) {
			Toast.makeText(this, String.format(getString(R.string.err_field_required), getString(R.string.mobile)), Toast.LENGTH_LONG).show();
			mobileText.requestFocus();
			return false;
		}
		if (!Validator.isMobile(mobile)) {
			Toast.makeText(this, String.format(getString(R.string.err_field_invalid), getString(R.string.mobile)), Toast.LENGTH_LONG).show();
			mobileText.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * 提交注册信息
	 */
	void submitRegistration() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Device and client fields go into every submit; the form fields are added below only when
		// the profile form is showing.
		params.put("dfp", DeviceId.getDeviceUuid());
		params.put("clientId", DateFormats.API_LEVEL);
		params.put("client", VersionUtils.getOsVersion());
		params.put("version", VersionUtils.getAppVersionName());
		int displayedChild = formSwitcher.getDisplayedChild();
		if (shareCheckBox.isChecked()) {
			// 分享到QQ空间的参数
			Bundle bundle = new Bundle();
			bundle.putString("title", "货运通货主版");
			bundle.putString("url", MobclickAgent.getConfigParams(WuliuQQApplication.getAppContext(), "QZONE_SHARE_URL_4CONSIGNOR"));
			bundle.putString("comment", MobclickAgent.getConfigParams(WuliuQQApplication.getAppContext(), "QZONE_SHARE_COMMENT_4CONSIGNOR"));
			bundle.putString("summary", "配货专家");
			bundle.putString("images", MobclickAgent.getConfigParams(WuliuQQApplication.getAppContext(), "QZONE_SHARE_IMAGE_4CONSIGNOR"));
		}
		// Only child 0 leads to a request; with any other child shown, nothing is sent.
		if (displayedChild == 0) {
			params.put("ut", "C");
			params.put("mobile", mobileEdit.getText().toString());
			params.put("cn", companyNameEdit.getText().toString());
			params.put("cct", contactorEdit.getText().toString());
			params.put("cid", cityPicker.getSelectedId());
			String openId = getIntent().getStringExtra("openid");
			String authToken = getIntent().getStringExtra("authToken");
			// The request goes out only when the starting intent has tauth set to true, and then
			// it carries that intent's openid and authToken extras; otherwise the method returns
			// without sending.
			if (getIntent().getBooleanExtra("tauth", false)) {
				params.put("openid", openId);
				params.put("authToken", authToken);
				// Each listed error code gets its own handler: an unauthorized device goes to
				// DialogNoticeHandler, an expired service to ActivatedHandler, and an existing
				// user to a ToastFocusHandler bound to the form. Success goes to
				// RegisterSuccessCallback.
				new RegisterTask(this)
						.addErrorHandler(ErrorCode.UNAUTHORIZED_DEVICE, DialogNoticeHandler.getInstance())
						.addErrorHandler(ErrorCode.SERVICE_EXPIRED, new ActivationHandler.ActivatedHandler())
						.addErrorHandler(ErrorCode.USER_ALREADY_EXISTS, new ToastFocusHandler(profileForm))
						.setCallback(new RegisterSuccessCallback(this, this))
						.execute(new RequestParams[]{new RequestParams(params)});
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
			// Request code 0 is the city pick. A missing cid extra gives -1, and the label shows
			// that region's path only while the form is displayed.
			case 0:
				cityId = data.getLongExtra("cid", -1L);
				if (formSwitcher.getDisplayedChild() == 0) {
					cityText.setText(RegionCache.getRegionPath(cityId));
				}
				break;
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//注册自定义异常处理器
		MobclickAgent.onError(this);
		// requestWindowFeature must run before setContentView, since Android rejects window
		// features once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.register);
		formSwitcher = (ViewSwitcher)findViewById(R.id.edit_profile_form);
		// Sizes the switcher by the shown child only.
		formSwitcher.setMeasureAllChildren(false);
		
		nextButton = (Button)findViewById(R.id.btn_next);
		
		LayoutInflater inflater = LayoutInflater.from(this);
		
		profileForm = inflater.inflate(R.layout.register_consignor_profile_form, null);
		formSwitcher.addView(profileForm);
		
		shareCheckBox = (CheckBox)profileForm.findViewById(R.id.isShareToQQZone);
		companyNameEdit = (EditText)profileForm.findViewById(R.id.company_name_edittext);
		
		mobileEdit = (EditText)profileForm.findViewById(R.id.mobile_number_edittext);
		// 获取账户信息以自动填充公司名称
		UserInfo2 profile = CallerContext.getServiceInfo();
		if (profile != null) {
			companyNameEdit.setText(profile.getCompanyName());
		}
		
		contactorEdit = (EditText)profileForm.findViewById(R.id.contactor_edittext);
		
		cityText = (TextView)profileForm.findViewById(R.id.city_button);
		cityText.setText("请选择");
		// The picker starts at id 0, the unselected value that validateForm checks for; tapping
		// the city label opens the area picker.
		cityPicker = new CountedView(cityText, 0L);
		cityText.setOnClickListener(new AreaPickerListener(cityPicker, this));
		nextButton.setOnClickListener(new RegisterSubmitListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Only the first Back event, with no key repeat, is consumed: it opens the start activity
		// named by the application and finishes this one. Other keys return false without reaching
		// super.onKeyDown.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			Intent intent = new Intent(this, ((WuliuQQApplication) getApplication()).getStartActivityClass());
			startActivity(intent);
			finish();
			handled = true;
		}
		return handled;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pause here and resume below are both reported to the analytics agent so the two calls
		// stay paired.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	} 
}
