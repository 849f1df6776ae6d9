/*
 * Returns the chosen job search conditions to the calling activity. It packs the work place, the
 * keyword text and the selected positions of the four spinners into a result intent, sets
 * RESULT_OK and closes the screen.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class JobConditionsConfirmClickListener implements View.OnClickListener {

    final JobConditionsActivity activity;

    JobConditionsConfirmClickListener(JobConditionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("workPlace", this.activity.workPlace);
        // Each spinner passes its zero-based selected position, so the receiver gets indexes
        // rather than labels.
        intent.putExtra("type", this.activity.typeSpinner.getSelectedItemPosition());
        intent.putExtra("salary", this.activity.salarySpinner.getSelectedItemPosition());
        intent.putExtra("experience", this.activity.experienceSpinner.getSelectedItemPosition());
        intent.putExtra("degree", this.activity.degreeSpinner.getSelectedItemPosition());
        intent.putExtra("keyword", this.activity.keywordEdit.getText().toString());
        // The keyword may be an empty string.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
