/*
 * Opens RechargeCardTipActivity and passes the host's recharge-card tips as an HTML fragment in
 * the "CardTip" extra.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class TelecomCardTipClickListener implements android.view.View.OnClickListener {
    final TelecomActivity activity;

    TelecomCardTipClickListener(TelecomActivity telecomactivity) {
        activity = telecomactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, RechargeCardTipActivity.class);
        StringBuilder strBuilder = new StringBuilder();
        // The fragment is one div with 30px line height. Each tip is a paragraph that starts with
        // an italic asterisk. The tips cover the accepted card format (a 19-digit number, an
        // 18-digit password and a required fourth digit of 1), matching face value, one use per
        // card and possible delay.
        strBuilder.append("<div style=\"line-height:30px;\">\n");
        strBuilder.append("  <p><i>*</i>&nbsp;目前只支持<span style=\"color:#F30; font-weight:bold\">电信11888全业务付费全国卡</span>，卡号19位，密码18位，卡号第四位必须是“1”，为“2”的是地方卡，不能进行充值。请您购买时仔细确认。<br/>\n");
        strBuilder.append("  <p><i>*</i>&nbsp;请确认充值卡面额和选择的充值数量保持一致，否则可能会导致支付不成功或卡内余额丢失</p>\n");
        strBuilder.append("  <p><i>*</i>&nbsp;每个神州行充值卡账号只能充值一次，请确保输入的序列号和密码无误后再点击\"确认支付\"按钮</p>\n");
        strBuilder.append("  <p><i>*</i>&nbsp;神州行充值可能会存在部分延时现象，如充值成功后48小时内未到帐，请及时与客服联系 </p>\n");
        strBuilder.append("</div>\n");
        intent.putExtra("CardTip", strBuilder.toString());
        activity.startActivity(intent);
    }
}
