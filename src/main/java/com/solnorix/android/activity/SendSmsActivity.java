/*
 * Composes one SMS to a group of drivers and shows a preview of the final message, its length,
 * message count and cost. initViews parses the recipient list from the intent into the receivers
 * map, with one removable view per recipient. It then requests pricing through SmsInfoCallback and
 * may show a tip dialog. initListeners attaches the button and text listeners. updateSmsPreview
 * needs account to be set and receivers to be filled, and does nothing while account is null.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solnorix.android.model.LocationInfo;
import com.solnorix.android.view.FixGridLayout;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.analytics.Analytics;
import com.solnorix.commons.app.AppConfig;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.util.Prefs;
import com.evlatia.common.R;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * @function:发送短信
 *
 */
public class SendSmsActivity extends BaseActivity {

    private String vehicleId = "";// 选中的司机id
    private String driverInfo;// 司机信息；用逗号间隔，用 “|”线分隔

    Activity context;

    private Button cancelButton; // 取消发送按钮
    private Button sendButton; // 发送到按钮
    private Button usedWordsButton;// 常用语按钮
    private Button clearButton;// 清空按钮
    FixGridLayout receiverLayout;// 收信人布局

    CheckBox protocolCheckBox;// 选择同意集团短信协议框
    TextView accountText;// 显示账号金额的文本框
    TextView contentPreview;// 短信预览
    private TextView editSmsText;// 短信续写
    TextView smsCountText;// 本次短信字数、条数及费用
    private TextView tipText;// 显示提示
    private TextView protocolText;// 显示短信业务协议
    EditText contentEdit;// 要发送的短信内容

    HashMap<String, View> receiverViews;// 收信人所对应的视图
    HashMap<String, String> receivers;// 收信人数组
    String currentReceiverName = "";// 当前添加的收信人的名字

    /**
     * Holds account and pricing data. Until it is assigned, updateSmsPreview leaves the preview,
     * balance and cost untouched.
     */
    LocationInfo account;

    // 刷新短信预览、账户余额及费用
    static void updateSmsPreview(SendSmsActivity activity) {
        if (activity.account != null) {
            // A non-blank sender gets a separator appended; a blank one adds nothing, so no stray
            // separator appears in the preview.
            String sender = activity.account.getSenderInfo();
            if (StringUtils.isNotBlank(sender)) {
                sender = sender + "\uff0c";
            }
            String appName;
            // A null AppConfig.appName falls back to the app_name string resource.
            if (AppConfig.appName == null) {
                appName = activity.getString(R.string.app_name);
            } else {
                appName = AppConfig.appName;
            }
            // Blank typed text, such as only spaces, contributes nothing. Otherwise the text plus
            // a separator is wrapped in a red font tag in the preview.
            String content = StringUtils.isBlank(activity.contentEdit.getText().toString()) ? ""
                    : activity.contentEdit.getText().toString() + "\uff0c";
            activity.contentPreview.setText(Html.fromHtml(activity.currentReceiverName + "\u7684\u670b\u53cb\uff0c"
                    + sender + "<font color=\"#e6292a\">" + content + "</font>\u8054\u7cfb\u4eba\uff1a"
                    + activity.account.getContactName() + " " + activity.account.getContactPhone() + "\u3010"
                    + appName + "\u3011"));
            activity.accountText.setText("\u8d26\u6237\u4f59\u989d\uff1a" + activity.account.getBalance() + "\u5143");
            // Length is counted on the rendered preview, after Html.fromHtml has removed the tags,
            // plus one.
            int length = activity.contentPreview.getText().length() + 1;
            // Integer division: length 70 gives 0 + 1 = 1 message, length 71 gives 2, and length
            // 150 gives 2 + 1 = 3.
            int messageCount = length / 71 + 1;
            int receiverCount = activity.receivers.size();
            DecimalFormat format = new DecimalFormat("##0.0");
            // Cost is price times messages times recipients; e.g. price 0.1, 2 messages and 3
            // recipients give 0.6. The pattern '##0.0' prints one decimal, so a floating result
            // such as 0.6000000000000001 shows as 0.6.
            double cost = activity.account.getPrice() * messageCount * receiverCount;
            activity.smsCountText.setText(Html.fromHtml("\u672c\u6b21\u77ed\u4fe1\u5171:<font color=\"#e6292a\">"
                    + length + "</font>\u5b57\uff0c\u5c06\u5411<font color=\"#e6292a\">" + receiverCount
                    + "</font>\u4eba\u4e2a\u53d1\u9001<font color=\"#e6292a\">" + messageCount
                    + "</font>\u6761\u77ed\u4fe1\uff0c\u8d39\u7528<font color=\"#e6292a\">" + format.format(cost)
                    + "</font>\u5143"));
        }
    }

    @Override
    protected final void initViews() {
        super.initViews();
        // Both maps are keyed by the first field of each recipient entry, and they are created
        // before the intent is parsed.
        receiverViews = new HashMap<String, View>();
        receivers = new HashMap<String, String>();
        cancelButton = (Button) findViewById(R.id.btnCancel);
        sendButton = (Button) findViewById(R.id.btnSendSms);
        usedWordsButton = (Button) findViewById(R.id.btnUsedWords);
        clearButton = (Button) findViewById(R.id.btnClear);
        receiverLayout = (FixGridLayout) findViewById(R.id.llReceiver);
        protocolCheckBox = (CheckBox)findViewById(R.id.cbProtocol);
        accountText = (TextView) findViewById(R.id.tvAccount);
        contentPreview = (TextView) findViewById(R.id.tvSmsContent);
        editSmsText = (TextView) findViewById(R.id.tvEditSms);
        smsCountText = (TextView) findViewById(R.id.tvSmsCount);
        protocolText = (TextView) findViewById(R.id.tvProtocol);
        tipText = (TextView) findViewById(R.id.tvTip);
        contentEdit = (EditText) findViewById(R.id.etContent);

        titleBar.setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent != null) {
            driverInfo = intent.getStringExtra("driverInfo");
            // Replaces the empty default with the extra, which is null when the intent has no
            // vehicleId.
            vehicleId = (String) intent.getSerializableExtra("vehicleId");
            if (StringUtils.isNotBlank(driverInfo)) {
                // 添加收信人
                String[] drivers = driverInfo.split("\\|");
                for (String temp : drivers) {
                    final String[] receiverFields = temp.split(",", -1);
                    this.receivers.put(receiverFields[0], receiverFields[1]);
                    currentReceiverName = receiverFields[1];

                    // 收信人视图的布局根据用户名加布局中
                    LayoutInflater inflater = LayoutInflater.from(context);
                    View item = inflater.inflate(
                            R.layout.des_city, null);
                    final TextView nameText = (TextView) item
                            .findViewById(R.id.tvTip);
                    ImageButton deleteButton = (ImageButton) item
                            .findViewById(R.id.imbDelete);
                    nameText.setText(receiverFields[1]);
                    if (!receiverViews.containsValue(item)) {
                        receiverLayout.addView(item);
                        receiverViews.put(receiverFields[0], item);
                    }

                    deleteButton
                            .setOnClickListener(new RemoveRecipientClickListener(this,
                                    item, receiverFields));
                }
            }

            // 获取短信资费信息；
            HashMap<String, Object> params = new HashMap<String, Object>();
            // The pricing request runs whether or not any recipients were parsed, with vehicleIds
            // set to vehicleId as it stands.
            params.put("vehicleIds", vehicleId);
            SmsInfoCallback smsInfoCallback = new SmsInfoCallback(this, context);
            smsInfoCallback.execute(new RequestParams(params));
        }

        // 短信提示的弹出框
        if (Prefs.getBoolean3("isShowSmsTip", true)) {
            final Dialog tipDialog = new Dialog(context, R.style.myDialogTheme);
            LayoutInflater inflater = LayoutInflater.from(context);
            View popupView = inflater
                    .inflate(R.layout.sms_tip_dailog, null);
            Button btnClose = (Button) popupView
                    .findViewById(R.id.btnClose);
            btnClose.setOnClickListener(new SmsTipCloseListener(this, tipDialog));
            tipDialog.setContentView(popupView);
            tipDialog.show();
        }
    }

    @Override
    protected final void initListeners() {
        super.initListeners();
        tipText.setOnClickListener(new ShowSmsTipClickListener(this));
        usedWordsButton.setOnClickListener(new ShowTemplateDialogClickListener(this));
        protocolText.setOnClickListener(new OpenProtocolClickListener(this));
        contentEdit.addTextChangedListener(new SmsTextWatcher(this));
        clearButton.setOnClickListener(new ClearSmsTextClickListener(this));
        cancelButton.setOnClickListener(new CloseSmsClickListener(this));
        sendButton.setOnClickListener(new SendSmsSubmitClickListener(this));
    }

    @Override
    protected final int getTitleResId() {
        return R.string.send_sms;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.send_sms;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // context is assigned before super.onCreate so that any setup the base class runs from
        // there already sees a non-null value; initViews inflates views with it.
        context = this;
        super.onCreate(savedInstanceState);
        // 记录点击发短信入口点击次数
        Analytics.getInstance().trackEvent("send_sms", "click", null);
    }
}
