/*
 * Shows the insurance protocol together with the agree checkbox and the next and history controls
 * that follow it. onCreate fills a WebView with protocol HTML taken from the online config
 * parameter "InsuranceProtocol", or with a built-in copy when that parameter is empty. It then
 * starts RemainingPremiumTask through requestProtocol, and InsuranceMainItemTask.
 * onRemainingPremiumLoaded and refreshPlans set configLoaded and dataLoaded, and both flags start
 * out false on each creation. The back key replaces the shared vehicle info in AppState before
 * closing, and onResume sizes the banner to the screen width.
 */
package com.solnorix.android.activity.insurance;

import org.apache.commons.lang3.StringUtils;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.solnorix.android.model.InsuranceItem;
import com.solnorix.android.state.AppState;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.util.ScreenUtils;

import java.util.HashMap;

public class InsuranceProtocolActivity extends BaseActivity{
	
	/**协议选择区*/
	CheckBox protocolCheckBox;
	String pendingProtocol;
	/**投保记录*/
	private TextView recordLabel;
	/**下一步*/
	private Button nextButton;
	/**投保历史*/
	private Button historyButton;
	/**
	 * Set to true only by onRemainingPremiumLoaded and back to false only in onCreate.
	 */
	boolean configLoaded;
	/**
	 * Set to true only by refreshPlans and back to false only in onCreate.
	 */
	boolean dataLoaded;
	
	@Override
	protected final void initViews() {
		// 投保记录
		this.recordLabel = (TextView)this.findViewById(com.evlatia.common.R.id.cancelButton);
		// The header's cancelButton view is reused as the visible "投保记录" (insurance record) link,
		// which initListeners wires to OpenHistoryClickListener.
		this.recordLabel.setVisibility(View.VISIBLE);
		this.recordLabel.setText("投保记录");
		// 没有返回按钮
		this.findViewById(com.evlatia.common.R.id.backButton).setVisibility(View.GONE);
		// 没有切换城市按钮
		this.findViewById(com.evlatia.common.R.id.switch_city_button).setVisibility(View.GONE);
		// 协议是否勾选框
		this.protocolCheckBox = (CheckBox)this.findViewById(com.evlatia.common.R.id.cbProtocol);
		// 下一步按钮
		this.nextButton = (Button)this.findViewById(com.evlatia.common.R.id.btnNext);
		// 保单历史按钮
		this.historyButton = (Button)this.findViewById(com.evlatia.common.R.id.btnInsuranceHistory);
	}
	
	@Override
	protected final void initListeners() {
		//父类处理
		super.initListeners();
		// 投保记录按钮
		this.recordLabel.setOnClickListener(new OpenHistoryClickListener(this));
		// 下一步按钮响应
		this.nextButton.setOnClickListener(new ProtocolNextClickListener(this));
		// 保单历史按钮响应
		this.historyButton.setOnClickListener(new ProtocolCloseClickListener(this));
		// 协议是否勾选框响应
		this.protocolCheckBox.setOnCheckedChangeListener(new AgreementCheckedListener(this));
	}

	@Override
	protected final int getTitleResId() {
		// Same title resource as InsuranceInfoActivity.
		return com.evlatia.common.R.string.fillInsuranceInfo;
	}

	@Override
	protected final int getLayoutResId() {
		return com.evlatia.common.R.layout.insurance_protocol;
	}
	
	/**
	 * 加载余额
	 */
	public final void requestProtocol(){
		// Starts the balance task with an empty parameter map; the method is public and can be
		// called again to reload the balance, but it does not reset configLoaded itself.
		new RemainingPremiumTask(this,this).execute(new RequestParams(
				new HashMap<String, Object>()));
	}
	
	/** The remaining premium (balance) is in; "next" checks this first. */
	final void onRemainingPremiumLoaded() {
		// Only raises the flag; nothing is checked or started here.
		configLoaded = true;
	}

	/** The plan list is saved; "next" may go on once the balance is in too. */
	final void refreshPlans() {
		// Like onRemainingPremiumLoaded, this only sets a flag.
		dataLoaded = true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both flags are cleared here, before either task below is started, so a recreated
		// activity starts with nothing marked as loaded and any flag raised later is not wiped by
		// this reset.
		configLoaded = false;
		dataLoaded = false;

		// The protocol HTML is read from the online config parameter "InsuranceProtocol" each time
		// the page is created.
		String protocolHTML = MobclickAgent.getConfigParams(this, "InsuranceProtocol");
		// StringUtils.isEmpty treats both null and "" as missing, so either case falls back to the
		// built-in copy, which is loaded into the tvProtocol WebView before the balance and
		// main-item tasks start.
		if(StringUtils.isEmpty(protocolHTML)){
			// 在线参数为空时使用内置协议
			protocolHTML = "<p><big>\u4e00\u3001\u4fdd\u9669\u6761\u4ef6</big></p>\n          \n       <p>1&nbsp;&nbsp;\u4e0d\u4fdd\u6807\u7684\uff1a<p>\n          <p>&nbsp;&nbsp;1.1&nbsp;&nbsp;\u6b66\u5668\u5f39\u836f\u3001\u73b0\u91d1\u3001\u652f\u7968\u3001\u7968\u636e\u3001\u5355\u8bc1\u3001\u6709\u4ef7\u8bc1\u5238\u3001\u4fe1\u7528\u8bc1\u3001\u62a4\u7167\uff1b</p>\n          <p>&nbsp;&nbsp;1.2&nbsp;&nbsp;\u827a\u672f\u54c1\u3001\u91d1\u94f6\u3001\u73e0\u5b9d\u3001\u94bb\u77f3\u3001\u7389\u5668\u3001\u6587\u7269\u53e4\u73a9\u7b49\u8d35\u91cd\u7269\u54c1\uff1b</p>\n          <p>&nbsp;&nbsp;1.3&nbsp;&nbsp;\u9c7c\u7c89\u3001\u83dc\u7c7d\u997c\u3001\u5730\u74dc\u5e72\u7b49\u6613\u81ea\u71c3\u6613\u8150\u6613\u86c0\u6613\u53d8\u8d28\u8d27\u7269\uff1b</p>\n          <p>&nbsp;&nbsp;1.4&nbsp;&nbsp;\u7206\u7af9\u3001\u70df\u82b1\u7b49\u6613\u71c3\u6613\u7206\u54c1\u53ca\u5371\u9669\u54c1\uff1b</p>\n          <p>&nbsp;&nbsp;1.5&nbsp;&nbsp;\u5728\u4e2d\u56fd\u5927\u9646\u5883\u5185\u65e0\u6cd5\u4fee\u590d\u7684\u7cbe\u5bc6\u4eea\u5668\uff1b</p>\n          <p>&nbsp;&nbsp;1.6&nbsp;&nbsp;\u519b\u7528\u54c1\u3001\u4e8c\u624b\u8d27\u7269\u3001\u65e7\u8bbe\u5907\uff1b</p>\n          <p>&nbsp;&nbsp;1.7&nbsp;&nbsp;\u6c34\u6ce5\u3001\u7cae\u98df\u3001\u98df\u7cd6\uff1b</p>\n          <p>&nbsp;&nbsp;1.8&nbsp;&nbsp;\u52a8\u690d\u7269\uff1b</p>\n          <p>&nbsp;&nbsp;1.9&nbsp;&nbsp;\u6563\u88c5\u8d27\u7269\uff1b</p>\n       \n         <p>2&nbsp;&nbsp;\u4fdd\u9669\u6761\u4ef6\uff1a </p>\n          <p>&nbsp;&nbsp;2.1&nbsp;&nbsp;\u56fd\u5185\u8d27\u8fd0\uff08\u6c34\u8def\u3001\u9646\u8def\uff09\u6309\u300a\u56fd\u5185\u6c34\u8def\u3001\u9646\u8def\u8d27\u7269\u8fd0\u8f93\u4fdd\u9669\u6761\u6b3e\u300b\u627f\u4fdd\u7efc\u5408\u9669\uff1b</p>\n          <p>&nbsp;&nbsp;2.2&nbsp;&nbsp;\u6269\u5c55\u5168\u7a0b\u516c\u8def\u8fd0\u8f93\u76d7\u62a2\u8d23\u4efb\u7279\u522b\u7ea6\u5b9a\uff1b\u8d35\u91cd\u7269\u54c1\uff1b</p>\n      \n       <p>3&nbsp;&nbsp;\u4fdd\u9669\u4ef7\u503c\uff1a\u6309\u8d77\u8fd0\u5730\u8d27\u7269\u7684\u53d1\u7968\u4ef7\u6216\u4e70\u5356\u5408\u540c\u4ef7\u786e\u5b9a\u3002</p>\n       <p>4&nbsp;&nbsp;\u514d\u8d54:</p>\n       <p>&nbsp;&nbsp;4.1&nbsp;&nbsp;\u666e\u901a\u8d27\u7269\uff1a\u6bcf\u6b21\u4e8b\u6545\u7edd\u5bf9\u514d\u8d54\u989d\u4e3a\u4eba\u6c11\u5e013000\u5143\u6216\u635f\u5931\u91d1\u989d\u768410%\uff0c\u4e24\u8005\u4ee5\u9ad8\u8005\u4e3a\u51c6\uff1b</p>\n          <p>&nbsp;&nbsp;4.2&nbsp;&nbsp;\u6613\u788e\u54c1\u8d27\u7269\uff1a\u6bcf\u6b21\u4e8b\u6545\u7edd\u5bf9\u514d\u8d54\u989d\u4e3a\u635f\u5931\u91d1\u989d\u7684<big>20%</big>\uff1b</p>\n          <p>&nbsp;&nbsp;4.3&nbsp;&nbsp;\u5168\u7a0b\u516c\u8def\u8fd0\u8f93\u76d7\u62a2\u514d\u8d54\u989d\u4e3a\u4eba\u6c11\u5e015000\u5143\u6216\u635f\u5931\u91d1\u989d\u7684<big>20%</big>,\u4e24\u8005\u4ee5\u9ad8\u8005\u4e3a\u51c6\uff1b</p>\n          <p>&nbsp;&nbsp;4.4&nbsp;&nbsp;\u7ea2\u6728\u5bb6\u5177\u514d\u8d54\u989d\u4e3a\u4eba\u6c11\u5e0120000\u5143\u6216\u635f\u5931\u91d1\u989d\u7684<big>20%</big>,\u4e24\u8005\u4ee5\u9ad8\u8005\u4e3a\u51c6\uff1b</p>\n          <p>&nbsp;&nbsp;4.5&nbsp;&nbsp;\u6210\u54c1\u8f66\u5254\u9664\u64e6\u522e\u9508\u635f\u8d23\u4efb\uff1b</p>\n       \n       \n\n   <p><big>\u4e8c\u3001\u8fd0\u8f93\u6761\u4ef6</big></p>\n       <p>1&nbsp;&nbsp;\u8d27\u7269\u5305\u88c5\uff1a\u7eb8\u7bb1\uff0c\u6728\u7bb1\u3001\u80f6\u888b\u3001\u94c1\u6876\u3001\u5e06\u5e03\u3001\u5851\u6599\u888b\uff08\u8d27\u7269\u7684\u5305\u88c5\u5fc5\u987b\u7b26\u5408\u957f\u9014\u8fd0\u8f93\u7684\u6709\u5173\u89c4\u5b9a\u548c\u6807\u51c6\uff09\uff1b</p>\n       <p>2&nbsp;&nbsp;\u8fd0\u8f93\u5de5\u5177\uff1a\u6c7d\u8f66\uff1b</p>\n       <p>3&nbsp;&nbsp;\u8fd0\u8f93\u8def\u7ebf\uff1a\u5168\u56fd\u5404\u5927\u4e2d\u57ce\u5e02\u95f4\u7684\uff0c\u4f46\u897f\u85cf\u53ca\u6e2f\u6fb3\u53f0\u5730\u533a\u9664\u5916</p>\n       <p>4&nbsp;&nbsp;\u8fd0\u8f93\u9650\u989d\uff1a\u6bcf\u4e00\u8f66\u6b21\u8fd0\u8f93\u9650\u989d\u4e3a\u4eba\u6c11\u5e01<big>1100\u4e07</big>\uff0c\u5982\u8d85\u8fc7\u8be5\u9650\u989d\uff0c\u4e59\u65b9\u5e94\u63d0\u524d1\u4e2a\u5de5\u4f5c\u65e5\u5411\u7532\u65b9\u63d0\u51fa\u4e66\u9762\u7533\u8bf7\uff0c\u7532\u65b9\u6839\u636e\u5177\u4f53\u60c5\u51b5\u51b3\u5b9a\u662f\u5426\u627f\u4fdd\uff0c\u5e76\u4e66\u9762\u786e\u8ba4\u540e\u65b9\u53ef\u627f\u4fdd\u3002\u5426\u5219\u4fdd\u9669\u4eba\u4e0d\u8d1f\u8d54\u507f\u8d23\u4efb\u3002\n       </p>\n       <p>5&nbsp;&nbsp;\u7279\u522b\u7ea6\u5b9a\uff1a\n          <p>&nbsp;&nbsp;5.1&nbsp;&nbsp;<big>\u516c\u8def\u8fd0\u8f93\u65f6\u5efa\u8bae\u4f7f\u7528\u5168\u5c01\u95ed\u5f0f\u5361\u8f66\uff0c\u5728\u6761\u4ef6\u4e0d\u5141\u8bb8\u7684\u60c5\u51b5\u4e0b\uff0c\u987b\u4f7f\u7528\u9632\u6c34\u5e03\u5bc6\u5c01\u8986\u76d6\u4fdd\u9669\u6807\u7684\u7269\u4ee5\u4f5c\u4fdd\u62a4\uff0c</big>\u5426\u5219\uff0c\u7532\u65b9\u4e0d\u8d1f\u8d54\u507f\u8d23\u4efb\uff1b</p>\n          <p>&nbsp;&nbsp;5.2&nbsp;&nbsp;\u627f\u8fd0\u5de5\u5177\u5728\u8fd0\u8f93\u4fdd\u9669\u6807\u7684\u65f6\u5fc5\u987b\u7b26\u5408\u56fd\u5bb6\u53ca\u4ea4\u901a\u8fd0\u8f93\u90e8\u95e8\u5173\u4e8e\u5b89\u5168\u8fd0\u8f93\u7684\u6709\u5173\u89c4\u5b9a\uff0c\u5426\u5219\uff0c\u7532\u65b9\u4e0d\u8d1f\u8d54\u507f\u8d23\u4efb\uff1b</p>\n          <p>&nbsp;&nbsp;5.3&nbsp;&nbsp;\u88f8\u88c5\u8d27\u7269\u5254\u9664\u9508\u635f\u522e\u64e6\u8d23\u4efb\uff1b</p>\n       </p>\n</div>\n\n   <p><big>\u4e09\u3001\u9644\u5219</big></p>\n       <p>1&nbsp;&nbsp;\u4fdd\u8bc1\u6761\u6b3e\uff1a\n       <p>&nbsp;&nbsp;1.1&nbsp;&nbsp;\u5982\u53d1\u751f\u4fdd\u9669\u8d23\u4efb\u8303\u56f4\u5185\u7684\u635f\u5931\uff0c\u88ab\u4fdd\u9669\u4eba\u5e94\u5728\u4fdd\u9669\u6761\u6b3e\u89c4\u5b9a\u7684\u65f6\u95f4\u5185\u5c3d\u65e9\u901a\u77e5\u7532\u65b9\uff0c\u5e76\u540c\u65f6\u529b\u4e89\u907f\u514d\u548c\u51cf\u5c11\u635f\u5931\u7684\u6269\u5927\uff1b</p>\n<p>&nbsp;&nbsp;1.2&nbsp;&nbsp;\u5982\u635f\u5931\u6d89\u53ca\u7b2c\u4e09\u8005\u8d23\u4efb\u65b9\uff0c\u88ab\u4fdd\u9669\u4eba\u5e94\u914d\u5408\u7532\u65b9\u5411\u7b2c\u4e09\u8d23\u4efb\u65b9\u8ffd\u507f\uff0c\u5982\u88ab\u4fdd\u9669\u4eba\u64c5\u81ea\u653e\u5f03\u6b64\u9879\u6743\u76ca\uff0c\u7532\u65b9\u6709\u6743\u62d2\u7edd\u627f\u62c5\u8d54\u507f\u8d23\u4efb\uff1b</p>\n\n       </p>\n       <p>2&nbsp;&nbsp;\u53f8\u6cd5\u7ba1\u8f96\u6743\uff1a\u672c\u534f\u8bae\u53d7\u4e2d\u534e\u4eba\u6c11\u5171\u548c\u56fd\u53f8\u6cd5\u7ba1\u8f96\uff08\u6e2f\u3001\u6fb3\u3001\u53f0\u9664\u5916\uff09</p>\n";
		}
		//协议
    	WebView webView = (WebView) findViewById(com.evlatia.common.R.id.tvProtocol);
    	// The HTML holds Chinese text and &nbsp; entities. loadDataWithBaseURL takes it without
    	// percent-encoding, and the about:blank base gives relative URLs no host.
    	webView.loadDataWithBaseURL("about:blank", protocolHTML, "text/html", "utf-8", null);
		
		//加载余额
		this.requestProtocol();
		// 加载数据业务，责任
		new InsuranceMainItemTask(this,this).execute(new RequestParams(new HashMap<String, Object>()));

	}
	

	
	/**
	 * 用户选择返回键时
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first event of a back press is handled; a held key repeats with a count above 0
		// and is ignored, so the reset and finish run once.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {	
			// The shared vehicle info in AppState is replaced with an empty InsuranceItem, so code
			// that reads AppState after this finds a fresh item rather than the one in use here.
			AppState.setVehicleInfo(new InsuranceItem());
			this.finish();
		}
		// False is returned for every key, including the handled back press, and super.onKeyDown
		// is never called.
		return false;
	}

	/**
	 * Runs on every return to the page, so the banner is resized on each resume, not only on the
	 * first.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// The banner view is looked up again on each resume rather than kept in a field.
		final ImageView insuranceLogo = (ImageView) findViewById(com.evlatia.common.R.id.imgBanner);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) 
				insuranceLogo.getLayoutParams();
		// The params object from getLayoutParams is changed in place, with no setLayoutParams call
		// after it.
		params.width = ScreenUtils.getScreenWidth(this);
		// Height is the screen width times 0.34583333F, truncated by the int cast; a
		// 1000-pixel-wide screen gives 345.
		params.height = (int) (ScreenUtils.getScreenWidth(this) * 0.34583333F);
	}
	
}
