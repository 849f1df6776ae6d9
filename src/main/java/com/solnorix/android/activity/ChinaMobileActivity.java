/*
 * A recharge screen for one carrier that reuses its parent's views, adds a tip listener on the
 * card type text and validates the user's input. checkInput returns true only for four fixed pairs
 * of card-number and password lengths. Every other outcome returns false, and most of them also
 * show a short toast naming the first problem found.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.evlatia.common.R;

public class ChinaMobileActivity extends MNOActivity {

    @Override
    protected final void initViews() {
        super.initViews();
        cardTypeText.setOnClickListener(new ChinaMobileTipListener(this));
    }

    @Override
    protected final boolean checkInput() {
        boolean isCorrect = false;
        // The parent's result is discarded, so only the checks below decide the answer.
        super.checkInput();
        if (selectedIndex < 0) {
            Toast.makeText(this, getString(R.string.noChooseProduct), 1000).show();
        } else if (StringUtils.isBlank(cardNumEdit.getText().toString())) {
            Toast.makeText(this, getString(R.string.fillRechargeNum), 1000).show();
        } else if (StringUtils.isBlank(cardPasswordEdit.getText().toString())) {
            Toast.makeText(this, getString(R.string.fillRechargePassword), 1000)
                .show();
        // accepted card number / password length combinations
        } else if (cardNumLength == 17 && passwordLength == 18) {
            isCorrect = true;
        } else if (cardNumLength == 10 && passwordLength == 8) {
            isCorrect = true;
        } else if (cardNumLength == 16 && passwordLength == 21) {
            isCorrect = true;
        } else if (cardNumLength == 16 && passwordLength == 17) {
            isCorrect = true;
        } else if (cardNumLength != 0 && passwordLength != 0) {
            Toast.makeText(this, getString(R.string.rechargeError), 1000).show();
        }
        return isCorrect;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
