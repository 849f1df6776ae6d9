/*
 * Confirmation step of an ID card check. It shows the account name, the name and number from the
 * IdCard in the idCard extra, the remaining check count and a password field, with the OK button
 * handled by ConfirmIdCardClickListener. The system back key reopens FillIdCardInfoActivity with
 * the same idCard and finishes this screen. Both back buttons get their own listeners.
 */
package com.solnorix.android.activity.idcheck;

import org.apache.commons.lang3.StringUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.bean.IdCard;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.control.CallAction;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.util.Prefs;
import com.evlatia.common.R;

public class ConfirmIdCardInfoActivity extends BaseActivity {
    private TextView idCardNumView;
    /**
     * Must arrive as the idCard extra, because onCreate reads its name and number straight away
     * and onBackPressed passes it on.
     */
    IdCard idCard;
    private boolean needsRefresh = false;
    EditText passwordEdit;
    private TextView remainingCheckTimeView;
    private TextView checkNameView;

    /**
     * Shows the empty pay-password toast for callers that hold only the activity reference.
     */
    static void showInputError(ConfirmIdCardInfoActivity activity) {
        activity.showToast(R.string.promt_pay_password_empty);
    }

    @Override
    protected final void initViews() {
        findViewById(R.id.switch_city_button).setVisibility(View.GONE);
        // A null service info leaves the account text as laid out.
        UserInfo2 userInfo2 = CallerContext.getServiceInfo();
        if (userInfo2 != null)
            ((TextView) findViewById(R.id.accountTextView)).setText(userInfo2.getAccountName());
        View rlRemainCount = findViewById(R.id.rlRemainCount);
        // The remaining-count row shows only when isShowChargeTip is stored as true; when it is
        // absent it defaults to false and the row stays hidden.
        if (!Prefs.getBoolean3("isShowChargeTip", false))
            rlRemainCount.setVisibility(View.GONE);
        else
            rlRemainCount.setVisibility(View.VISIBLE);
        remainingCheckTimeView = (TextView) findViewById(R.id.remainingCheckTimeTextView);
        // The count comes from a static field of FillIdCardInfoActivity as it stands when the
        // views are built, followed by a fixed suffix character.
        remainingCheckTimeView.setText(com.solnorix.android.activity.idcheck.FillIdCardInfoActivity.remainingCheckTimes + "\u6B21");
        checkNameView = (TextView) findViewById(R.id.checkNameTextView);
        idCardNumView = (TextView) findViewById(R.id.idCardNumTextView);
        passwordEdit = (EditText) findViewById(R.id.passwordEditText);
        findViewById(R.id.okButton).setOnClickListener(new ConfirmIdCardClickListener(this));
        TextView serviceTelephone = (TextView) findViewById(R.id.numberTextView);
        String tel = AppPreferences.getString2("ServiceTel", "012-34567890");
        View callButton = findViewById(R.id.callButton);
        serviceTelephone.setText(tel);
        // A blank number hides the call button. With nothing stored, the non-blank default keeps
        // it shown and clickable.
        if (StringUtils.isNotBlank(tel))
            callButton.setOnClickListener(new CallAction(this, serviceTelephone.getText().toString()));
        else
            callButton.setVisibility(View.GONE);
        findViewById(R.id.backButton).setOnClickListener(new FillInfoClickListener(this));
        findViewById(R.id.backButton1).setOnClickListener(new FillInfoAgainClickListener(this));
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, com.solnorix.android.activity.idcheck.FillIdCardInfoActivity.class);
        intent.putExtra("idCard", idCard);
        // The activate extra is added only when the charge tip is off; otherwise the fill screen
        // gets no activate extra.
        if (!Prefs.getBoolean3("isShowChargeTip", false))
            intent.putExtra("activate", true);
        startActivityForResult(intent, 0);
        // Finishing after the start replaces this screen, so going back from the fill screen does
        // not return here.
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        idCard = (IdCard) getIntent().getSerializableExtra("idCard");
        // checkNameView and idCardNumView must already be assigned when super.onCreate returns,
        // since they are filled here.
        checkNameView.setText(idCard.getName());
        idCardNumView.setText(idCard.getIdCardNumber());
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.confirm_idcard_info;
    }

    @Override
    protected final int getTitleResId() {
        return R.string.checkPay;
    }

    @Override
    protected void onResume() {
        super.onResume();
        needsRefresh = false;
    }
}
