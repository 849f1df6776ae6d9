/*
 * Loads the contact phone list for a freight detail and shows it on the activity. It raises the
 * activity's loaded flag before the request and lowers it once the response is handled.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.request.PhoneListTask;
import com.solnorix.android.model.TripInfo;
import com.solnorix.commons.control.task.ApiResult;

final class FreightDetailsTask extends PhoneListTask
{
    final FreightDetailsActivity activity;

    FreightDetailsTask(FreightDetailsActivity activity, Activity activity1)
    {
        super(activity1);
        this.activity = activity;
    }

    @Override
    public final void handleResponse(ApiResult<TripInfo> pApiResult)
    {
        super.handleResponse(pApiResult);
        // The flag is lowered for every response, success or failure, because onPostExecute always
        // goes through handleResponse.
        this.activity.loaded = false;
    }

    @Override
    protected final void onSucceed(TripInfo result)
    {
        TripInfo info = result;
        super.onSucceed(info);
        FreightDetailsActivity.showContacts(this.activity, info);
    }

    @Override
    protected final void onPostExecute(ApiResult<TripInfo> result)
    {
        // Routing the result through handleResponse gives it the superclass's success and error
        // handling plus the flag reset above.
        handleResponse(result);
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
        // loaded stays true from here until handleResponse runs, which covers the whole time the
        // request is in flight.
        this.activity.loaded = true;
    }
}
