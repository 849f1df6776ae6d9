/*
 * Handles a tap on a search template's delete button by removing the template locally, asking the
 * server to delete it by id, and dropping it from the adapter. When the last template goes, a
 * model marked empty is added in its place so the adapter shows its placeholder row. The adapter
 * is then told to redraw.
 */
package com.solnorix.android.adapter;

import android.view.View;

import com.solnorix.android.db.SearchModelDbHelper;
import com.solnorix.android.model.SearchModel;
import com.solnorix.android.request.DeleteSearchTemplateTask;
import com.solnorix.commons.control.task.RequestParams;

import java.util.HashMap;

final class SearchModelDeleteListener implements View.OnClickListener {

    final SearchModelAdapter adapter;
    final SearchModel model;

    SearchModelDeleteListener(SearchModelAdapter adapter, SearchModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        SearchModelDbHelper.deleteSearchModel(model);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", model.getId());
        new DeleteSearchTemplateTask(adapter.activity).execute(new RequestParams(params));
        adapter.models.remove(model);
        // An empty list would show no rows at all, so the marked-empty model keeps the placeholder
        // notice visible.
        if (adapter.models.isEmpty()) {
            SearchModel without = new SearchModel();
            without.markEmpty();
            adapter.models.add(without);
        }
        adapter.notifyDataSetChanged();
    }
}
