/*
 * Shared base for both vehicle form screens. It binds the premium display views by name, validates
 * and computes through the InsuranceValidator and PremiumCalculator singletons, and writes the
 * result held in CalcDataHolder into nine single-digit views. Subclasses must call super.onCreate,
 * then setContentView, then bindViews before any calculate call, because calculate and
 * resetDisplay write to the bound views. calculate(true) also opens a ResultPopup that is given
 * stateHandler, and BaseActivityHandler turns that handler's messages into systoleState and the
 * expand button background.
 */
package com.calculator.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calculator.datepicker.CalcDataHolder;
import com.calculator.insurance.CheckParamResponse;
import com.calculator.insurance.CpicVehicleInsuranceResult;
import com.calculator.validation.InsuranceValidator;
import com.calculator.validation.PremiumCalculator;
import com.calculator.resultpopup.ResultPopup;

public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android accepts window features only before content is set, so this works because
		// subclasses call super.onCreate ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * 收缩展开状态.
	 */
	protected boolean systoleState = false;
	protected Button expandButton;
	protected RelativeLayout totalLayout;
	protected TextView digit1, digit2, digit3, digit4, digit5, digit6, digit7,
			digit8, digit9;
	protected Handler stateHandler = new BaseActivityHandler(this);

	/**
	 * 绑定显示区域.
	 */
	protected final void bindViews() {
		// Ids are looked up by name at run time, so this must run after setContentView, and the
		// layout must contain t1 to t9, total_layout and expand_tbn; digit1 receives the lowest
		// digit of the premium in cents.
		digit1 = (TextView) findViewById(getResources().getIdentifier("t1",
				"id", getPackageName()));
		digit2 = (TextView) findViewById(getResources().getIdentifier("t2",
				"id", getPackageName()));
		digit3 = (TextView) findViewById(getResources().getIdentifier("t3",
				"id", getPackageName()));
		digit4 = (TextView) findViewById(getResources().getIdentifier("t4",
				"id", getPackageName()));
		digit5 = (TextView) findViewById(getResources().getIdentifier("t5",
				"id", getPackageName()));
		digit6 = (TextView) findViewById(getResources().getIdentifier("t6",
				"id", getPackageName()));
		digit7 = (TextView) findViewById(getResources().getIdentifier("t7",
				"id", getPackageName()));
		digit8 = (TextView) findViewById(getResources().getIdentifier("t8",
				"id", getPackageName()));
		digit9 = (TextView) findViewById(getResources().getIdentifier("t9",
				"id", getPackageName()));
		totalLayout = (RelativeLayout) findViewById(getResources()
				.getIdentifier("total_layout", "id", getPackageName()));
		expandButton = (Button) findViewById(getResources().getIdentifier(
				"expand_tbn", "id", getPackageName()));
	}

	/**
	 * 计算并显示结果.
	 * 
	 * @param expand
	 *            是否展开
	 */
	protected final void calculate(boolean expand) {
		// Validation runs in both modes, but only the button-driven mode reports a failure to the
		// user; an input change just zeroes the display.
		CheckParamResponse checkResult = InsuranceValidator.getInstance()
				.validate();
		if (expand) { // 点击展开/收起按钮
			if (checkResult.getCode() != 0) {
				// 如果数据验证失败
				Toast.makeText(this, checkResult.getMessage(), Toast.LENGTH_SHORT).show();
			} else {
				// 计算费率
				try {
					// showResult reads the computed result from CalcDataHolder rather than from
					// this call, so it has to run after calculate.
					PremiumCalculator.getInstance().calculate();
					showResult();
					new ResultPopup(this, totalLayout, stateHandler).show();
				} catch (Throwable e) {
					Log.e("INSCALC", "claculate error", e);
					Toast.makeText(this, "输入参数有误", Toast.LENGTH_SHORT).show();
					resetDisplay();
				}
			}
		} else { // 改变任一输入框值
			if (checkResult.getCode() != 0) {
				// 如果数据验证失败
				resetDisplay();
			} else {
				// 计算费率
				try {
					PremiumCalculator.getInstance().calculate();
					showResult();
				} catch (Throwable e) {
					Log.e("INSCALC", "claculate error", e);
					resetDisplay();
				}
			}
		}
	}

	/**
	 * 显示计算后的等保费.
	 */
	private void showResult() {
		// 重设结果显示
		resetDisplay();

		// resetDisplay has just zeroed every digit and hidden digit8 and digit9, so a null result
		// leaves zeros, and a shorter value leaves its unused high digits at 0.
		CpicVehicleInsuranceResult resultData = CalcDataHolder.getInstance()
				.getInsuranceData();
		if (resultData != null) {
			// Truncates to whole cents and reverses the digits so that index 0 is the lowest. For
			// a total of 250.5, premiumCents is 25050 and premiumStr is "05052", so digit1 to
			// digit5 show 0, 5, 0, 5, 2 while digit6 and digit7 keep 0.
			long premiumCents = (long) (resultData.getTotal().doubleValue() * 100);
			String premiumStr = new StringBuilder(
					String.valueOf(premiumCents)).reverse().toString();
			int precision = premiumStr.length();
			if (precision > 0) {
				digit1.setText(String.valueOf(premiumStr.charAt(0)));
				if (precision >= 2) {
					digit2.setText(String.valueOf(premiumStr.charAt(1)));
					if (precision >= 3) {
						digit3.setText(String.valueOf(premiumStr.charAt(2)));
						if (precision >= 4) {
							digit4.setText(String.valueOf(premiumStr.charAt(3)));
							if (precision >= 5) {
								digit5.setText(String
										.valueOf(premiumStr.charAt(4)));
								if (precision >= 6) {
									digit6.setText(String.valueOf(premiumStr
											.charAt(5)));
									if (precision >= 7) {
										digit7.setText(String
												.valueOf(premiumStr.charAt(6)));
										if (precision >= 8) {
											digit8.setVisibility(View.VISIBLE);
											digit8.setText(String
													.valueOf(premiumStr
															.charAt(7)));
											if (precision >= 9) {
												digit9.setVisibility(View.VISIBLE);
												digit9.setText(String
														.valueOf(premiumStr
																.charAt(8)));
												if (precision >= 10) {
													// Ten or more digits do not fit in nine views, so
													// digit9 gets a "+" prefix; for premiumCents
													// 1234567890, digit9 shows "+2" and the leading 1 is
													// not shown.
													digit9.setText("+" + digit9.getText().toString());
												}
											} else {
												digit9.setVisibility(View.GONE);
											}
										} else {
											digit8.setVisibility(View.GONE);
											digit9.setVisibility(View.GONE);
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 重设计算结果显示.
	 */
	private void resetDisplay() {
		// Zeroes all digits and hides the two highest; showResult builds on this state, and every
		// failed validation or calculation ends here.
		digit1.setText("0");
		digit2.setText("0");
		digit3.setText("0");
		digit4.setText("0");
		digit5.setText("0");
		digit6.setText("0");
		digit7.setText("0");
		digit8.setText("0");
		digit8.setVisibility(View.GONE);
		digit9.setText("0");
		digit9.setVisibility(View.GONE);
	}
}
