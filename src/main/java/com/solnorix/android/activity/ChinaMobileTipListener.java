/*
 * Click handler that opens the recharge card tip screen and passes it a fixed HTML snippet under
 * the "CardTip" extra. The snippet lists, in Chinese, the supported mobile recharge card kinds
 * with their card number and password lengths and face values. It also warns that the face value
 * must match the chosen amount, that each card can be used only once, and that crediting may take
 * up to 48 hours.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class ChinaMobileTipListener implements View.OnClickListener {
    final ChinaMobileActivity activity;

    ChinaMobileTipListener(final ChinaMobileActivity chinaMobileActivity) {
        this.activity = chinaMobileActivity;
    }

    @Override
    public final void onClick(final View v) {
        Intent intent = new Intent(this.activity, RechargeCardTipActivity.class);
        // The text uses inline styles, <br/> tags and &nbsp; entities, so it only reads correctly
        // where it is rendered as HTML.
        intent.putExtra("CardTip",
                "<div style=\"line-height:30px;\">\n"
                        + "  <p><i>*</i>&nbsp;目前支持的中国移动发行的充值卡种类有：<br/>\n"
                        + "    &nbsp;&nbsp;<span style=\"color:#F30; font-weight:bold\">全国通用神州行充值卡：\n"
                        + "</span>卡号17位，密码18位。支持的面额为10，20，30，50，100，300，500元<br/>\n"
                        + "    &nbsp;&nbsp;<span style=\" color:#F30; font-weight:bold\">江苏地方卡：</span>卡号16位，密码17位。支\n"
                        + "持面额为：30，50，100元<br/>\n"
                        + "    &nbsp;&nbsp;<span style=\" color:#F30;font-weight:bold\">浙江地方卡：</span>卡号10位，密码8位。支持面额为：20，30，50，100元<br/>\n"
                        + "    \n"
                        + "&nbsp;&nbsp;<span style=\" color:#F30;font-weight:bold\">辽宁地方卡：</span>卡号16位，密码21位。支持面额为：50，100元<br/>\n"
                        + "    &nbsp;&nbsp;<span style=\" color:#F30;font-\n"
                        + "weight:bold\">福建地方卡：</span>卡号16位，密码17位。面额：50，100元 </p>\n"
                        + "  <p><i>*</i>&nbsp;请确认充值卡面额和选择的充值数量保持一致，否则可能会导致支付不成功或卡内余额丢失</p>\n"
                        + "  \n"
                        + "<p><i>*</i>&nbsp;每个神州行充值卡账号只能充值一次，请确保输入的序列号和密码无误后再点击\"确认支付\"按钮</p>\n"
                        + "  <p><i>*</i>&nbsp;神州行充值可能会存在部分延时现象，如充值成功后48小时\n"
                        + "内未到帐，请及时与客服联系 </p>\n"
                        + "</div>\n");
        this.activity.startActivity(intent);
    }
}
