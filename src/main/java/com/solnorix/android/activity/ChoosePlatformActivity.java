/*
 * Lets the user pick a platform from a grid filled by DomainConfig.getPlatforms. confirmPlatform
 * reads the choice from the adapter's selected position and stores the platform name. It then
 * looks up "configuration_<name>" in the analytics online parameters, falling back to the bundled
 * platform_param_list array. Finally it saves that string, loads its decrypted form into
 * DomainConfig, starts downloading the host file, opens LoginActivity and overrides the API host.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.solnorix.android.adapter.PlatformAdapter;
import com.solnorix.android.helper.DomainConfig;
import com.solnorix.android.model.BaseItem;
import com.solnorix.commons.activity.manager.BaseManagerActivity;
import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.download.FileDownloadTask;
import com.solnorix.commons.util.HostProvider;
import com.solnorix.swipemenulistview.StringUtil;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.List;

public class ChoosePlatformActivity extends BaseManagerActivity {

    TextView confirmView;

    private GridView platformGrid;

    List<BaseItem> platforms = new ArrayList<BaseItem>();

    PlatformAdapter platformAdapter;

    // Stores the chosen platform and its configuration, then opens the login screen.
    static void confirmPlatform(ChoosePlatformActivity activity) {
        // A position of -1 means nothing is picked yet. A toast asks for a choice and nothing is
        // saved.
        if (activity.platformAdapter.getSelectedPosition() == -1) {
            activity.showToast(R.string.promt_no_choose_platform);
        } else {
            String platformName = activity.platforms.get(activity.platformAdapter.getSelectedPosition()).name;
            AppPreferences.putString2("platform_name", platformName);
            String configParams = MobclickAgent.getConfigParams(WuliuQQApplication.getAppContext(),
                    "configuration_" + platformName);
            if (StringUtil.isEmpty(configParams)) {
                // fall back to the bundled "<platform>_<configuration>" entries
                Resources resources = activity.getResources();
                String[] paramList = resources.getStringArray(R.array.platform_param_list);
                for (String param : paramList) {
                    // Each entry is split on underscores and only the first two pieces are used.
                    // For "alpha_xyz", the name is "alpha" and the config is "xyz". If no entry
                    // matches, configParams keeps the empty or null value from the online lookup.
                    String[] parts = param.split("_");
                    if (parts[0].equals(platformName)) {
                        configParams = parts[1];
                        break;
                    }
                }
            }
            AppPreferences.putString2("platform_configuration", configParams);
            // DomainConfig.hostFileUrl and apiHost are read only after loadConfig, so this call
            // must stay before the lines that use them.
            DomainConfig.loadConfig(DomainConfig.decrypt(activity, configParams));
            String hostFileUrl = DomainConfig.hostFileUrl;
            new FileDownloadTask().execute(new String[]{hostFileUrl, activity.getString(R.string.host_file_name)});
            activity.startActivity(new Intent(activity, LoginActivity.class));
            // The override is set after startActivity. That call only queues the launch, so
            // LoginActivity is created after this method returns.
            HostProvider.setOverrideHost(DomainConfig.apiHost);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_choose_platform);
        findViewById(R.id.switch_city_button).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.choose_platform_title));
        findViewById(R.id.backButton).setVisibility(View.GONE);
        platformGrid = (GridView) findViewById(R.id.gv_platform);
        confirmView = (TextView) findViewById(R.id.confirm);
        confirmView.setOnClickListener(new ChoosePlatformRetryClickListener(this));
        platformGrid.setOnItemClickListener(new ChoosePlatformItemClickListener(this));
        // The list is filled once here, and the adapter is given this list. confirmPlatform
        // indexes the list by the adapter's selected position.
        platforms.addAll(DomainConfig.getPlatforms(this));
        platformAdapter = new PlatformAdapter(this, platforms);
        platformGrid.setAdapter(platformAdapter);
    }

}
