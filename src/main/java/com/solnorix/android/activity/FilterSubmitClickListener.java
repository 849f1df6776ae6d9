/*
 * Gathers the filter choices from MyGarageFilterActivity's spinners and its active
 * SearchModeConfig into a string map, returns the map under key_results with RESULT_OK and closes
 * the activity. Each filter is put only when something is chosen, so the map may be empty. Lists
 * are joined with LIST_SEPARATOR, and numbers are pulled out of spinner labels with
 * NUMBER_PATTERN.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;

final class FilterSubmitClickListener implements View.OnClickListener {

    final MyGarageFilterActivity activity;

    FilterSubmitClickListener(MyGarageFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HashMap<String, String> filterResults = new HashMap<String, String>();

        // Plate number.
        if (this.activity.needIdentity) {
            String value = "";
            // Position 0 adds nothing, so the first entry of either spinner means no choice;
            // region and letter are joined in that order.
            if (this.activity.regionSpinner.getSelectedItemPosition() > 0) {
                value += this.activity.regionSpinner.getSelectedItem().toString();
            }
            if (this.activity.letterSpinner.getSelectedItemPosition() > 0) {
                value += this.activity.letterSpinner.getSelectedItem().toString();
            }
            if (value.length() > 0) {
                filterResults.put("plateNumber", value);
            }
        }

        // Distance.
        Matcher matcher = MyGarageFilterActivity.NUMBER_PATTERN.matcher(this.activity.distanceSpinner.getSelectedItem().toString());
        // Only the first NUMBER_PATTERN match in the distance label is kept; a label with no match
        // sends no distance.
        if (matcher.find()) {
            filterResults.put("distance", matcher.group());
        }

        // Trailer axle type.
        if (this.activity.activeConfig.axisItems.count() > 0) {
            filterResults.put("trailerAxleType", MyGarageFilterActivity.LIST_SEPARATOR.join(this.activity.activeConfig.axisItems.getSelected()));
        }

        // Box structure.
        if (this.activity.activeConfig.structureItems.count() > 0) {
            filterResults.put("boxStructure", MyGarageFilterActivity.LIST_SEPARATOR.join(this.activity.activeConfig.structureItems.getSelected()));
        }

        // Vehicle length.
        String lengthText = this.activity.lengthSpinner.getSelectedItem().toString();
        matcher = MyGarageFilterActivity.NUMBER_PATTERN.matcher(lengthText);
        List<String> numbers = new ArrayList<String>();
        // Collects every NUMBER_PATTERN match in the length label, in order.
        while (matcher.find()) {
            numbers.add(matcher.group());
        }
        // Two numbers become min and max in the order they appear. One number becomes min or max
        // depending on whether the label contains the greater_than or the lower_than string. One
        // number with neither string, or zero, three or more numbers, sends no length.
        if (numbers.size() == 2) {
            filterResults.put("minVehicleLength", numbers.get(0));
            filterResults.put("maxVehicleLength", numbers.get(1));
        } else if (numbers.size() == 1) {
            if (lengthText.contains(this.activity.getString(R.string.greater_than))) {
                filterResults.put("minVehicleLength", numbers.get(0));
            } else if (lengthText.contains(this.activity.getString(R.string.lower_than))) {
                filterResults.put("maxVehicleLength", numbers.get(0));
            }
        }

        // Destination.
        Collection<Long> selectedIds = this.activity.activeConfig.destinationCityIds.values();
        // Only the values of destinationCityIds are sent, not the keys.
        if (selectedIds.size() > 0) {
            filterResults.put("destinations", MyGarageFilterActivity.LIST_SEPARATOR.join(selectedIds));
        }

        // The HashMap goes into the result Intent as a Serializable extra.
        Intent intent = new Intent();
        intent.putExtra("key_results", filterResults);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }

}
