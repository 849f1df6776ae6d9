/*
 * Loads one page for a pull-to-refresh event list. The activity supplies the host type, the path
 * and an item parser, which is wrapped here in a paged parser. handleResponse resets the list
 * view's loading state on any result, and onSucceed stores the paging state, merges or replaces
 * items and toggles the empty-data text.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.view.View;

import com.solnorix.android.model.PageResult;
import com.solnorix.android.parser.PagedListParser;
import com.solnorix.commons.control.task.ApiResult;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.util.HostProvider.HostType;

import java.util.Date;
import java.util.List;

final class GenericListLoadTask extends ResponseHandler {

    final GenericPullEventListActivity activity;

    /**
     * When true, the page is appended and the footer loading stops. When false, the items replace
     * the list, the view scrolls to the top and the header shows the refresh time.
     */
    final boolean refreshing;

    GenericListLoadTask(GenericPullEventListActivity activity, Activity context, boolean refreshing) {
        super(context);
        this.activity = activity;
        this.refreshing = refreshing;
    }

    @Override
    protected final HostType getServiceType() {
        return this.activity.createPagination();
    }

    @Override
    public final void handleResponse(ApiResult result) {
        super.handleResponse(result);
        if (refreshing) {
            this.activity.listView.stopLoading();
        } else {
            this.activity.listView.setSelection(0);
            this.activity.listView.stopRefresh();
            this.activity.listView.setHeaderText(DateFormats.MD_TIME_HM.format(new Date()));
        }
    }

    @Override
    protected final void onSucceed(Object result) {
        PageResult pageResult = (PageResult) result;
        super.onSucceed(pageResult);

        // The page number field is set from the result's total, and load-more stays enabled only
        // while the result reports more pages.
        this.activity.pageNumber = pageResult.getTotal();
        this.activity.listView.setLoadMoreEnabled(pageResult.isHasMore());

        List items = pageResult.getItems();
        if (refreshing) {
            this.activity.adapter.appendItems(items);
        } else {
            this.activity.adapter.setItems(items);
            this.activity.onLoadComplete();
        }
        // The empty text shows only when this page brought no items and the adapter also holds
        // none. For example, appending zero items onto 20 existing rows keeps the list visible.
        if (items.isEmpty() && this.activity.adapter.getItems().isEmpty()) {
            this.activity.noDataText.setVisibility(View.VISIBLE);
            this.activity.listView.setVisibility(View.GONE);
        } else {
            this.activity.noDataText.setVisibility(View.GONE);
            this.activity.listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected final String getPath() {
        return this.activity.getEventName();
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final DataProvider createParser() {
        DataProvider provider = this.activity.createFetcher();
        return new PagedListParser<>(provider);
    }

    @Override
    protected final boolean isShowProgress() {
        return false;
    }

    @Override
    public final void onPostExecute(Object result) {
        handleResponse((ApiResult) result);
    }
}
