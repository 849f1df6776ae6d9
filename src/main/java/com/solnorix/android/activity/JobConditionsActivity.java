/*
 * Collects job search conditions: it reads earlier choices from the launching Intent, shows the
 * work region's name via RegionCache, fills four spinners from the JobOptions arrays with a
 * preselected index each, and prefills the keyword. initListeners hands the activity to the region
 * and search click listeners, and it uses views that initViews assigns, so initViews must run
 * first. The spinner, keyword and workPlace fields are package-private, so classes in the same
 * package can reach them. A region picked in another screen comes back through onActivityResult
 * with request code 0 and replaces workPlace and its label.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.region.JobOptions;
import com.solnorix.commons.region.RegionCache;
import com.evlatia.common.R;

/**
 * 搜索条件界面
 */
public class JobConditionsActivity extends BaseActivity {

    /**
     * Shows the chosen region's name; tapping it is handled by JobConditionsProvinceClickListener.
     */
    private TextView workCityText;
    Spinner typeSpinner;
    Spinner salarySpinner;
    Spinner experienceSpinner;
    Spinner degreeSpinner;
    EditText keywordEdit;
    private Button searchButton;

    /**
     * Region id for the search: it comes from the "workPlace" extra, is -1 when that extra is
     * missing, and is replaced by a successful region pick.
     */
    long workPlace;

    @Override
    protected final void initViews() {
        super.initViews();

        // The right title-bar button inherited from BaseActivity has no use on this form, so it is
        // hidden.
        rightButton.setVisibility(View.INVISIBLE);

        workCityText = (TextView) findViewById(R.id.job_conditions_workcity);
        typeSpinner = (Spinner) findViewById(R.id.job_conditions_type);
        salarySpinner = (Spinner) findViewById(R.id.job_conditions_salary);
        experienceSpinner = (Spinner) findViewById(R.id.job_conditions_experience);
        degreeSpinner = (Spinner) findViewById(R.id.job_conditions_degree);
        keywordEdit = (EditText) findViewById(R.id.job_conditions_keyword);
        searchButton = (Button) findViewById(R.id.img_search_button);

        // 设置值
        Intent intent = getIntent();

        // 工作地点
        workPlace = intent.getLongExtra("workPlace", -1);
        // An id that RegionCache does not know, including the default -1, falls back to a fixed
        // label rather than a blank.
        if (RegionCache.hasRegion(workPlace)) {
            workCityText.setText(RegionCache.getRegionName(workPlace));
        } else {
            workCityText.setText("所有地区");
        }

        // 工种
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(this, R.layout.spinner_style, JobOptions.jobTypes);
        // The open drop-down list uses its own row layout, separate from spinner_style, which
        // draws the closed spinner.
        typeAdapter.setDropDownViewResource(R.layout.simple_spinner_text);

        typeSpinner.setAdapter(typeAdapter);
        int typeIndex = intent.getIntExtra("type", -1);
        // A stored index is used only when it falls inside the option array. For example, a
        // missing extra (-1) or index 7 with five job types selects item 0. The salary, experience
        // and degree spinners below follow the same rule.
        if (typeIndex >= 0 && typeIndex < JobOptions.jobTypes.length) {
            typeSpinner.setSelection(typeIndex);
        } else {
            typeSpinner.setSelection(0);
        }

        // 薪资要求
        ArrayAdapter<String> salaryAdapter = new ArrayAdapter<String>(this, R.layout.spinner_style, JobOptions.salaries);
        salaryAdapter.setDropDownViewResource(R.layout.simple_spinner_text);

        salarySpinner.setAdapter(salaryAdapter);
        int salaryIndex = intent.getIntExtra("salary", -1);
        if (salaryIndex >= 0 && salaryIndex < JobOptions.salaries.length) {
            salarySpinner.setSelection(salaryIndex);
        } else {
            salarySpinner.setSelection(0);
        }

        // 工作经验
        ArrayAdapter<String> experienceAdapter = new ArrayAdapter<String>(this, R.layout.spinner_style, JobOptions.experiences);
        experienceAdapter.setDropDownViewResource(R.layout.simple_spinner_text);

        experienceSpinner.setAdapter(experienceAdapter);
        int experienceIndex = intent.getIntExtra("experience", -1);
        if (experienceIndex >= 0 && experienceIndex < JobOptions.experiences.length) {
            experienceSpinner.setSelection(experienceIndex);
        } else {
            experienceSpinner.setSelection(0);
        }

        // 学历要求
        ArrayAdapter<String> degreeAdapter = new ArrayAdapter<String>(this, R.layout.spinner_style, JobOptions.degrees);
        degreeAdapter.setDropDownViewResource(R.layout.simple_spinner_text);

        degreeSpinner.setAdapter(degreeAdapter);
        int degreeIndex = intent.getIntExtra("degree", -1);
        if (degreeIndex >= 0 && degreeIndex < JobOptions.degrees.length) {
            degreeSpinner.setSelection(degreeIndex);
        } else {
            degreeSpinner.setSelection(0);
        }

        // 关键字
        keywordEdit.setText(intent.getStringExtra("keyword"));

    }

    @Override
    protected final void initListeners() {
        super.initListeners();

        workCityText.setOnClickListener(new JobConditionsProvinceClickListener(this));
        searchButton.setOnClickListener(new JobConditionsConfirmClickListener(this));

    }

    @Override
    protected final int getTitleResId() {
        return R.string.title_job_details;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.job_conditions;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled picker, leaves the earlier region
        // and label unchanged. Only request code 0 is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // With RESULT_OK this reads data without a null check, so the picker must
                    // return an Intent. The fallback label rule from initViews applies again.
                    workPlace = data.getLongExtra("workPlace", -1);
                    if (RegionCache.hasRegion(workPlace)) {
                        workCityText.setText(RegionCache.getRegionName(workPlace));
                    } else {
                        workCityText.setText("所有地区");
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
