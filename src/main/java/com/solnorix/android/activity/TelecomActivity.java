/*
 * Telecom recharge-card screen built on MNOActivity. It adds a card-type tip listener and checks
 * the chosen product, card number and password before submission. It lists only 50 and 100 yuan
 * products as radio buttons. checkInput shows one toast for the first failed check and returns
 * true only when every check passes. addProductButtons fills productRadioGroup and the shared
 * radioButtons list once per product load.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.widget.RadioButton;
import android.widget.Toast;

public class TelecomActivity extends MNOActivity {

    /**
     * Only products whose face value equals one of these get a button; the values are distinct, so
     * each product matches at most once.
     */
    private int[] faceValues = {50, 100};

    @Override
    protected final void initViews() {
        super.initViews();
        cardTypeText.setOnClickListener(new TelecomCardTipClickListener(this));
    }

    @Override
    protected final boolean checkInput() {
        super.checkInput();
        // 检测是否已选择产品
        if (selectedIndex < 0) {
            // Checks run in order and only the first failure is reported; every failed branch
            // falls through to the final return false.
            Toast.makeText(this, this
                    .getString(com.evlatia.common.R.string.noChooseProduct), 1000).show();
        }
        // 检测充值号码
        else if (StringUtils.isBlank(cardNumEdit.getText()
                .toString())) {
            Toast.makeText(this, this.getString(com.evlatia.common.R.string.fillRechargeNum), 1000).show();
        } 
        // 检测充值密码
        else if (StringUtils.isBlank(cardPasswordEdit.getText()
                .toString())) {
            Toast.makeText(this, this.getString(com.evlatia.common.R.string.fillRechargePassword), 1000).show();
        } else {
            // 19 位卡号的第 4 位须为 1
            if (cardNumEdit.getText()
                    .toString()
                    .length() == 19) {
                String cardNum = cardNumEdit.getText()
                        .toString();
                String cardNumDigit;
                if (cardNum == null) {
                    cardNumDigit = null;
                } else {
                    // This takes the single character at index 3, e.g. "1231..." yields "1". The
                    // bounds clamp only matters for strings shorter than 4, which the length-19
                    // guard excludes.
                    int end = 4;
                    if (end > cardNum.length()) {
                        end = cardNum.length();
                    }
                    cardNumDigit = 3 > end ? "" : cardNum.substring(3, end < 0 ? 0 : end);
                }
                if (Integer.parseInt(cardNumDigit) != 1) {
                    Toast.makeText(this, this.getString(com.evlatia.common.R.string.cardNumError), 1000).show();
                    return false;
                }
            }
            // 检测充值密码位数
            if (StringUtils.isNotBlank(cardPasswordEdit.getText()
                    .toString()) && passwordLength != 18) {
                Toast.makeText(this, this.getString(com.evlatia.common.R.string.passwordError), 1000).show();
            } else {
                // Reached only when the card number passed its checks and passwordLength is
                // exactly 18.
                return true;
            }
        }

        return false;
    }

    @Override
    protected final void addProductButtons() {
        // Skips when no products are loaded or buttons already exist, so repeated calls do not add
        // duplicate buttons to the group.
        if (products == null || radioButtons.size() != 0)
            return;
        // Walks products from last to first, so the buttons appear in reverse list order.
        for (int i = products.size() - 1; i >= 0; i -= 1) {
            for (int j = 0; j < faceValues.length; j++) {
                if (products.get(i)
                        .getFaceValue()
                        != faceValues[j]) {
                    continue;
                }
                /*
                 * 为每个面值匹配的产品增加一个button
                 */
                RadioButton radioButton = new RadioButton(this);
                radioButton.setTextSize(14.0f);
                radioButton.setPadding(5, 5, 5, 5);
                radioButton.setWidth(1000);
                radioButton.setMinHeight(60);
                radioButton
                        .setBackgroundDrawable(getResources().getDrawable(com.evlatia.common.R.drawable.radiobuttons_bg));
                radioButton
                        .setButtonDrawable(getResources().getDrawable(com.evlatia.common.R.drawable.radiobutton_bg));
                radioButtons.add(radioButton);
                productRadioGroup.addView(radioButton);

                if (i < products.size()) {
                    // The product id becomes the view id, which ties a checked button back to its
                    // product.
                    radioButton.setId(products.get(i)
                            .getId());
                    radioButton.setTextColor(this.getResources()
                            .getColor(com.evlatia.common.R.color.black1));

                    int faceValue = products.get(i)
                            .getFaceValue();
                    // Two-digit values get two extra trailing spaces so the prices line up with
                    // three-digit values, e.g. "50元充值卡    " against "100元充值卡  ".
                    if (faceValue < 100) {
                        radioButton.setText("             " + faceValue + "元充值卡    "
                                + products.get(i)
                                        .getPrice());
                    } else {
                        radioButton.setText("             " + faceValue + "元充值卡  "
                                + products.get(i)
                                        .getPrice());
                    }
                }
            }
        }
    }

}
