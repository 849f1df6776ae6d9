/*
 * Keeps the shared payment config's card type in line with the selected payment tab: it records
 * the tab index on the activity and maps index 0, 1 and 2 to the SZX, UNICOM and TELECOOM
 * carriers.
 */
package com.solnorix.android.activity;

import android.widget.TabHost;

import com.solnorix.android.model.CompanyInfo;

/**
 * TabSpec被选择的事件。
 */
final class PaymentTabChangeListener implements TabHost.OnTabChangeListener {

    final PaymentBoardActivity activity;

    PaymentTabChangeListener(PaymentBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabChanged(String tabId) {
        activity.currentTab = activity.tabHost.getCurrentTab();
        switch (activity.currentTab) {
            case 0:
                PaymentBoardActivity.paymentConfig.setCardType(CompanyInfo.Carrier.SZX.name());
                break;
            case 1:
                PaymentBoardActivity.paymentConfig.setCardType(CompanyInfo.Carrier.UNICOM.name());
                break;
            case 2:
                PaymentBoardActivity.paymentConfig.setCardType(CompanyInfo.Carrier.TELECOOM.name());
                break;
            // Any other index leaves the card type at its previous value, while currentTab still
            // updates.
            default:
                break;
        }
    }
}
