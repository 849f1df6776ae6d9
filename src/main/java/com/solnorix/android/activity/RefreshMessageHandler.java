/*
 * Drips cached items into RefreshableListBaseActivity's pull-to-refresh list. Each message with
 * what 1 moves one batch from cachedItems to the top of the adapter, decrements intervalCount and
 * adjusts the scroll position. Other messages reach only the base Handler.
 */
package com.solnorix.android.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.HeaderViewListAdapter;

import com.solnorix.commons.widget.SimpleMapAdapter;

import java.util.List;

final class RefreshMessageHandler extends Handler {
	final RefreshableListBaseActivity activity;

	RefreshMessageHandler(
			final RefreshableListBaseActivity refreshableListBaseActivity) {
		this.activity = refreshableListBaseActivity;
	}

	@Override
	public final void handleMessage(Message message) {
		int realUpdateNumber;
		List fetchedItems;
		int cachedSize;
		int batchSize;
		int adapterRef;
		switch (message.what) {
		case 1:
			realUpdateNumber = 0;
			// 获得适配器
			this.activity.adapter = (SimpleMapAdapter) ((HeaderViewListAdapter) this.activity.pullRefreshListView
					.getAdapter()).getWrappedAdapter();
			// 获得缓存数据的数量
			cachedSize = activity.cachedItems.size();
			// Entered only when more items are cached than pendingCount. The cache is spread over
			// the remaining intervalCount ticks: 10 cached over 3 ticks gives 3, plus 1 for the
			// remainder, so 4 are added and 6 stay cached.
			if (cachedSize >= this.activity.pendingCount && cachedSize != this.activity.pendingCount) {
				batchSize = this.activity.intervalCount == 0 ? cachedSize : cachedSize / this.activity.intervalCount;
				// 有余数时多取一条
				boolean hasRemainder = cachedSize - this.activity.intervalCount * batchSize > 0;
				if (hasRemainder) {
					batchSize = batchSize + 1;
				}
				if (batchSize < cachedSize && (hasRemainder || batchSize >= 0)) {
					try {
						fetchedItems = activity.cachedItems.subList(0, batchSize);
						realUpdateNumber = fetchedItems.size();
						this.activity.adapter.addItemsFirst(fetchedItems);
						this.activity.cachedItems = activity.cachedItems.subList(batchSize, cachedSize);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if (!activity.cachedItems.isEmpty() && (this.activity.pendingCount < cachedSize || this.activity.pendingCount == cachedSize)) {
				try {
					fetchedItems = activity.cachedItems.subList(0,
							this.activity.pendingCount);
					realUpdateNumber = fetchedItems.size();
					this.activity.adapter.addItemsFirst(fetchedItems);
					activity.cachedItems.clear();
					if (activity.cachedItems.isEmpty()
							&& this.activity.retryTimer != null) {
						this.activity.retryTimer.cancel();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// The first visible row is read before the refresh. A value of 5 with 4 rows added
			// selects row 1, a result of 0 or less selects row 0, and a list already at the top is
			// not scrolled.
			adapterRef = this.activity.pullRefreshListView
					.getFirstVisiblePosition();
			this.activity.adapter.notifyDataSetChanged();
			activity.intervalCount--;
			if (adapterRef != 0) {
				if ((adapterRef = adapterRef - realUpdateNumber) > 0) {
					this.activity.pullRefreshListView.setSelection(adapterRef);
				} else {
					this.activity.pullRefreshListView.setSelection(0);
				}
			}
		}

		super.handleMessage(message);
	}
}
