/*
 * A home screen of category tiles for the consignor role. It prompts logged-on users to change a
 * weak password and wires each tile to a click listener built around this activity. It also sends
 * a session request once on creation, and on resume it runs the category request and the ad banner
 * setup. initListeners dereferences the views that initViews assigns, so it depends on initViews
 * having run first. The ad banner item is stored as the image view's tag, and the package-visible
 * fields and static helpers let the listener classes reach back into this activity.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.umeng.fb.FeedbackAgent;
import com.solnorix.android.helper.DomainConfig;
import com.solnorix.android.helper.ExitDialogs;
import com.solnorix.android.model.ExtendedItem;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.location.LocationTask;
import com.solnorix.commons.region.AppContext;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.region.RegionSelection;
import com.solnorix.commons.util.Prefs;
import com.solnorix.commons.util.ScreenUtils;
import com.solnorix.commons.util.Validator;
import com.solnorix.dialog.DialogFactory;
import com.solnorix.a.model.DialogConstants;
import com.solnorix.a.model.TextRecord;
import com.solnorix.image.ImageLoader;
import com.evlatia.common.R;

import java.util.HashMap;

/**
 * 货主分类页面
 */
public class AnotherConsignorCategoryTabActivity extends BaseActivity {
    /**
     * Guards the banner setup so that it runs at most once per activity instance, even though
     * onResume runs on every return to the screen.
     */
    private boolean adLoaded = false;
    /**
     * Hidden when there is no ad item; otherwise its tag holds the ExtendedItem for the click
     * listener.
     */
    ImageView adImage;

    /**
     * 链接不为空时打开广告图片页面
     */
    /**
     * Shows the message of a banner whose action is "dialog".
     */
    void showMessageDialog(String message) {
        // The dialog is titled with the prompt string and gets a null listener, so its single
        // button only closes it.
        DialogFactory.createSingleButtonDialog(this,
                new TextRecord(getString(R.string.prompt), message, DialogConstants.DEFAULT_TYPE, null), null).show();
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either value opens nothing.
     */
    static void showAdPicture(AnotherConsignorCategoryTabActivity activity, String url) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(activity, AdPictureShowActivity.class);
            intent.putExtra("url", url);
            activity.startActivity(intent);
        }
    }

    /**
     * Sets the flag on the given activity and always returns true.
     */
    static boolean markBannerShown(AnotherConsignorCategoryTabActivity activity) {
        activity.bannerShown = true;
        return true;
    }

    @Override
    protected final void initViews() {
        // The preference defaults to true, so the tip applies until something stores false under
        // "showPasswordTip"; the stored password is then checked as both weak and common.
        if (WuliuQQApplication.isLoggedOn()
                && Prefs.getBoolean3("showPasswordTip", true)) {
            final String account = AppContext.getInstance().getPassword();
            if (Validator.isWeakPassword(account) || Validator.isCommonPassword(account)) {

                // The two buttons read "later" and "now", and PasswordTipDialogListener handles
                // the choice.
                DialogFactory.createDoubleButtonDialog(
                        this,
                        new TextRecord(getString(R.string.prompt),
                                getString(R.string.modify_password_tip),
                                DialogConstants.DEFAULT_TYPE, getString(R.string.modify_later),
                                getString(R.string.modify_now)), new PasswordTipDialogListener(this))
                        .show();
            }
        }
        // Logged-out users get a login button; for logged-on users the button is set GONE, so it
        // takes no layout space.
        if (!WuliuQQApplication.isLoggedOn()) {
            rightButton.setText(getString(R.string.login));
            rightButton.setBackgroundResource(
                    R.drawable.wb_btn);
            // setPadding takes raw pixels, not dp.
            rightButton.setPadding(15, 0, 15, 2);
        } else {
            rightButton.setVisibility(View.GONE);
        }
        backButton.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setClickable(false);
        // These fields are dereferenced in initListeners, so each id must exist in
        // another_category_tab.
        queryFreightLayout = findViewById(R.id.query_freight);
        queryVehicleLayout = findViewById(R.id.query_vehicle);
        publishFreightMsgLayout = findViewById(R.id.publish_freight_msg);
        checkIdCardLayout = findViewById(R.id.check_id_card);
        publishVehicleLayout = findViewById(R.id.publish_vehicle_layout);
        insuranceLayout = findViewById(R.id.insuranceRL);
        adImage = (ImageView) findViewById(R.id.iv_ad);

    }

    @Override
    protected final void initListeners() {

        rightButton.setOnClickListener(new AnotherConsignorLoginClickListener(this));
        queryFreightLayout.setOnClickListener(new MsgboardFreightClickListener(this));
        queryVehicleLayout.setOnClickListener(new MsgboardVehicleClickListener(this));
        publishFreightMsgLayout.setOnClickListener(new PostFreightClickListener(this));
        checkIdCardLayout.setOnClickListener(new DelegateClickListener(this));
        publishVehicleLayout.setOnClickListener(new AnotherConsignorPostVehicleListener(this));
        insuranceLayout.setOnClickListener(new AnotherConsignorInsuranceListener(this));
        // This view is looked up inline and not kept in a field.
        findViewById(R.id.online_vehicle).setOnClickListener(
                new OpenOnlineVehicleClickListener(this));

        adImage.setOnClickListener(new AnotherConsignorTagClick(this));
    }

    @Override
    protected final int getTitleResId() {
        return R.string.huozhu_category;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.another_category_tab;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only RESULT_OK is handled. Request code 0 reads the "cid" extra, defaulting to -1, and
        // stores the matching region as the selected address; any other code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0: {

                    long cid = data.getLongExtra("cid", -1);
                    RegionSelection.setSelectedAddress(RegionCache.getRegion(cid));

                }
                break;

                default:
                    break;
            }

        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the back button again by id after the base class has set up the layout.
        findViewById(R.id.backButton).setVisibility(View.GONE);

        SaveSessionCallback ssc =
                new SaveSessionCallback(this, this);
        // The session request is sent with an empty parameter map.
        RequestParams params = new RequestParams(new HashMap<String, Object>());
        ssc.execute(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Feedback is synced on every resume, not only the first.
        FeedbackAgent agent = new FeedbackAgent(this);
        agent.sync();

        // The location lookup runs only while no address is selected, so once a region is set, for
        // example by onActivityResult, later resumes skip it.
        if (RegionSelection.getSelectedAddress() == null) {
            LocationTask locationTask =
                    new LocationTask(false);
            locationTask.start();


        }

        // firstResume starts true and is cleared right after the request, so the category request
        // runs once per instance.
        if (firstResume) {
            HashMap<String, Object> params = new HashMap<String, Object>();
            ConsignorCategoryCallback cgc =
                    new ConsignorCategoryCallback(this, this);
            RequestParams reqParams = new RequestParams(params);
            cgc.execute(reqParams);
            firstResume = false;
        }

        if (!adLoaded) {

            adLoaded = true;

            ExtendedItem item = DomainConfig.getAdInfo();
            // The item's description serves as the banner image URL; a missing item or an empty
            // description hides the banner.
            if (item == null || TextUtils.isEmpty(item.description)) {
                adImage.setVisibility(View.GONE);
            } else {
                adImage.setTag(item);
                float heightScale = 0.2825f;
                // The height is (screen width in dp − 20) × 0.2825 dp, then converted to pixels.
                // For example, a 360 dp screen gives 340 × 0.2825 = 96.05 dp.
                float imageHeightScale = ((ScreenUtils.getScreenWidthDp(this) - 20) * heightScale);
                int imageHeight = ScreenUtils.dpToPx(this, imageHeightScale);
                LinearLayout.LayoutParams adImageLayoutParams = (LinearLayout.LayoutParams) adImage
                        .getLayoutParams();
                // This edits the existing params object in place; the cast needs the banner's
                // parent to be a LinearLayout.
                adImageLayoutParams.height = imageHeight;

                // icon_ad is shown while loading, for an empty URI and on failure, and the result
                // is cached in memory and on disk.
                ImageLoader.getInstance().displayImage(
                        item.description,
                        adImage,
                        new DisplayImageOptions.Builder()
                                .showImageOnLoading(R.drawable.icon_ad).showImageForEmptyUri(
                                R.drawable.icon_ad)
                                .showImageOnFail(R.drawable.icon_ad).cacheInMemory(true).cacheOnDisk(true)
                                .displayer(new SimpleBitmapDisplayer())
                                .build(),
                        new ImageLoadProgressListener(
                                this));

                // On first launch (the preference defaults to true), item.imageUrl is fetched into
                // the cache ahead of display, at the size given by createDisplayOptions.
                if (AppPreferences.getBoolean2("is_first_launch", true) && item != null && !TextUtils.isEmpty(item.imageUrl)) {
                    final String imageUrl = item.imageUrl;
                    ImageSize imageSize = createDisplayOptions();
                    DisplayImageOptions options = (new DisplayImageOptions.Builder())
                            .cacheOnDisk(true).cacheInMemory(true).build();
                    ImageLoader.getInstance().getLoader().loadImage(imageUrl, imageSize, options,
                            new FirstLaunchImageListener(this, imageUrl));

                }
                // A second prefetch takes its URL from item.detail.name; a null detail or an empty
                // name skips it.
                final String imageUrl = item.detail == null ? null : item.detail.name;
                if (!TextUtils.isEmpty(imageUrl)) {
                    ImageSize imageSize = createDisplayOptions();
                    DisplayImageOptions options = (new DisplayImageOptions.Builder())
                            .cacheOnDisk(true).cacheInMemory(true).build();
                    ImageLoader.getInstance().getLoader().loadImage(imageUrl, imageSize, options,
                            new ImageLoadCompleteListener(this));

                }
            }
        }


    }

    /**
     * 按屏幕宽度计算的预加载图片尺寸
     */
    private static ImageSize createDisplayOptions() {
        // Height is 0.68625 of the screen width, truncated by the int cast: a width of 1080 gives
        // 741.15, which becomes 741.
        return new ImageSize(WuliuQQApplication.screenWidth, (int) (WuliuQQApplication.screenWidth * 0.68625f));
    }

    @Override
    public void onBackPressed() {
        // Back shows an exit confirmation instead of finishing the activity.
        ExitDialogs.showExitConfirm(this);
    }

    private View queryFreightLayout;
    private View publishFreightMsgLayout;
    private View checkIdCardLayout;
    private boolean firstResume = true;
    private View queryVehicleLayout;
    private View publishVehicleLayout;
    private View insuranceLayout;
    /**
     * Package-visible so that markBannerShown can set it.
     */
    boolean bannerShown = false;


}
