/*
 * Recharge-card purchase screen where the user picks a card operator and a product, enters the
 * card number and password, and submits. onCreate starts CardProductListLoader with the catalog id
 * taken from the intent, and initListeners wires the operator and product spinners, the two link
 * texts and the buy button to listener objects built with this activity. checkInput is a static
 * check over a passed activity: it requires a selected product, a card number of 10 to 19
 * characters and a password of 8 to 19 characters, and shows one toast for the first failure.
 * ProductCategory maps each product category to its string code.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.bean.ProductSummary;
import com.solnorix.commons.control.task.RequestParams;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeCenterActivity extends BaseActivity {
	/**
	 * 缴费类别
	 */
	private Spinner typeSpinner;

	/**
	 * 缴费产品
	 */
	Spinner productSpinner;

	protected TextView tipTextView;

	/**
	 * 卡序列号
	 */
	EditText cardNumEditText;

	/**
	 * 卡密码
	 */
	EditText cardPwdEditText;
	TextView serviceTextView;
	String catalogId;

	private TextView bankAccountView;
	private TextView operatingPointView;

	/**
	 * 移动充值卡：SZX 联通充值卡：UNICOM 电信充值卡：TELECOM 缴费类别组件的 ITEM 列表
	 */
	private String[] cardTypeLabels = { "移动充值卡" , "联通充值卡", "电信充值卡" };
	/**
	 * 缴费类别组件的 ITEM 的标识符列表
	 */
	String[] cardTypeCodes = {"SZX" , "UNICOM", "TELECOM"};
	/**
	 * Allocated up front so that code reading it never sees null.
	 */
	List<ProductSummary> productList = new ArrayList<ProductSummary>();

	/**
	 * Stays null until a product is chosen; checkInput rejects the purchase while it is null.
	 */
	ProductSummary selectedProduct;

	/**
	 * 检查是否已选择产品，以及卡号和密码是否已填写且长度合适
	 */
	static boolean checkInput(RechargeCenterActivity activity) {
		boolean valid = false;
		if (activity.selectedProduct == null) {
			Toast.makeText(activity, activity.getString(R.string.noChooseProduct), 1000).show();
		} else {
			String cardNum = activity.cardNumEditText.getText().toString();
			// The card number must pass StringUtils.isBlank and be 10 to 19 characters inclusive, e.g. 9
			// characters gives cardNumError and 19 is accepted.
			if (StringUtils.isBlank(cardNum)) {
				Toast.makeText(activity, activity.getString(R.string.fillRechargeNum), 1000).show();
			} else if (cardNum.length() >= 10 && cardNum.length() <= 19) {
				String cardPwd = activity.cardPwdEditText.getText().toString();
				if (StringUtils.isBlank(cardPwd)) {
					Toast.makeText(activity, activity.getString(R.string.fillRechargePassword), 1000).show();
				} else if (cardPwd.length() >= 8 && cardPwd.length() <= 19) {
					valid = true;
				} else {
					Toast.makeText(activity, activity.getString(R.string.passwordError), 1000).show();
				}
			} else {
				Toast.makeText(activity, activity.getString(R.string.cardNumError), 1000).show();
			}
		}
		return valid;
	}

	@Override
	protected final void initViews() {
		super.initViews();
		rightButton.setVisibility(View.GONE);
		tipTextView = (TextView) findViewById(R.id.tip);
		bankAccountView = (TextView)findViewById(R.id.bankAccount);
		operatingPointView = (TextView)findViewById(R.id.operatingPoint);
		// setFlags replaces all of the paint's flags with the underline flag alone, rather than
		// adding it to the existing flags.
		bankAccountView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		operatingPointView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		// 缴费类别
		typeSpinner = (Spinner) findViewById(R.id.typeSpinner);
		// 缴费产品
		productSpinner = (Spinner) findViewById(R.id.productSpinner);
		// 卡序列号
		cardNumEditText = (EditText) findViewById(R.id.cardNum);
		// 卡密码
		cardPwdEditText = (EditText) findViewById(R.id.cardPwd);
		serviceTextView = (TextView) findViewById(R.id.service);

		// 设置商品类别 adapter
		ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(this,R.layout.spinner_style, cardTypeLabels);
		// The type spinner's positions line up with cardTypeCodes; for example, position 1 is
		// 联通充值卡 with code UNICOM.
		typeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		typeSpinner.setAdapter(typeAdapter);
	}

	@Override
	protected final void initListeners() {
		// Must follow initViews, because the views dereferenced here are bound there.
		super.initListeners();
		bankAccountView.setOnClickListener(new BankAccountOpenListener(this));
		operatingPointView.setOnClickListener(new BranchListOpenListener(this));

		typeSpinner.setOnItemSelectedListener(new CardOperatorSelectListener(this));
		productSpinner.setOnItemSelectedListener(new CardProductSelectListener(this));

		findViewById(R.id.buyButton).setOnClickListener(new RechargeSubmitListener(this));
	}

	@Override
	protected final int getTitleResId() {
		return R.string.rechargeCenter;
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.recharge_center;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Read into a local and sent as the "catalogId" entry of the request payload; if the extra
		// is missing, null is sent.
		String catalogId = getIntent().getStringExtra("catalogId");

		String title = getIntent().getStringExtra("title");
		((TextView) findViewById(R.id.title)).setText(title);
		Map<String, Object> payload = new HashMap<String, Object>();
		payload.put("catalogId", catalogId);
		RequestParams argument = new RequestParams(payload);

		new CardProductListLoader(this, this).execute(argument);

	}

	/**
	 * The codes are fixed strings rather than ordinals, so reordering the constants does not
	 * change them.
	 */
	public enum ProductCategory {
		/**
		 * 话费充值
		 */
		PHONE_EXPENSES("15"),
		/**
		 * 会员
		 */
		VIP("2"),
		/**
		 *  信息认证
		 */
		VERIFY("1"),
		/**
		 * 增值服务
		 */
		PREMIUM("8");

		private String code;

		ProductCategory(final String code) {
			this.code = code;
		}

		public final String getCode() {
			return code;
		}
	}
}
