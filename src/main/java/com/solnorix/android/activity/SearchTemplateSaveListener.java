/*
 * A click joins the region ids in viewIds into a comma list. It then merges the chosen keyword
 * with the typed text into one keyword separated by ";", and stores both through
 * SearchModelDbHelper as a template.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;
import android.view.View;
import android.widget.Toast;
import com.solnorix.android.db.SearchModelDbHelper;
import com.solnorix.android.model.SearchModel;
import com.evlatia.common.R;

/**
 * Saves the search screen's conditions (the chosen origin cities and the keyword) as a template in
 * search_model.db; the message board lists the templates in its template panel.
 */
final class SearchTemplateSaveListener implements View.OnClickListener {
    final MsgboardConditionsActivity activity;

    SearchTemplateSaveListener(MsgboardConditionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        StringBuilder fromIds = new StringBuilder();
        // Ids follow the map's iteration order; ids 11 and 25 give "11,25".
        for (Long regionId : activity.viewIds.values()) {
            if (fromIds.length() > 0) {
                fromIds.append(",");
            }
            fromIds.append(regionId);
        }
        StringBuilder keyword = new StringBuilder();
        // "不限" is skipped so the no-limit choice is not saved as a keyword.
        if (StringUtils.isNotBlank(activity.keyword) && !activity.keyword.equals("不限")) {
            keyword.append(activity.keyword);
        }
        String text = activity.keywordEditText.getText().toString().trim();
        if (StringUtils.isNotBlank(text)) {
            // A chosen keyword "钢材" with typed text "急" gives "钢材;急", and typed text alone is
            // stored without a separator.
            keyword.append(keyword.length() > 0 ? ";" : "").append(text);
        }
        // With neither cities nor keyword there is nothing to save, so only the toast appears.
        if (fromIds.length() == 0 && keyword.length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.search_null), Toast.LENGTH_LONG).show();
            return;
        }
        SearchModel model = new SearchModel();
        // "-1" marks no origin, and the destination is always stored as "-1".
        model.setFromCityIds(fromIds.length() == 0 ? "-1" : fromIds.toString());
        model.setToCityIds("-1");
        model.setKeyword(keyword.toString());
        SearchModelDbHelper.saveSearchModel(model);
        Toast.makeText(activity, "模板已保存", Toast.LENGTH_LONG).show();
    }
}
