/*
 * Password reset screen that only supplies its title and layout to BaseActivity; its view and
 * listener setup add nothing beyond the superclass.
 */
package com.solnorix.android.activity;

import com.solnorix.commons.activity.BaseActivity;
import com.evlatia.common.R;

/**
 * 修改密码界面
 */
public class ResetPasswordActivity extends BaseActivity {


    @Override
    protected final int getTitleResId() {
        return R.string.reSetPassword;
    }

    
    @Override
    protected final int getLayoutResId() {
        return R.layout.new_password;
    }


	@Override
	protected final void initViews() {
		super.initViews();
		
	}


	@Override
	protected final void initListeners() {
		super.initListeners();
		
	}
    
    
}
