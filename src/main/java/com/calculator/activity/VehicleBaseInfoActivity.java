/*
 * Step one of the vehicle premium form. It creates the coverage model, publishes it through
 * CalcDataHolder for step two, and wires each input to a listener that writes into that model and
 * calls calculate(false) to refresh the digits. NextClickListener validates the data and opens
 * VehicleInsuranceTypeActivity, which edits the same model. On return, onRestart records which
 * step-two types are selected so that CsssxCheckListener can restore them. onDestroy clears both
 * holder entries.
 */
package com.calculator.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.calculator.datepicker.CalcDataHolder;
import com.calculator.insurance.InsuranceType;
import com.calculator.insurance.CpicVehicleInsuranceParam;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 机动车第一步填写信息.
 */
public class VehicleBaseInfoActivity extends BaseActivity {

	/** 行驶证类型. */
	private static final String[] drivingLicenseTypes = new String[] {
			"<=请选择=>", "个人行驶证", "企业行驶证" };
	/** 车辆用途. */
	private static final String[] truckTypes = new String[] { "<=请选择=>",
			"2吨以下营业货车及拖车", "2吨及2吨以上营业货车" };
	/** 第三者责任险保额选项对应值(万). */
	static final int[] tonnageValues = new int[] { 5, 10, 15, 20, 30, 50, 100 };
	/** 第三者责任险保额选项. */
	private static final String[] tonnageLabels = new String[tonnageValues.length];
	/**
	 * Used in onCreate to write the current date into startDateInput before that field's watcher
	 * is attached.
	 */
	static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd");

	// ***********************顶部.BEGIN***********************
	/** 关闭按钮. */
	private ImageView backNav;
	/** 下一步. */
	private Button nextNav;
	// ***********************顶部.END***********************

	// ***********************基础信息.BEGIN***********************
	EditText vehicleBrandInput;
	/** 行驶证类型. */
	private Spinner drivingLicenseSpinner;
	/** 日期选择. */
	EditText registrationDateInput, startDateInput;

	/** 车辆用途. */
	private Spinner vehicleTypeSpinner;
	/** 总质量. */
	EditText totalMassInput;
	/** 核定载客. */
	EditText seatCountInput;
	// ***********************基础信息.END***********************

	// ***********************险种信息.BEGIN***********************
	private CheckBox csssxCheck;
	/** 第三者责任险. */
	private CheckBox thirdPartyLiabilityCheck;
	/** 第三者责任险保额. */
	private Spinner thirdPartyAmountSpinner;
	/** 车上司机险. */
	private CheckBox driverAccidentCheck;
	/**
	 * Its initial layout text is parsed with new BigDecimal in onCreate, so the layout must give
	 * it a numeric value.
	 */
	EditText driverAccidentInput;
	/** 车上人员责任险. */
	private CheckBox passengerAccidentCheck;
	/**
	 * Same rule as driverAccidentInput: the layout's initial text must be a number.
	 */
	EditText passengerAccidentInput;
	private CheckBox noClaimDiscountCheck;
	// ***********************险种信息.END***********************

	// ***********************扩展信息.BEGIN***********************
	/** 限额. */
	LinearLayout thirdPartyInfoLayout, driverAccidentInfoLayout,
			passengerAccidentInfoLayout;
	// ***********************扩展信息.END***********************

	/** 第二步中是否已选 blddpsx 和 zrssx. */
	boolean hasBlddpsx, hasZrssx;

	/** 试算基础数据. */
	CpicVehicleInsuranceParam insuranceModel;

	/**
	 * 初始化对象.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// super.onCreate requests the no-title window feature, so it must come before
		// setContentView.
		super.onCreate(savedInstanceState);

		setContentView(getResources().getIdentifier(
				"cpic_vehicle_base_info", "layout", getPackageName()));
		// 初始化对象
		insuranceModel = new CpicVehicleInsuranceParam();
		// Every new model starts with jdcjtsgqzbx already in its coverage set.
		insuranceModel.getCoverageTypes().add(InsuranceType.jdcjtsgqzbx);
		// Step two takes its model from CalcDataHolder, and onRestart reads coverage back from
		// there, so the model is published before any listener can run.
		CalcDataHolder.getInstance().setVehicleData(insuranceModel);

		// 绑定显示内容区域
		bindViews();

		// 绑定界面控件
		backNav = (ImageView) findViewById(getResources().getIdentifier(
				"back_nav", "id", getPackageName()));
		nextNav = (Button) findViewById(getResources().getIdentifier("next_nav",
				"id", getPackageName()));
		vehicleBrandInput = (EditText) findViewById(getResources().getIdentifier(
				"xtcj", "id", getPackageName()));
		drivingLicenseSpinner = (Spinner) findViewById(getResources()
				.getIdentifier("xszlx", "id", getPackageName()));
		registrationDateInput = (EditText) findViewById(getResources().getIdentifier(
				"xszdjrq", "id", getPackageName()));
		startDateInput = (EditText) findViewById(getResources().getIdentifier(
				"tbsxrq", "id", getPackageName()));
		vehicleTypeSpinner = (Spinner) findViewById(getResources().getIdentifier(
				"clyt", "id", getPackageName()));
		totalMassInput = (EditText) findViewById(getResources().getIdentifier(
				"zzl", "id", getPackageName()));
		seatCountInput = (EditText) findViewById(getResources().getIdentifier(
				"hdzw", "id", getPackageName()));
		csssxCheck = (CheckBox) findViewById(getResources().getIdentifier(
				"csssx", "id", getPackageName()));
		thirdPartyLiabilityCheck = (CheckBox) findViewById(getResources()
				.getIdentifier("dszzrx", "id", getPackageName()));
		thirdPartyAmountSpinner = (Spinner) findViewById(getResources()
				.getIdentifier("dszzrxAmount", "id", getPackageName()));
		driverAccidentCheck = (CheckBox) findViewById(getResources().getIdentifier(
				"sjtb", "id", getPackageName()));
		driverAccidentInput = (EditText) findViewById(getResources().getIdentifier(
				"sj", "id", getPackageName()));
		passengerAccidentCheck = (CheckBox) findViewById(getResources()
				.getIdentifier("cktb", "id", getPackageName()));
		passengerAccidentInput = (EditText) findViewById(getResources()
				.getIdentifier("ck", "id", getPackageName()));
		noClaimDiscountCheck = (CheckBox) findViewById(getResources().getIdentifier(
				"qcdqx", "id", getPackageName()));

		// thirdPartyInfoLayout is shown or hidden by DszzrxCheckListener as the third-party
		// checkbox changes.
		thirdPartyInfoLayout = (LinearLayout) findViewById(getResources()
				.getIdentifier("dszzrx_info", "id", getPackageName()));
		driverAccidentInfoLayout = (LinearLayout) findViewById(getResources()
				.getIdentifier("sjtb_info", "id", getPackageName()));
		passengerAccidentInfoLayout = (LinearLayout) findViewById(getResources()
				.getIdentifier("cktb_info", "id", getPackageName()));

		// 收缩展开按钮(如果试算结果可以展示，点击这个按钮后会展示)
		expandButton.setOnClickListener(new ExpandClickListener(this));
		// 关闭按钮
		backNav.setOnClickListener(new FinishClickListener(this));

		vehicleBrandInput.addTextChangedListener(new ThirdAmountWatcher(this));

		// 行驶证类型
		ArrayAdapter<String> drivingLicenseAdapter = new ArrayAdapter<String>(
				this, getResources().getIdentifier("cpic_spinner_style_normal",
						"layout", getPackageName()), drivingLicenseTypes);
		drivingLicenseAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		drivingLicenseSpinner.setAdapter(drivingLicenseAdapter);
		drivingLicenseSpinner
				.setOnItemSelectedListener(new ItemTypeSpinnerListener(this));

		// 日期选择
		registrationDateInput.setOnClickListener(new DatePickerClickListener(
				this));
		registrationDateInput.addTextChangedListener(new DateTextWatcher(this));

		// A single Date feeds both the shown text and the model, so the two start out equal.
		Date date = new Date();

		// The text is set before SecondDateTextWatcher is attached, so this assignment does not
		// reach the watcher; the next line sets the model directly instead.
		startDateInput.setText(DATE_FORMAT.format(date));
		insuranceModel.setEffectiveDate(date); // 生效日
		startDateInput
				.setOnClickListener(new SecondDatePickerClickListener(this));
		startDateInput.addTextChangedListener(new SecondDateTextWatcher(this));

		// 车辆用途
		ArrayAdapter<String> vehicleTypeAdapter = new ArrayAdapter<String>(
				this, getResources().getIdentifier("cpic_spinner_style_normal",
						"layout", getPackageName()), truckTypes);
		vehicleTypeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		vehicleTypeSpinner.setAdapter(vehicleTypeAdapter);
		vehicleTypeSpinner
				.setOnItemSelectedListener(new CategorySpinnerListener(this));

		// 总质量
		totalMassInput.addTextChangedListener(new PriceTextWatcher(this));
		// 核定座位
		seatCountInput.addTextChangedListener(new CountTextWatcher(this));

		csssxCheck.setOnCheckedChangeListener(new CsssxCheckListener(this));
		// Listeners do not fire for the state inflated from the layout, so each checkbox that
		// starts checked adds its type by hand here.
		if (csssxCheck.isChecked()) {
			insuranceModel.getCoverageTypes().add(InsuranceType.csssx);
		}

		// 第三者责任险
		thirdPartyLiabilityCheck
				.setOnCheckedChangeListener(new DszzrxCheckListener(this));
		// This is the same start-up sync as for csssx, and it is repeated for each checkbox below.
		if (thirdPartyLiabilityCheck.isChecked()) {
			insuranceModel.getCoverageTypes().add(InsuranceType.dszzrx);
		}
		ArrayAdapter<String> thirdPartyAmountAdapter = new ArrayAdapter<String>(
				this, getResources().getIdentifier("cpic_spinner_style_normal",
						"layout", getPackageName()), tonnageLabels);
		thirdPartyAmountAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		thirdPartyAmountSpinner.setAdapter(thirdPartyAmountAdapter);
		// Labels are built in the same order as tonnageValues, so a spinner position indexes that
		// array directly; position 0 gives a starting third-party amount of 5.
		thirdPartyAmountSpinner.setSelection(0);
		insuranceModel.setThirdPartyAmount(tonnageValues[thirdPartyAmountSpinner
				.getSelectedItemPosition()]);
		thirdPartyAmountSpinner
				.setOnItemSelectedListener(new VehicleTypeSpinnerListener(this));

		// 车上司机险
		driverAccidentCheck
				.setOnCheckedChangeListener(new SpecialEquipmentCheckListener(
						this));
		if (driverAccidentCheck.isChecked()) {
			insuranceModel.getCoverageTypes().add(InsuranceType.sj);
		}
		// new BigDecimal throws NumberFormatException on empty or non-numeric text. The watcher is
		// attached only after this line, so later edits reach the model through the watcher.
		insuranceModel.setDriverAmount(new BigDecimal(driverAccidentInput
				.getText().toString()));
		driverAccidentInput.addTextChangedListener(new PurchasePriceWatcher(
				this));

		// 车上人员责任险
		passengerAccidentCheck
				.setOnCheckedChangeListener(new ChecklistCheckListener(this));
		if (passengerAccidentCheck.isChecked()) {
			insuranceModel.getCoverageTypes().add(InsuranceType.ck);
		}
		// As with the driver amount, the layout's initial text must parse, and the watcher is
		// attached afterwards.
		insuranceModel.setPassengerAmount(new BigDecimal(passengerAccidentInput
				.getText().toString()));
		passengerAccidentInput
				.addTextChangedListener(new SecondAmountWatcher(this));

		noClaimDiscountCheck
				.setOnCheckedChangeListener(new QcdqxCheckListener(this));
		if (noClaimDiscountCheck.isChecked()) {
			insuranceModel.getCoverageTypes().add(InsuranceType.qcdqx);
		}

		// Next is wired last, after the model holds all of the layout's initial values.
		nextNav.setOnClickListener(new NextClickListener(this));
	}

	/**
	 * 数据销毁.
	 */
	@Override
	protected void onDestroy() {
		// Clears both the computed result and the model from the holder, so a later step one
		// starts with no leftover data there.
		super.onDestroy();
		CalcDataHolder.getInstance().setInsuranceData(null);
		CalcDataHolder.getInstance().setVehicleData(null);
	}

	/**
	 * 重新返回界面时执行.
	 */
	@Override
	protected void onRestart() {
		// onRestart runs when this stopped activity comes back to the front, such as on return
		// from step two. The flags capture whether blddpsx and zrssx are selected at that moment.
		super.onRestart();
		// 保存变量
		hasBlddpsx = CalcDataHolder.getInstance().getVehicleData()
				.getCoverageTypes().contains(InsuranceType.blddpsx);
		// getVehicleData must not be null here; onCreate set it, and only onDestroy clears it.
		hasZrssx = CalcDataHolder.getInstance().getVehicleData()
				.getCoverageTypes().contains(InsuranceType.zrssx);
		// 重新计算
		calculate(false);
	}

	static {
		// Runs after both arrays are initialised, because static initialisers run in text order.
		// Each label is the value followed by 万, so 5 becomes "5万".
		for (int i = 0, n = tonnageLabels.length; i < n; i++) {
			tonnageLabels[i] = new StringBuilder(String.valueOf(tonnageValues[i]))
					.append("万").toString();
		}
	}

}
