/*
 * Shows the user's personal center: a real-name authentication status label and entries that open
 * the profile, password, authentication and default-caller screens. On each resume it reads the
 * cached user info and shows its status. If the user is logged in and the status is still unknown,
 * it starts a task to fetch the user info.
 */
package com.solnorix.android.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.region.CallerContext;
import com.evlatia.common.R;

import java.util.HashMap;

/**
 * 我的个人中心页面
 */
public class MyCenterActivity extends BaseActivity {
	TextView statusTextView;

	/**
	 * A null status leaves the label untouched, and an unmatched status clears it. Only Valid also
	 * sets a left drawable.
	 */
	void showAuthStatus(UserInfo2.AuthStatus status) {
		if (status != null) {
			String text;
			switch (status) {
				case Applying:
					text = getString(R.string.authentication_ing);
					break;
				case Valid:
					text = getString(R.string.authentication_success);
					Resources resources = getResources();
					statusTextView.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.applying), null, null, null);
					break;
				case Unaudited:
					text = getString(R.string.not_authentication);
					break;
				case Invalid:
					text = getString(R.string.authentication_failed);
					break;
				default:
					text = null;
					break;
			}
			statusTextView.setText(text);
		}
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.my_center;
	}

	@Override
	protected final int getTitleResId() {
		return R.string.my_center;
	}

	@Override
	protected final void initViews() {
		super.initViews();
		
		statusTextView = (TextView) findViewById(R.id.statusTextView);

		this.rightButton.setVisibility(View.GONE);
	}

	@Override
	protected final void initListeners() {
		super.initListeners();

		findViewById(R.id.personalInformation).setOnClickListener(new CompanyProfileClickListener(this));

		findViewById(R.id.modify_password_layout).setOnClickListener(new ModifyPasswordClickListener(this));

		findViewById(R.id.real_name_authentication).setOnClickListener(new AuthenticationClickListener(this));
		findViewById(R.id.changeDefaultCaller).setOnClickListener(new DefaultCallerClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();

		UserInfo2 info = CallerContext.getServiceInfo();
		if (info != null) {
			UserInfo2.AuthStatus status = info.getAuthStatus();
			showAuthStatus(status);
			if (WuliuQQApplication.isLoggedOn()) {
				// A null status means the info has not been loaded yet, so the fetch runs on every
				// resume until a status exists.
				if (status == null) {
					// 异步获取用户信息
					new UserInfoSaveCallback(this, this, info).execute(new RequestParams(
							new HashMap<String, Object>()));
				}
			}
		}
	}
}
