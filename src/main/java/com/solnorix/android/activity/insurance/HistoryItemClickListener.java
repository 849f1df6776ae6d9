/*
 * Opens InsuranceInfoActivity for a tapped row of the insurance history list, passing the row's
 * InsuranceItem in the intent under the key insuranceRecord.
 */
package com.solnorix.android.activity.insurance;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solnorix.android.model.InsuranceItem;

final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final InsuranceHistoryActivity activity;

    HistoryItemClickListener(InsuranceHistoryActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(final AdapterView<?> parent, final View view, final int position,
                            final long id) {
        InsuranceItem item = (InsuranceItem) parent.getItemAtPosition(position);
        // Rows whose adapter item is null open nothing.
        if (item == null) {
            return;
        }
        Intent intent = new Intent(activity, InsuranceInfoActivity.class);
        // The item travels as an intent extra, so InsuranceItem must be a type putExtra accepts,
        // such as Serializable or Parcelable.
        intent.putExtra("insuranceRecord", item);
        activity.startActivity(intent);
    }
}
