/*
 * Opens RechargeCardTipActivity with the host's recharge-card tips as an HTML fragment in the
 * "CardTip" extra, using the same layout that TelecomCardTipClickListener builds.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class UnicomCardTipClickListener implements android.view.View.OnClickListener {
    final UnicomActivity activity;

    UnicomCardTipClickListener(UnicomActivity unicomactivity) {
        activity = unicomactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, RechargeCardTipActivity.class);
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("<div style=\"line-height:30px;\">\n");
        // Only this first tip differs from TelecomCardTipClickListener's: it lists the accepted
        // face values, from 20 to 500 yuan. The remaining three tips have the same text.
        strBuilder.append("  <p><i>*</i>&nbsp;目前支持的<span style=\"color:#F30; font-weight:bold\">中国联通全国通用充值卡</span>面值有：20元、30元、50元、100元、300元、500元<br/>\n");
        strBuilder.append("  <p><i>*</i>&nbsp;请确认充值卡面额和选择的充值数量保持一致，否则可能会导致支付不成功或卡内余额丢失</p>\n");
        strBuilder.append("  <p><i>*</i>&nbsp;每个神州行充值卡账号只能充值一次，请确保输入的序列号和密码无误后再点击\"确认支付\"按钮</p>\n");
        strBuilder.append("  <p><i>*</i>&nbsp;神州行充值可能会存在部分延时现象，如充值成功后48小时内未到帐，请及时与客服联系 </p>\n");
        strBuilder.append("</div>\n");
        intent.putExtra("CardTip", strBuilder.toString());
        activity.startActivity(intent);
    }
}
