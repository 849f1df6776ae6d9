/*
 * Shows vehicle counts for three scopes (local, around, all) and an account balance, plus a row of
 * five function icons that each open a list screen. initViews first fills the counts and balance
 * from preferences, under the same keys that showStats writes, so the screen shows the last stored
 * numbers until a new load runs. A load starts in onResume and whenever the app-wide listener hub
 * calls onChanged. The activity registers with the hub in onCreate and unregisters in onDestroy.
 * Tapping a function icon passes its entry point, title and path to the list activity as intent
 * extras.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.android.helper.ExitDialogs;
import com.solnorix.android.model.EntryPoint;
import com.solnorix.android.model.Stats;
import com.solnorix.android.singleton.AppSingleton;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.textstyle.UnderlineStyle;
import com.solnorix.commons.util.ListenerHub;
import com.solnorix.commons.util.PreferenceUtils;
import com.solnorix.commons.util.ScreenUtils;
import com.evlatia.common.R;

import java.util.HashMap;

public class MyCarbarnActivity extends BaseActivity implements ListenerHub.Listener {
    LinearLayout localItem;
    LinearLayout aroundItem;
    LinearLayout allItem;
    TextView localNumber;
    TextView aroundNumber;
    TextView allNumber;
    TextView balanceText;
    private Button addVehicleButton;
    private TextView rechargeText;
    private LinearLayout functionLayout;

    /**
     * Formats a count with the car-unit string resource; both cached and freshly loaded counts go
     * through it, so they read the same.
     */
    final String formatCarNumber(int n) {
        return getString(R.string.prex_car_unit, n);
    }

    /**
     * The entry point is sent as its enum name string, e.g. "FOLLOW", next to the title and path,
     * so a receiver reads all three back by these keys.
     */
    void openCarbarnList(EntryPoint launchType, String title, String url) {
        Intent intent = new Intent(this, MyCarbarnListActvity.class);
        intent.putExtra("launch_type_key", launchType.name());
        intent.putExtra("title_key", title);
        intent.putExtra("url_key", url);
        startActivity(intent);
    }

    // Caches the loaded counts and balance, then shows them
    void showStats(Stats stats) {
        // These keys are the ones initViews reads, so the next launch starts from these values.
        // The balance is stored as text because initViews reads it back as a string with a default
        // of "0".
        PreferenceUtils.putInt2("local_car_number", stats.getLocalCount());
        PreferenceUtils.putInt2("around_car_number", stats.getAroundCount());
        PreferenceUtils.putInt2("all_car_number", stats.getAllCount());
        PreferenceUtils.putString3(null, "account_balance", "" + stats.getBalance());
        localNumber.setText(formatCarNumber(stats.getLocalCount()));
        aroundNumber.setText(formatCarNumber(stats.getAroundCount()));
        allNumber.setText(formatCarNumber(stats.getAllCount()));
        balanceText.setText(getString(R.string.prex_balance, String.valueOf(stats.getBalance())));
    }

    private void loadCarNumbers() {
        // Each call starts a new request with an empty parameter map, passing this activity as
        // both constructor arguments.
        new CarbarnLoadCallback(this, this).execute(new RequestParams(new HashMap()));
    }

    private void initFunctionItems() {
        // The five arrays are parallel and indexed together by i. For example, index 0 pairs
        // FOLLOW with the track-list path, the my_follow title and the follow icon. They must keep
        // the same order and at least five entries, since the loop runs to a fixed 5.
        final EntryPoint[] eltypes = {EntryPoint.FOLLOW, EntryPoint.ADD, EntryPoint.LOCATION, EntryPoint.CONTACT, EntryPoint.VIEW};
        final String[] urls = {"/mobile/myvehicle/my-track-list.do", "/mobile/myvehicle/recent-add-list.do", "/mobile/myvehicle/recent-locate-list.do", "/mobile/myvehicle/recent-contact-list.do", "/mobile/myvehicle/my-scan-list.do"};
        final int[] titles = {R.string.my_follow, R.string.my_add, R.string.my_location, R.string.my_contact, R.string.my_view};
        final int[] iconids = {R.drawable.selector_my_carbarn_follow, R.drawable.selector_my_carbarn_add, R.drawable.selector_my_carbarn_position, R.drawable.selector_my_carbarn_contact, R.drawable.selector_my_carbarn_view};

        // icon side: screen width less 60, split over the five items
        int screenSize = ScreenUtils.dpToPx(this, (ScreenUtils.getScreenWidthDp(this) - 60) / 5.0F);
        // One LayoutParams object, taken from the first inflated icon and resized, is reused for
        // every icon. For example, a 360 dp wide screen gives (360 - 60) / 5 = 60 dp squares,
        // which are then converted to pixels.
        LinearLayout.LayoutParams mLayoutParams = null;
        for (int i = 0; i < 5; i++) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.layout_my_carbarn_funcation_item, null);
            ImageView img = (ImageView) view.findViewById(R.id.iv_icon);
            if (null == mLayoutParams) {
                mLayoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
                mLayoutParams.width = screenSize;
                mLayoutParams.height = screenSize;
            }
            // Only the fifth item has its right margin set to zero, so no gap follows the last
            // icon in the row.
            if (i == 4) {
                LinearLayout.LayoutParams itemParams = (LinearLayout.LayoutParams) view.findViewById(R.id.item_layout).getLayoutParams();
                itemParams.rightMargin = 0;
                view.setLayoutParams(itemParams);
            }
            img.setLayoutParams(mLayoutParams);
            img.setImageResource(iconids[i]);
            TextView text = (TextView) view.findViewById(R.id.tv_title);
            text.setText(titles[i]);
            // The listener is attached to the icon image rather than the whole item, so only taps
            // on the image open the list. The title resource is resolved to a string here.
            img.setOnClickListener(new FunctionItemClickListener(eltypes[i], getString(titles[i]), urls[i]));
            this.functionLayout.addView(view);
        }
    }

    private void initItemIcons(){
        // All three summary items use ids from one item layout, so each icon is found by the same
        // id inside its own item and set from the matching index.
        LinearLayout[] items = {localItem,aroundItem,allItem};
        int[] resource = { R.drawable.icon_local_default,R.drawable.icon_around_default,R.drawable.icon_all_default };
        for(int i =0; i< items.length; i++){
            ImageView iconView = (ImageView) items[i].findViewById(R.id.iv_icon);
            iconView.setImageResource(resource[i]);
        }

    }

    @Override
    protected final void initViews() {
        super.initViews();

        final View back = findViewById(R.id.backButton);
        back.setVisibility(View.GONE);
        final View back1 = findViewById(R.id.switch_city_button);
        back1.setVisibility(View.GONE);
        addVehicleButton = (Button) findViewById(R.id.add_vehicle);

        functionLayout = (LinearLayout) findViewById(R.id.carbarn_funcation_layout);
        localItem = (LinearLayout) findViewById(R.id.item_local);
        aroundItem = (LinearLayout) findViewById(R.id.item_around);
        allItem = (LinearLayout) findViewById(R.id.item_all);

        localNumber = (TextView) localItem.findViewById(R.id.tv_number);
        aroundNumber = (TextView) aroundItem.findViewById(R.id.tv_number);
        allNumber = (TextView) allItem.findViewById(R.id.tv_number);
        balanceText = (TextView) findViewById(R.id.account_balance);
        // These cached values stay on screen until a load replaces them; the balance falls back to
        // "0" when none was stored.
        localNumber
                .setText(formatCarNumber(PreferenceUtils.getInt2("local_car_number")));
        aroundNumber
                .setText(formatCarNumber(PreferenceUtils.getInt2("around_car_number")));
        allNumber
                .setText(formatCarNumber(PreferenceUtils.getInt2("all_car_number")));
        balanceText.setText(getString(R.string.prex_balance,
                PreferenceUtils.getString3(null, "account_balance", "0")));
        rechargeText = (TextView) findViewById(R.id.go_recharge);
        UnderlineStyle.Builder builder = new UnderlineStyle.Builder(this);
        builder.setUnderlined();
        builder.setDefaultColor();
        UnderlineStyle style = builder.build();
        String rechargeLabel = getString(R.string.account_recharge);
        SpannableString rechargeSpan = new SpannableString(rechargeLabel);
        // The underline span runs from 0 to the label's length, so it covers the whole label. The
        // exclusive flags keep text inserted at either edge from being underlined.
        rechargeSpan.setSpan(style, 0, rechargeLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        rechargeText.setText(rechargeSpan);
        rechargeText.setOnClickListener(new PhoneExpensesClickListener(this));
        ((TextView) localItem.findViewById(R.id.tv_title)).setText(R.string.local_car);
        try {
            // If reading the city id or looking up its region name throws, the catch sets an
            // around-car title that has no region name.
            long cityid = CallerContext.getServiceInfo().getCityId();
            ((TextView) aroundItem.findViewById(R.id.tv_title)).setText(getString(R.string.around_car_format, RegionCache.getRegionName(cityid)));
        } catch (Exception e) {
            ((TextView) aroundItem.findViewById(R.id.tv_title)).setText(getString(R.string.around_car, getString(R.string.around_car)));
        }
        ((TextView) allItem.findViewById(R.id.tv_title)).setText(R.string.all_car);
        localItem.setOnClickListener(new LocalCarClickListener(this));
        aroundItem.setOnClickListener(new AroundCarClickListener(this));
        allItem.setOnClickListener(new AllCarClickListener(this));
        addVehicleButton.setOnClickListener(new AddVehicleClickListener(this));

        // Both helpers run last because they use functionLayout and the three items, which are
        // only assigned above.
        initFunctionItems();
        initItemIcons();
    }

    @Override
    protected final int getTitleResId() {
        return R.string.my_carbarn;
    }


    @Override
    protected final int getLayoutResId() {
        return R.layout.act_my_carbarn;
    }

    @Override
    public final void onChanged() {
        // Invoked by the app-wide listener hub, which this activity joins in onCreate; each
        // notification triggers a fresh load.
        loadCarNumbers();
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; an exit confirmation is shown instead.
        ExitDialogs.showExitConfirm(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with removal in onDestroy, so the hub keeps no reference to
        // this activity after it is destroyed.
        AppSingleton.getInstance().addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppSingleton.getInstance().removeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, for example after coming back
        // from a list opened by a function icon.
        loadCarNumbers();
    }

    /**
     * Holds one item's entry point, title and path, all fixed at construction, and forwards them
     * to openCarbarnList on each click.
     */
    final class FunctionItemClickListener implements View.OnClickListener {

        private EntryPoint launchType;
        private String url;
        private String title;

        public FunctionItemClickListener(EntryPoint launchType, String title, String url) {
            this.launchType = launchType;
            this.title = title;
            this.url = url;
        }

        @Override
        public final void onClick(View v) {
            openCarbarnList(launchType, title, url);
        }
    }
}
