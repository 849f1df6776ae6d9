/*
 * Opens IdCardCheckResultActivity for a tapped history row, passing that row's IdCard and
 * isShowFreeTip false.
 */
package com.solnorix.android.activity.idcheck;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solnorix.commons.bean.IdCard;

final class IdCardItemClickListener implements AdapterView.OnItemClickListener {
    final IdCardListActivity activity;

    IdCardItemClickListener(IdCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The footer ViewSwitcher added by IdCardListActivity sits just past the adapter's last
        // item, so its position fails this check and opens nothing.
        if (i < this.activity.adapter.getCount()) {
            Intent intent = new Intent(this.activity, IdCardCheckResultActivity.class);
            intent.putExtra("idCard", (IdCard) this.activity.adapter.getItem(i));
            intent.putExtra("isShowFreeTip", false);
            this.activity.startActivity(intent);
        }
    }
}
