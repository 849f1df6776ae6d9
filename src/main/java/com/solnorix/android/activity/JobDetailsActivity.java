/*
 * Shows one job posting taken from the "data" Bundle extra and sets each text view from a string
 * key. Up to three contact numbers are gathered into dialNumbers and smsNumbers. initListeners
 * then passes those lists to CallAction and SmsAction, so initViews must fill them first. The dial
 * and SMS buttons are hidden when their list is empty.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.control.CallAction;
import com.solnorix.commons.control.SmsAction;
import com.solnorix.commons.util.Validator;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位详情界面
 */
public class JobDetailsActivity extends BaseActivity {

    private TextView titleText;
    private TextView workCityText;
    private TextView companyText;
    private TextView requirementText;
    private TextView vacancyNoText;
    private TextView salaryText;
    private TextView degreeText;
    private TextView experienceText;
    private TextView contactorText;
    private TextView contactText;
    private TextView expireDateText;

    private ImageView dialButton;
    private ImageView smsButton;

    /**
     * Capacity 3 matches the keys contact1 to contact3. Both lists are filled only in initViews
     * and then given to the click actions.
     */
    private List<String> dialNumbers = new ArrayList<String>(3);
    private List<String> smsNumbers = new ArrayList<String>(3);

    @Override
    protected final void initViews() {
        // The inherited right title-bar button is not used here.
        rightButton.setVisibility(View.INVISIBLE);

        titleText = (TextView) findViewById(R.id.jd_title_text);
        companyText = (TextView) findViewById(R.id.jd_company_text);
        workCityText = (TextView) findViewById(R.id.jd_work_city_text);
        salaryText = (TextView) findViewById(R.id.jd_salary_text);
        requirementText = (TextView) findViewById(R.id.jd_requirement_text);
        vacancyNoText = (TextView) findViewById(R.id.jd_vacancy_no_text);
        degreeText = (TextView) findViewById(R.id.jd_degree_text);
        experienceText = (TextView) findViewById(R.id.jd_experience_text);
        expireDateText = (TextView) findViewById(R.id.expire_time_textview);
        contactorText = (TextView) findViewById(R.id.jd_contactor_text);
        contactText = (TextView) findViewById(R.id.jd_contact_text);

        dialButton = (ImageView) findViewById(R.id.img_dial_button);
        smsButton = (ImageView) findViewById(R.id.img_sms_button);

        // The "data" Bundle is used without a null check, so the launching Intent must carry it.
        Bundle data = getIntent().getBundleExtra("data");
        titleText.setText(data.getString("title"));
        companyText.setText(data.getString("company"));
        workCityText.setText(data.getString("workCity"));
        salaryText.setText(data.getString("salary"));
        requirementText.setText(data.getString("requirement"));
        vacancyNoText.setText(data.getString("vacancyNo"));
        degreeText.setText(data.getString("degree"));
        experienceText.setText(data.getString("experience"));
        expireDateText.setText(data.getString("expireDate"));
        contactorText.setText(data.getString("contactor"));

        String str1 = data.getString("contact1");
        String str2 = data.getString("contact2");
        String str3 = data.getString("contact3");

        // Every number kept ends with a newline, so the contact text ends with a trailing line
        // break.
        StringBuilder contactBuilder = new StringBuilder();

        // Each of contact1 to contact3 that passes StringUtils.isNotBlank is listed on its own line and becomes
        // dialable. Only those that TextCodec reports as mobile numbers are also offered for SMS.
        // For example, one landline and one mobile give two dial numbers and one SMS number.
        if (StringUtils.isNotBlank(str1)) {
            contactBuilder.append(str1).append('\n');
            dialNumbers.add(str1);
            if (Validator.isMobile(str1)) {
                smsNumbers.add(str1);
            }
        }

        if (StringUtils.isNotBlank(str2)) {
            contactBuilder.append(str2).append('\n');
            dialNumbers.add(str2);
            if (Validator.isMobile(str2)) {
                smsNumbers.add(str2);
            }
        }

        if (StringUtils.isNotBlank(str3)) {
            contactBuilder.append(str3).append('\n');
            dialNumbers.add(str3);
            if (Validator.isMobile(str3)) {
                smsNumbers.add(str3);
            }
        }

        contactText.setText(contactBuilder.toString());

        // With no mobile number among the contacts the SMS button goes away entirely, while
        // landlines can still be dialled.
        if (smsNumbers.isEmpty()) {
            smsButton.setVisibility(View.GONE);
        }

        if (dialNumbers.isEmpty()) {
            dialButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected final void initListeners() {
        // 设置回调
        super.initListeners();

        // The lists passed here are the ones filled in initViews.
        dialButton.setOnClickListener(new CallAction(this, dialNumbers));
        // SmsAction gets the mobile-only list and an empty string as its third argument.
        smsButton.setOnClickListener(new SmsAction(this, smsNumbers, ""));

    }

    @Override
    protected final int getTitleResId() {
        return R.string.title_job_details;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.job_details;
    }
}
