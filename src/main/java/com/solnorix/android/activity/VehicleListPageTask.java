/*
 * Loads one page of vehicles into whichever list filterMode picks and manages that list's footer,
 * which holds the more button. A full page of 10 advances pageNumber and keeps the footer. A
 * shorter page appends what came and removes the footer, since no page follows. firstPage is
 * cleared after every successful page; it decides between the empty-list and no-more-records
 * messages, and whether an error relabels the button for retry.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.solnorix.android.model.Record;
import com.solnorix.android.request.VehicleListTask;
import com.solnorix.commons.control.task.ApiResult;
import com.solnorix.commons.exception.ErrorCode;

import java.util.List;

final class VehicleListPageTask extends VehicleListTask {
  final VehicleListActivity activity;
  VehicleListPageTask(VehicleListActivity activity, Activity context) {super(context);this.activity = activity;}

  @Override
  protected final void onError(ErrorCode error) {
    super.onError(error);
    // Any mode other than 1, including 0, updates the unopened footer on error.
    if(activity.filterMode == 1) {
      // Only a failed first page relabels the button; later failures keep its text.
      if(activity.firstPage) {
        activity.openedMoreButton.setText("重新获取");
      }
      // showNext switches the footer to its next child view, on failure here just as on success
      // below.
      activity.openedFooter.showNext();
    } else {
      if(activity.firstPage) {
        activity.unopenedMoreButton.setText("重新获取");
      }
      activity.unopenedFooter.showNext();
    }
  }

  @Override
  protected final void onSucceed(List<Record> result) {
    List vehicles = (List)result;
    super.onSucceed(vehicles);
    if(activity.filterMode == 1) {
      activity.openedMoreButton.setText("更多");
      activity.openedFooter.showNext();
    } else if(activity.filterMode == 2) {
      activity.unopenedMoreButton.setText("更多");
      activity.unopenedFooter.showNext();
    }

    // An empty page removes the footer. On the first page it also hides the list and shows the
    // no-data text; otherwise it only reports that nothing more exists.
    if(vehicles.isEmpty()) {
      if(activity.filterMode == 1) {
        activity.noDataText.setVisibility(View.GONE);
        if(activity.openedList.getFooterViewsCount() > 0) {
          activity.openedList.removeFooterView(activity.openedFooter);
        }

        if(activity.firstPage) {
          activity.openedList.setVisibility(View.GONE);
          activity.noDataText.setVisibility(View.VISIBLE);
          Toast.makeText(activity,"没有车辆记录", Toast.LENGTH_LONG).show();
        } else {
          Toast.makeText(activity,"没有更多车辆记录了", Toast.LENGTH_LONG).show();
        }
      } else if(activity.filterMode == 2) {
        activity.noDataText.setVisibility(View.GONE);
        if(activity.unopenedList.getFooterViewsCount() > 0) {
          activity.unopenedList.removeFooterView(activity.unopenedFooter);
        }

        if(activity.firstPage) {
          activity.unopenedList.setVisibility(View.GONE);
          activity.noDataText.setVisibility(View.VISIBLE);
          Toast.makeText(activity,"没有车辆记录", Toast.LENGTH_LONG).show();
        } else {
          Toast.makeText(activity,"没有更多车辆记录了", Toast.LENGTH_LONG).show();
        }
      }
    } else {
      // pageNumber advances only on a non-empty page, so a retry asks for the same page again.
      ++activity.pageNumber;
      activity.noDataText.setVisibility(View.GONE);
      if(activity.filterMode == 1) {
        activity.openedList.setVisibility(View.VISIBLE);
        activity.openedVehicles.addAll(vehicles);
        activity.openedAdapter.notifyDataSetChanged();
      } else if(activity.filterMode == 2) {
        activity.unopenedList.setVisibility(View.VISIBLE);
        activity.unopenedVehicles.addAll(vehicles);
        activity.unopenedAdapter.notifyDataSetChanged();
      }
    }

    // For example, 7 records are appended, pageNumber rises by one and the footer goes away, as no
    // further page is expected.
    if(vehicles.size() < 10) {
      if(activity.filterMode == 1) {
        if(activity.openedList.getFooterViewsCount() > 0) {
          activity.openedList.removeFooterView(activity.openedFooter);
        }
      } else if(activity.filterMode == 2 && activity.unopenedList.getFooterViewsCount() > 0) {
        activity.unopenedList.removeFooterView(activity.unopenedFooter);
      }
    }
    // Later errors and empty pages are no longer the first page.
    activity.firstPage = false;
  }
}
