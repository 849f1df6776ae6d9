/*
 * Shows another user's business card: text fields from intent extras, plus a card image that
 * CardDetailsImageLoader downloads to a cache path derived from the "name" extra. initListeners
 * uses the mobile, telephone and special-line values read in initViews, so it needs initViews to
 * have run first. The call button offers both numbers, and the SMS button sends a prefilled
 * message to the mobile only.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.control.CallAction;
import com.solnorix.commons.control.SmsAction;
import com.solnorix.commons.util.DateFormats;
import com.evlatia.common.R;

import java.util.LinkedList;

/**
 * 用户名片页面
 */
public class CardDetailsActivity extends BaseActivity {
    private TextView companyNameView;
    private TextView specialLineView;
    private TextView contactView;
    private TextView mobileView;
    private TextView telView;
    private TextView addressView;
    TextView statusView;
    private LinearLayout callButtonLayout;
    private LinearLayout smsButtonLayout;
    /**
     * Package-visible, like statusView, so the image loader's results can reach them.
     */
    ImageView cardImage;

    private String companyName;
    private String specialLine;
    private String contactName;
    private String mobile;
    private String telephone;
    private String address;
    private String name;
    private String cardUrl;

    /**
     * 初始化控件
     */
    @Override
    protected final void initViews() {
        companyNameView = (TextView) findViewById(R.id.company_name_textview);
        specialLineView = (TextView) findViewById(R.id.firm_special_line);
        contactView = (TextView) findViewById(R.id.fd_contactor_text);
        mobileView = (TextView) findViewById(R.id.fd_mobile_text);
        telView = (TextView) findViewById(R.id.fd_tel_text);
        addressView = (TextView) findViewById(R.id.addressTextView);
        statusView = (TextView) findViewById(R.id.status);

        callButtonLayout = (LinearLayout) findViewById(R.id.call_img_button);
        smsButtonLayout = (LinearLayout) findViewById(R.id.sms_img_button_layout);

        cardImage = (ImageView) findViewById(R.id.business_card);

        //此按钮在此页面不应显示
        findViewById(R.id.switch_city_button).setVisibility(View.GONE);

        Intent intent = getIntent();
        companyName = intent.getStringExtra("company");
        specialLine = intent.getStringExtra("special");
        contactName = intent.getStringExtra("contact");
        mobile = intent.getStringExtra("mobile");
        telephone = intent.getStringExtra("tel");
        address = intent.getStringExtra("address");
        name = intent.getStringExtra("name");
        cardUrl = intent.getStringExtra("url");
        // The cache path comes from the "name" extra through DateFormats.NAMECARD_PATH_FORMAT.
        String cachePath = String.format(DateFormats.NAMECARD_PATH_FORMAT, name);

        companyNameView.setText(companyName);
        specialLineView.setText(specialLine);
        contactView.setText(contactName);
        mobileView.setText(mobile);
        telView.setText(telephone);
        addressView.setText(address);
        // The card image is downloaded only when StringUtils.isNotBlank accepts the URL. Otherwise the status text
        // reports that no card was uploaded.
        if (StringUtils.isNotBlank(cardUrl)) {
            CardDetailsImageLoader downloader =
                    new CardDetailsImageLoader(this,
                            cachePath, cardUrl);
            downloader.execute();
        } else {
            statusView.setText("用户未上传名片");
        }
    }

    /**
     * 添加监听器
     */
    @Override
    protected final void initListeners() {

        // Both numbers are added even when an extra was absent, so the list can hold null entries.
        LinkedList<String> tels = new LinkedList<String>();
        tels.add(mobile);
        tels.add(telephone);
        callButtonLayout.setOnClickListener(
                new CallAction(this, tels));

        LinkedList<String> phones = new LinkedList<String>();
        phones.add(mobile);
        // %s is replaced by the special line; a null specialLine is rendered by String.format as
        // "null".
        String content =
                "您好，我在示例货运平台上看到您的%s的专线信息，我很感兴趣，咱们沟通一下吧？！";

        smsButtonLayout.setOnClickListener(
                new SmsAction(this, phones, String.format(content, specialLine))
        );
    }

    @Override
    protected final int getTitleResId() {
        return R.string.cardDetails;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.details_card;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Delegates to the base class; the views and listeners are set up in initViews and
        // initListeners.
        super.onCreate(savedInstanceState);


    }
}
