package com.solnorix.android.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.solnorix.commons.activity.VersionActivity;
import com.solnorix.commons.app.AppKeys;
import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.app.WuliuQQApplication;
import com.evlatia.common.R;

public class ConsignorVersionActivity extends VersionActivity {
    private TextView statementView;
    private TextView copyrightView;

    @Override
    protected final void initViews() {
        super.initViews();
        this.rightButton.setVisibility(View.INVISIBLE);
        // updateView is a field inherited from VersionActivity and is assigned here from the
        // check_updates view.
        updateView = this.findViewById(R.id.check_updates);
        copyrightView = (TextView) this.findViewById(R.id.copyright);
        statementView = (TextView) this.findViewById(R.id.statement);
    }

    @Override
    protected final int getTitleResId() {
        return R.string.upgrade;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.upgrade;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The version name comes from the package manager for the application's own package.
            // If the lookup throws NameNotFoundException, the version line and the platform
            // statement are both skipped and only a log entry is written.
            String version = getPackageManager().getPackageInfo(
                    WuliuQQApplication.getAppContext().getPackageName(), 0).versionName;
            TextView textView_version = (TextView) findViewById(R.id.versionTextView);
            textView_version.setText("当前版本:" + version);
            TextView copyright1 = (TextView) findViewById(R.id.statement);
            copyright1.setText(getString(R.string.copyright1, AppPreferences.getString2("platform_name", "")));
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("ConsignorVersionActivity", e.toString());
        }
        // This runs after the try block, so a non-null statementText replaces the statement set
        // above; null values leave the current text in place.
        if (AppKeys.copyrightText != null) {
            copyrightView.setText(AppKeys.copyrightText);
        }
        if (AppKeys.statementText != null) {
            statementView.setText(AppKeys.statementText);
        }
    }
}
