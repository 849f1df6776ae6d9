/*
 * Shows the current user's real-name verification state and submitted company details. An intent
 * action of "Valid" selects the verified view and hides the update button; any other action shows
 * the pending view with the button visible. When user info is available, company fields are filled
 * in and up to three audit images are loaded, one for each flag that ValidationFlags reports set.
 * The static instance lets other code reach the live screen, and onDestroy clears it.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnorix.android.utils.ImageLoader;
import com.solnorix.android.utils.ImageUrls;
import com.solnorix.android.utils.ValidationFlags;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.region.RegionCache;
import com.evlatia.common.R;

public class AuthenticationDetailActivity extends BaseActivity {
    /**
     * Set in initViews and cleared in onDestroy only while it still refers to that activity.
     */
    public static Activity instance;
    private Button submitButton;

    @Override
    protected final void initViews() {
        super.initViews();
        instance = this;
        rightButton.setBackgroundResource(
                R.drawable.wb_btn);
        rightButton.setPadding(15, 2, 15, 2);
        rightButton.setText(R.string.update);

        submitButton = (Button) findViewById(R.id.submit_button);
        submitButton.setText(R.string.back);
        UserInfo2 user = CallerContext.getServiceInfo();

        final TextView authenticationTextView =
                (TextView) findViewById(R.id.authentication_status);
        // Any action other than exactly "Valid" is treated as pending verification.
        if (getIntent().getAction().equals("Valid")) {
            authenticationTextView.setText(R.string.authentication_success);
            rightButton.setVisibility(View.INVISIBLE);
            authenticationTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(
                    R.drawable.authentication_sucess), null, null, null);
        } else {
            rightButton.setVisibility(View.VISIBLE);
            authenticationTextView.setText(R.string.authentication_ing);
            authenticationTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(
                    R.drawable.authentication_ing), null, null, null);


        }


            // With no user info, all detail views keep their layout defaults.
            if (user != null) {

                TextView nameView = (TextView) findViewById(R.id.companyNameTextView);
                nameView.setText(user.getCompanyName());

                TextView addressView = (TextView) findViewById(R.id.companyAddressTextView);
                addressView.setText(user.getCompanyAddress());

                TextView phoneView = (TextView) findViewById(R.id.phoneTextView);
                phoneView.setText(user.getPhone());

                TextView cityView = (TextView) findViewById(R.id.city);
                // A county id above zero is preferred for the region path; otherwise the city id
                // is used.
                if (user.getCountyId() > 0) {
                    cityView.setText(RegionCache
                            .getRegionPath(user
                                    .getCountyId()));
                } else {
                    cityView.setText(RegionCache
                            .getRegionPath(user
                                    .getCityId()));
                }

                // The parsed flag value is tested by the ValidationFlags helpers, one per image
                // type.
                int flags = Integer.valueOf(user.getValidationFlags());

                ImageLoader loader
                        = new ImageLoader(
                        this);

                // Each URL is the audit base URL with the file name appended; the same name is
                // also passed on its own as the third argument.
                if (ValidationFlags.hasFullShotPhoto(flags)) {
                    loader.loadUserImage(((ImageView) findViewById(R.id.avatar)), ImageUrls.getAuditImageUrl().concat("full-shot-photo.jpg!200"), "full-shot-photo.jpg!200");
                }
                if (ValidationFlags.hasCompanyLicense(flags)) {
                    loader.loadUserImage(((ImageView) findViewById(R.id.operatingLicenseImageView)), ImageUrls.getAuditImageUrl().concat("license.jpg!200"), "license.jpg!200");
                }
                if (ValidationFlags.hasBizSitus(flags)) {
                    loader.loadUserImage(((ImageView) findViewById(R.id.storeImageView)), ImageUrls.getAuditImageUrl().concat("biz-situs.jpg!200"), "biz-situs.jpg!200");
                }
            }




    }


    @Override
    protected final void initListeners() {
        super.initListeners();
        rightButton
                .setOnClickListener(new AuthenticationCreditListener(this));
        // The submit button is relabelled "back" and wired to AuthenticationCloseListener.
        submitButton.setOnClickListener(new AuthenticationCloseListener(this));

    }

    @Override
    protected final int getTitleResId() {
        return R.string.real_name_authentication;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.real_name_detail;
    }

    @Override
    protected void onDestroy() {
        // Clears the static only if it still points at this activity, so a newer instance that has
        // already replaced it stays reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
