/*
 * Background activation request. On success it marks the app activated, installs the returned
 * session as the default caller, and replays the pending login request held by the dialog's
 * session manager with fresh session fields. It then closes the dialog, and progress is shown
 * while the request runs.
 */
package com.solnorix.commons.activity;

import android.app.Activity;

import com.solnorix.commons.R;
import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.bean.LoginSession;
import com.solnorix.commons.control.task.BaseTask;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.util.DeviceId;

final class ActivateTask extends BaseTask {
  final ActivateClickListener parent;
  
  ActivateTask(final ActivateClickListener parent, final Activity activity) {
    super(activity);
    
    this.parent = parent;
  }
  
  @Override
  protected final void onSucceed(final LoginSession session) {
    // The flag is stored before the replay, so it is already set if the replayed request throws.
    AppPreferences.putBoolean2("ACTIVATED", true);

    // This must come before the parameter fill below, which reads sid and st from this default
    // caller.
    CallerContext.setDefaultCaller(session.getSession());
    // 用新的会话信息补全请求参数后执行请求
    final ResponseHandler rh = DialogActivity.sessionManager.getTask();
    final RequestParams loginRp = DialogActivity.sessionManager.getCallback();
    loginRp.getParams().put("sid", CallerContext.getDefaultCaller().getSid());
    loginRp.getParams().put("st", CallerContext.getDefaultCaller().getSt());
    loginRp.getParams().put("clientId", DateFormats.API_LEVEL);
    loginRp.getParams().put("dfp", DeviceId.getDeviceUuid());
    // The replayed request runs synchronously inside onSucceed and its result goes to the same
    // handler; the dialog finishes only after that returns.
    rh.handleResponse(rh.doRequest(loginRp));
    
    parent.activity.finish();
  }
  
  @Override
  protected final boolean isShowProgress() {
    return true;
  }
  
  @Override
  protected final String getProgressMessage() {
    return activity.getString(R.string.activation_message);
  }  
  
}
