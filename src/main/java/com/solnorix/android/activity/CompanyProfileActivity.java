/*
 * A read-only profile screen for the current company, filled from the UserInfo2 returned by
 * CallerContext.getServiceInfo. initViews binds every view and builds the destination grid over
 * destinationIds. It also sets the right button by auth status and shows an alias number for one
 * platform. onResume re-reads the user info each time and copies every field into the views,
 * including the optional numbers and the destination list. When the user info is null, both
 * methods skip the user-dependent parts and the views keep their layout defaults. The back and
 * right buttons go to listeners that receive this activity.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.solnorix.android.adapter.DestinationListAdapter;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.bean.UserInfo2.AuthStatus;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.widget.WrapHeightGridView;
import com.solnorix.swipemenulistview.StringUtil;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CompanyProfileActivity extends BaseActivity {

    private TextView loginUsernameView;

    private TextView companyNameView;

    private TextView addressView;

    private TextView locationView;

    private TextView companyTypeView;

    private TextView companyScaleView;

    private TextView bizLicenseView;

    private TextView websiteView;

    private TextView comcrepView;

    private TextView introduceView;

    private TextView serviceTimeView;

    private TextView membershipTypeView;

    private TextView membershipStartView;

    private TextView membershipEndView;

    private TextView contactorView;

    private TextView mobileNumberView;

    private TextView mobile1View;

    private TextView mobile2View;

    private TextView telView;

    private TextView tel1View;

    private TextView qqView;

    private TableRow specialLineRow;

    private WrapHeightGridView destinationGrid;

    private DestinationListAdapter destinationAdapter;

    /**
     * This is the backing list for destinationAdapter. onResume clears and refills this same
     * instance, because the adapter was built over it.
     */
    private List<Long> destinationIds = new ArrayList<Long>();

    @Override
    protected final void initViews() {
        UserInfo2 userInfo = CallerContext.getServiceInfo();
        if (userInfo != null) {
            AuthStatus authStatus = userInfo.getAuthStatus();
            // Only a non-null Valid status hides the right button, and INVISIBLE keeps its space
            // in the title bar. A null or any other status turns the button into an edit button.
            // With no user info, the button keeps its default look.
            if (authStatus != null && authStatus.equals(AuthStatus.Valid)) {
                rightButton.setVisibility(View.INVISIBLE);
            } else {
                rightButton.setBackgroundResource(R.drawable.wb_btn);
                // setPadding takes pixels: 15 left and right, 2 top and bottom.
                rightButton.setPadding(15, 2, 15, 2);
                rightButton.setText(R.string.edit);
            }
        }
        loginUsernameView = (TextView) findViewById(R.id.login_username);
        companyNameView = (TextView) findViewById(R.id.company_name_textview);
        addressView = (TextView) findViewById(R.id.address_textview);
        locationView = (TextView) findViewById(R.id.location_textview);
        companyTypeView = (TextView) findViewById(R.id.company_type_text);
        companyScaleView = (TextView) findViewById(R.id.company_scale_text);
        bizLicenseView = (TextView) findViewById(R.id.biz_license_text);
        websiteView = (TextView) findViewById(R.id.com_website);
        comcrepView = (TextView) findViewById(R.id.comcrep);
        introduceView = (TextView) findViewById(R.id.comintroduce);
        serviceTimeView = (TextView) findViewById(R.id.service_time_textview);
        membershipTypeView = (TextView) findViewById(R.id.membership_type_textview);
        membershipStartView = (TextView) findViewById(R.id.membership_starttime_textview);
        membershipEndView = (TextView) findViewById(R.id.membership_endtime_textview);
        contactorView = (TextView) findViewById(R.id.contactor_textview);
        mobileNumberView = (TextView) findViewById(R.id.mobile_number_textview);
        mobile1View = (TextView) findViewById(R.id.mobile1_number_textview);
        mobile2View = (TextView) findViewById(R.id.mobile2_number_textview);
        telView = (TextView) findViewById(R.id.tel_number_textview);
        tel1View = (TextView) findViewById(R.id.tel_number1_textview);
        qqView = (TextView) findViewById(R.id.qq_number_textview);
        specialLineRow = (TableRow) findViewById(R.id.specialLineGridView);
        destinationGrid = (WrapHeightGridView) findViewById(R.id.destinationGridView);
        destinationAdapter = new DestinationListAdapter(destinationIds, this, false);
        destinationGrid.setAdapter(destinationAdapter);
        String platformName = AppPreferences.getString2("platform_name", "");
        // The alias row is shown only when the stored platform name equals the name_db string and
        // the alias is non-empty. Nothing here hides it again, so in every other case it keeps the
        // layout's visibility.
        if (userInfo != null && platformName.equals(getString(R.string.name_db))) {
            if (!StringUtil.isEmpty(userInfo.getAliasNumber())) {
                findViewById(R.id.alias_number_contactor).setVisibility(View.VISIBLE);
                findViewById(R.id.alias_number_divider).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.alias_number_tv)).setText(userInfo.getAliasNumber());
            }
        }
    }

    @Override
    protected final void initListeners() {
        backButton.setOnClickListener(new CompanyProfileCloseClickListener(this));
        rightButton.setOnClickListener(new CompanyProfileEditClickListener(this));
    }

    @Override
    protected final int getTitleResId() {
        return R.string.title_profile;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.company_profile;
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserInfo2 userInfo = CallerContext.getServiceInfo();
        if (userInfo != null) {
            // A username longer than 15 characters is replaced by a fixed label meaning a QQ-bound
            // user. For example, a 20-character name shows the label, while a 15-character name is
            // shown as is. getUsername must not return null here.
            if (userInfo.getUsername().length() > 15) {
                loginUsernameView.setText("QQ绑定用户");
            } else {
                loginUsernameView.setText(userInfo.getUsername());
            }
            companyNameView.setText(userInfo.getCompanyName());
            addressView.setText(userInfo.getAddress());
            // RegionCache turns the location id into its region path text.
            locationView.setText(RegionCache.getRegionPath(userInfo.getLocationId()));
            companyTypeView.setText(userInfo.getCompanyType());
            companyScaleView.setText(userInfo.getCompanyScale());
            bizLicenseView.setText(userInfo.getBizLicense());
            websiteView.setText(userInfo.getWebsite());
            comcrepView.setText(userInfo.getComcrep());
            introduceView.setText(userInfo.getIntroduction());
            // The combined period is the start date, " 至 " ("to"), then the end date. It is set
            // only when both dates exist; otherwise the view keeps its earlier text, including
            // text from a previous resume.
            if (userInfo.getMembershipStartDate() != null && userInfo.getMembershipEndDate() != null)
            serviceTimeView.setText(DateFormats.DATE_YMD.format(userInfo.getMembershipStartDate()) + " 至 " + DateFormats.DATE_YMD
                .format(userInfo.getMembershipEndDate()));
            membershipTypeView.setText(userInfo.getMembershipType());
            // Start and end are also shown separately, each guarded on its own, so one missing
            // date does not block the other.
            Date membershipStart = userInfo.getMembershipStartDate();
            if (membershipStart != null) {
                membershipStartView.setText(DateFormats.DATE_YMD.format(membershipStart));
            }
            Date membershipEnd = userInfo.getMembershipEndDate();
            if (membershipEnd != null) {
                membershipEndView.setText(DateFormats.DATE_YMD.format(membershipEnd));
            }
            contactorView.setText(userInfo.getContactor());
            mobileNumberView.setText(userInfo.getMobile());
            // An optional number's row and separator are hidden when the check fails and shown
            // again when it passes, so a number added later appears on return.
            if (StringUtils.isNotBlank(userInfo.getMobile1())) {
                mobile1View.setText(userInfo.getMobile1());
                findViewById(R.id.ll_mobile1).setVisibility(View.VISIBLE);
                findViewById(R.id.mobile1_separator).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.ll_mobile1).setVisibility(View.GONE);
                findViewById(R.id.mobile1_separator).setVisibility(View.GONE);
            }
            if (StringUtils.isNotBlank(userInfo.getMobile2())) {
                mobile2View.setText(userInfo.getMobile2());
                findViewById(R.id.ll_mobile2).setVisibility(View.VISIBLE);
                findViewById(R.id.mobile2_separator).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.ll_mobile2).setVisibility(View.GONE);
                findViewById(R.id.mobile2_separator).setVisibility(View.GONE);
            }
            // For tel1, the pair that is toggled is the ll_tel1 row and the tel1 view.
            if (StringUtils.isNotBlank(userInfo.getTel1())) {
                tel1View.setText(userInfo.getTel1());
                findViewById(R.id.ll_tel1).setVisibility(View.VISIBLE);
                findViewById(R.id.tel1).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.ll_tel1).setVisibility(View.GONE);
                findViewById(R.id.tel1).setVisibility(View.GONE);
            }
            // The tel and QQ values are set unconditionally, unlike the optional numbers above.
            telView.setText(userInfo.getTel());
            qqView.setText(userInfo.getQq());

            // The list is cleared on every resume so that repeated returns do not append duplicate
            // destinations.
            destinationIds.clear();
            List<Long> destinations = userInfo.getDestinations();
            // A null or empty list hides the whole special-line row. Otherwise the list is
            // refilled and the adapter is notified before the row is shown.
            if (destinations == null || destinations.size() == 0) {
                specialLineRow.setVisibility(View.GONE);
            } else {
                destinationIds.addAll(destinations);
                destinationAdapter.notifyDataSetChanged();
                specialLineRow.setVisibility(View.VISIBLE);
            }
        }
    }
}
