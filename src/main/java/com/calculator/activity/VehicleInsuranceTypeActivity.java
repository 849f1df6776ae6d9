/*
 * Step two of the vehicle form. It takes the model created by VehicleInsuranceTypeActivity's
 * predecessor, VehicleBaseInfoActivity, from CalcDataHolder, reflects its coverage set and origin
 * in the checkboxes and spinner, and lets the listeners edit that same model and recalculate. Step
 * one's onRestart reads the changes back when the user returns. Types that depend on csssx are
 * hidden and dropped when step one left csssx unselected.
 */
package com.calculator.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.calculator.datepicker.CalcDataHolder;
import com.calculator.insurance.InsuranceType;
import com.calculator.insurance.CpicVehicleInsuranceParam;

import java.util.Set;

/**
 * 机动车第二步填写信息.
 */
public class VehicleInsuranceTypeActivity extends BaseActivity {

	private CheckBox blddpsxCheck;
	/** 自燃损失险. */
	private CheckBox zrssxCheck;

	private CheckBox csbjmbCheck;

	/** 国产/进口. */
	private Spinner blcdSpinner;
	/**
	 * The order must match CpicVehicleInsuranceParam.OriginType, because spinner position and enum
	 * ordinal are used in place of each other.
	 */
	private String[] originOptions = { "国产", "进口" };

	/**
	 * Package-visible because BlddpsxCheckListener shows and hides it.
	 */
	LinearLayout blddpsxInfoLayout;
	/** 自燃损失险布局. */
	private LinearLayout zrssxLayout;
	private LinearLayout blddpsxLayout;

	private CheckBox dszbjmbCheck;

	private CheckBox csrybjmbCheck;

	/** 上一步按钮. */
	private Button preButton;
	/** 结果展示按钮. */
	private Button resultButton;
	/** 关闭按钮. */
	private ImageView backNav;

	/** 试算基础数据. */
	CpicVehicleInsuranceParam insuranceModel;

	/**
	 * 初始化对象.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The model must already be in CalcDataHolder, put there by step one's onCreate; a null
		// model fails at the first getOrigin call below.
		setContentView(getResources().getIdentifier("cpic_vehicle_insurance_type",
				"layout", getPackageName()));
		// 初始化对象
		insuranceModel = CalcDataHolder.getInstance().getVehicleData();

		// 绑定显示内容区域
		bindViews();

		// 绑定界面控件
		backNav = (ImageView) findViewById(getResources().getIdentifier(
				"back_nav", "id", getPackageName()));
		preButton = (Button) findViewById(getResources().getIdentifier("pre_btn",
				"id", getPackageName()));
		resultButton = (Button) findViewById(getResources().getIdentifier(
				"result_btn", "id", getPackageName()));
		blddpsxCheck = (CheckBox) findViewById(getResources().getIdentifier(
				"blddpsx", "id", getPackageName()));
		zrssxCheck = (CheckBox) findViewById(getResources().getIdentifier("zrssx",
				"id", getPackageName()));
		csbjmbCheck = (CheckBox) findViewById(getResources().getIdentifier(
				"csbjmb", "id", getPackageName()));
		dszbjmbCheck = (CheckBox) findViewById(getResources().getIdentifier(
				"dszbjmb", "id", getPackageName()));
		csrybjmbCheck = (CheckBox) findViewById(getResources().getIdentifier(
				"csrybjmb", "id", getPackageName()));
		blddpsxLayout = (LinearLayout) findViewById(getResources().getIdentifier(
				"blddpsx_layout", "id", getPackageName()));
		zrssxLayout = (LinearLayout) findViewById(getResources().getIdentifier(
				"zrssx_layout", "id", getPackageName()));
		blddpsxInfoLayout = (LinearLayout) findViewById(getResources()
				.getIdentifier("blddpsx_info", "id", getPackageName()));
		blcdSpinner = (Spinner) findViewById(getResources().getIdentifier("blcd",
				"id", getPackageName()));

		// 收缩展开按钮(如果试算结果可以展示，点击这个按钮后会展示)
		expandButton.setOnClickListener(new VehicleInsuranceTypeExpandClickListener(this));
		// 关闭按钮
		backNav.setOnClickListener(new CloseClickListener(this));
		// 上一步按钮
		preButton.setOnClickListener(new CancelClickListener(this));
		// 结果展示按钮
		resultButton.setOnClickListener(new ToggleClickListener(this));

		// Attached before the setChecked calls below, so restoring a checked state fires this
		// listener, which re-adds the type, shows blddpsxInfoLayout and recalculates.
		blddpsxCheck.setOnCheckedChangeListener(new BlddpsxCheckListener(this));

		// 国产/进口
		ArrayAdapter<String> vehicleTypeAdapter = new ArrayAdapter<String>(this,
				getResources().getIdentifier("cpic_spinner_style_normal",
						"layout", getPackageName()), originOptions);
		vehicleTypeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		blcdSpinner.setAdapter(vehicleTypeAdapter);
		// A Spinner reports its selected item to its listener after layout, so the model's origin
		// is taken from the spinner even when none was saved.
		blcdSpinner
				.setOnItemSelectedListener(new InsuranceTypeSelectListener(this));
		// A saved origin is restored by ordinal, which relies on originOptions following
		// OriginType's order.
		if (insuranceModel.getOrigin() != null) {
			blcdSpinner.setSelection(insuranceModel.getOrigin().ordinal());
		}

		// 自燃损失险
		zrssxCheck.setOnCheckedChangeListener(new ZrssxCheckListener(this));

		csbjmbCheck.setOnCheckedChangeListener(new CsbjmbCheckListener(this));

		dszbjmbCheck.setOnCheckedChangeListener(new DszbjmbCheckListener(this));

		csrybjmbCheck.setOnCheckedChangeListener(new PassengerCheckListener(this));

		// Each setChecked fires its listener only when the state actually changes. Because the
		// coverage collection is a Set, the listener's add or remove matches what is already
		// there, and the extra calculate calls only refresh the digits.
		Set<InsuranceType> iTypes = insuranceModel.getCoverageTypes();
		blddpsxCheck.setChecked(iTypes.contains(InsuranceType.blddpsx));
		zrssxCheck.setChecked(iTypes.contains(InsuranceType.zrssx));
		csbjmbCheck.setChecked(iTypes.contains(InsuranceType.csbjmb));
		dszbjmbCheck.setChecked(iTypes.contains(InsuranceType.dszbjmb));
		csrybjmbCheck.setChecked(iTypes.contains(InsuranceType.csrybjmb));
		// 未选 csssx 时隐藏并移除依赖它的险种
		if (!insuranceModel.getCoverageTypes().contains(InsuranceType.csssx)) {
			// Hiding happens after the checkbox sync, and these removals bypass the listeners, so
			// nothing is recalculated until the calculate call below.
			blddpsxLayout.setVisibility(View.GONE);
			zrssxLayout.setVisibility(View.GONE);
			insuranceModel.getCoverageTypes().remove(InsuranceType.blddpsx);
			insuranceModel.getCoverageTypes().remove(InsuranceType.zrssx);
		}
		// 重新计算
		calculate(false);
	}

}
