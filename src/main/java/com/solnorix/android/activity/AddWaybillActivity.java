/*
 * Adapts the waybill editor for creating a waybill: it supplies the title, success message and
 * submit task, installs an empty Waybill as the app state's user info, shows the login dialog when
 * signed out, and fills the create-time field.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.os.Bundle;

import com.solnorix.android.model.Waybill;
import com.solnorix.android.state.AppState;
import com.solnorix.android.utils.DatePickerHelper;
import com.solnorix.android.utils.DialogHelper;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.control.task.ResponseHandler;
import com.evlatia.common.R;

public class AddWaybillActivity extends EditWaybillActivity{
	
	@Override
	protected final int getTitleResId() {
		return R.string.save_driver;
	}

	@Override
	protected final String getSuccessMessage() {
		return getResources().getString(R.string.add_waybill_success_uploadingPicture);
	}

	@Override
	protected final ResponseHandler createSubmitTask() {
		return  new AddWaybillTask(this,this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppState.setUserInfo(new Waybill());
		if(!WuliuQQApplication.isLoggedOn()){
	        DialogHelper.showUnloginDialog(AddWaybillActivity.this);
	    }
		// A non-blank "createTime" extra is shown as is; otherwise the field is reset to today's
		// date.
		String expireTime = getIntent().getStringExtra("createTime");
		if(StringUtils.isNotBlank(expireTime)){
			createTimeText.setText(expireTime);
		}else{
			DatePickerHelper.resetTodayText(createTimeText);
		}
	}

}
