/*
 * Shows a full-window menu with call, SMS, locate and cancel items, each wired to its own
 * listener. returnOperation hands the chosen operation code back to the caller and closes the
 * activity.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.solnorix.commons.activity.manager.BaseManagerActivity;
import com.evlatia.common.R;

public class VehicleOperateActivity extends BaseManagerActivity{
	private Button cancelButton;
	private TextView callText;
	private TextView smsText;
	private TextView locationText;

	// 返回所选操作并关闭页面
	static void returnOperation(VehicleOperateActivity activity, int operation) {
		Intent intent = new Intent();
		intent.putExtra("operation", operation);
		activity.setResult(RESULT_OK, intent);
		activity.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vehicle_operate);
		cancelButton=(Button)findViewById(R.id.cancelButton);
		callText=(TextView)findViewById(R.id.btnCall);
		smsText=(TextView)findViewById(R.id.btnSMS); 
		locationText=(TextView)findViewById(R.id.location);
		//将activity布局设置成全屏，宽度、高度全屏或处理  
		Window window=getWindow();
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		cancelButton.setOnClickListener(new VehicleOperateFinishClick(this));
		callText.setOnClickListener(new VehicleOperateCallClick(this));
		smsText.setOnClickListener(new VehicleOperateSmsClick(this));
		locationText.setOnClickListener(new VehicleOperateLocateClick(this));
	}
}
