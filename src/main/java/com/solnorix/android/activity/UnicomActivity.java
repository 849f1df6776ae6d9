/*
 * Unicom recharge-card screen built on MNOActivity. It adds a card-type tip listener and checks
 * the form before submission, requiring a chosen product, a 15-character card number and a
 * 19-character password.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.widget.Toast;

public class UnicomActivity extends MNOActivity
{

  @Override
  protected final void initViews()
  {
    super.initViews();
    cardTypeText.setOnClickListener(new UnicomCardTipClickListener(this));
  }

  @Override
  protected final boolean checkInput()
  {
    super.checkInput();

    // Only this failure returns at once; every other failed check shows its toast and falls
    // through to the final return false.
    if (selectedIndex < 0)
    {
      Toast.makeText(this, this.getString(com.evlatia.common.R.string.noChooseProduct), 1000).show();
      return false;
    }
    else if (StringUtils.isBlank(cardNumEdit.getText().toString()))// 检测充值号码
    {
      Toast.makeText(this, this.getString(com.evlatia.common.R.string.fillRechargeNum), 1000).show();
    }
    else if (StringUtils.isBlank(cardPasswordEdit.getText().toString()))// 检测充值密码
    {
      Toast.makeText(this, this.getString(com.evlatia.common.R.string.fillRechargePassword), 1000).show();
    }
    else if (StringUtils.isNotBlank(cardNumEdit.getText().toString()) && cardNumLength != 15)// 检测充值号码位数
    {
      Toast.makeText(this, this.getString(com.evlatia.common.R.string.cardNumError), 1000).show();
    }
    else if (StringUtils.isNotBlank(cardPasswordEdit.getText().toString()) && passwordLength != 19)// 检测充值密码位数
    {
      Toast.makeText(this, this.getString(com.evlatia.common.R.string.passwordError), 1000).show();
    }
    else
    {
      // Reached only when both fields are non-blank, cardNumLength is 15 and passwordLength is 19.
      return true;
    }
    return false;
  }
}
