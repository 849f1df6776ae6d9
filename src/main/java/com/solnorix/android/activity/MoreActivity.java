/*
 * Fills in BaseActivity's hooks for the More screen: the more layout and title, a hidden right
 * button, and a click listener, each given this activity, on the upgrade, about-us, share and
 * feedback rows. Both init overrides call super first, so base setup runs before these changes.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.commons.activity.BaseActivity;
import com.evlatia.common.R;

public class MoreActivity extends BaseActivity {

    @Override
    protected final void initViews() {
        super.initViews();
        rightButton.setVisibility(View.GONE);
    }

    @Override
    protected final void initListeners() {
        super.initListeners();
        findViewById(R.id.upgrade).setOnClickListener(new MoreVersionClickListener(this));
        findViewById(R.id.about_us).setOnClickListener(new MoreAboutUsClickListener(this));
        findViewById(R.id.share_to_friend).setOnClickListener(new MoreShareClickListener(this));
        findViewById(R.id.feedback).setOnClickListener(new MoreFeedbackClickListener(this));
    }

    @Override
    protected final int getTitleResId() {
        return R.string.more;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.more;
    }
}
