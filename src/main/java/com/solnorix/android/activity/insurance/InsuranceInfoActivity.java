/*
 * Shows the read-only details of one insurance record that arrives in the launching Intent under
 * the key "insuranceRecord". initViews binds the text views and the two buttons, and initListeners
 * wires the back and download buttons. onCreate then copies the record's fields into the views.
 * The download button is enabled only for a record whose policy number and page size pass a check.
 * Its label switches to the view text when the policy PDF is already a file in the local insurance
 * directory.
 */
package com.solnorix.android.activity.insurance;

import org.apache.commons.lang3.StringUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solnorix.android.model.InsuranceItem;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.util.DateFormats;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class InsuranceInfoActivity extends BaseActivity{

	/**
	 * Read from the Intent in onCreate; when the extra is missing it stays null and every view
	 * keeps its layout default.
	 */
	InsuranceItem insuranceRecord;
	
	// 保险信息
	/**投保人*/
	private TextView insurantNameView;
	/**航线起始港*/
	private TextView startPortView;
	/**航线目的港*/
	private TextView endPortView;
	/**货物名称*/
	private TextView freightNameView;
	/**保单号*/
	private TextView policyNoView;
	/**保费*/
	private TextView premiumView;
	/**保险金额*/
	private TextView amountView;
	/**开船日期*/
	private TextView sailDateView;
	/**包装方式*/
	private TextView packingModeView;
	/**件数*/
	private TextView quantityView;
	/**唛头*/
	private TextView markView;
	/**费率*/
	private TextView rateView;
	/** 船名航次 */
	private TextView voyNoView;

	/**返回*/
	private Button bottomBackButton;
	/**下载*/
	Button downloadButton;	
	
	@Override
	protected final void initViews() {
		
		// 没有切换城市按钮
		this.findViewById(com.evlatia.common.R.id.switch_city_button).setVisibility(View.GONE);
		// The city switch and the top back button are both hidden, so the page is left through
		// bottomBackButton.
		this.findViewById(com.evlatia.common.R.id.backButton).setVisibility(View.GONE);
		
		// 保费信息
		this.insurantNameView = (TextView)findViewById(com.evlatia.common.R.id.tvInsurantName);
		this.startPortView = (TextView)findViewById(com.evlatia.common.R.id.tvStartPort);
		this.endPortView = (TextView)findViewById(com.evlatia.common.R.id.tvEndPort);
		this.freightNameView = (TextView)findViewById(com.evlatia.common.R.id.tvFreightName);
		this.policyNoView = (TextView)findViewById(com.evlatia.common.R.id.tvPolicyNo);
		this.premiumView = (TextView)findViewById(com.evlatia.common.R.id.tvPremium);
		this.amountView = (TextView)findViewById(com.evlatia.common.R.id.tvAmount);
		this.sailDateView = (TextView)findViewById(com.evlatia.common.R.id.tvSailDate);
		this.packingModeView = (TextView)findViewById(com.evlatia.common.R.id.tvPackingMode);
		this.quantityView = (TextView)findViewById(com.evlatia.common.R.id.tvQuantity);
		this.markView = (TextView)findViewById(com.evlatia.common.R.id.tvMark);
		this.rateView = (TextView)findViewById(com.evlatia.common.R.id.tvRate);
		this.voyNoView = (TextView) findViewById(com.evlatia.common.R.id.tvVoyNo);

		//按钮
		this.bottomBackButton = (Button)findViewById(com.evlatia.common.R.id.bottomBackButton);
		this.downloadButton = (Button)findViewById(com.evlatia.common.R.id.btnDownload);
	}
	
	@Override
	protected final void initListeners() {
		super.initListeners();
		// 返回按钮响应
		this.bottomBackButton.setOnClickListener(new FinishClickListener(this));
		// 下载并查看保单
		this.downloadButton.setOnClickListener(new DownloadPolicyClickListener(this));
	}

	@Override
	protected final int getTitleResId() {
		return com.evlatia.common.R.string.fillInsuranceInfo;
	}

	@Override
	protected final int getLayoutResId() {
		return com.evlatia.common.R.layout.insurance_info;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		insuranceRecord = (InsuranceItem)super.getIntent().getSerializableExtra("insuranceRecord");

		InsuranceItem item = insuranceRecord;
		// Category codes 01 to 08 map to packing names; any other code, or a null one, gets no
		// name from this map.
		Map<String, String> packingModeCodeNameMap = new HashMap<String, String>();
		packingModeCodeNameMap.put("01", "箱装");
		packingModeCodeNameMap.put("02", "袋装");
		packingModeCodeNameMap.put("03", "托盘");
		packingModeCodeNameMap.put("04", "散装");
		packingModeCodeNameMap.put("05", "裸装");
		packingModeCodeNameMap.put("06", "桶装");
		packingModeCodeNameMap.put("07", "罐装");
		packingModeCodeNameMap.put("08", "盘卷包装");

		// The button and text views are used right after super.onCreate, so they must already be
		// bound by then.
		if (item != null) {
			String extra9 = item.getExtra9();
			// Download needs a non-empty policy number of at least 5 characters and a page size of
			// exactly 1; for example "AB12" (4 characters), or a page size of 2, leaves the button
			// disabled.
			if(StringUtils.isEmpty(extra9) || extra9.length() < 5 || item.getPageSize() != 1){
				downloadButton.setEnabled(false);
			}else{
				downloadButton.setEnabled(true);
			}

			// The cached policy is looked up at INSURANCE_DIR + policy number + ".pdf", and only a
			// regular file counts; the label then changes but the enabled state set above is kept.
			File dir = new File(DateFormats.INSURANCE_DIR + extra9 + ".pdf");
			if(dir.exists() && dir.isFile()){
				downloadButton.setText("查看保单");
			}	

			this.insurantNameView.setText(item.getCode());
			this.startPortView.setText(item.getExtra3());
			this.endPortView.setText(item.getExtra4());
			this.freightNameView.setText(item.getCurrency());
			this.policyNoView.setText(extra9);
			// Premium and amount go through String.valueOf and get the yuan sign appended.
			this.premiumView.setText(String.valueOf(item.getPremium()).concat("元"));
			this.amountView.setText(String.valueOf(item.getMinAmount()).concat("元"));
			this.sailDateView.setText(item.getExtra8());
			// The rate comes from getMaxAmount, is scaled by 1000 and shown per mille in Java's
			// double form, so 0.25 is shown as "250.0‰".
			this.rateView.setText(Double.valueOf(item.getMaxAmount().doubleValue()).doubleValue() * 1000.0 + "‰");
			this.quantityView.setText(item.getPrice());
			this.markView.setText(item.getUnit());
			voyNoView.setText(item.getExtra2());

			String packingModeCode = item.getCategory();
			this.packingModeView.setText(packingModeCodeNameMap.get(packingModeCode));	
		}
	}

}
