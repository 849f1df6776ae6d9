/*
 * Analytics backend whose init sets MobclickAgent's online config and debug mode, calls a_2 and
 * stores the context. trackEvent writes a debug log line and then passes each event, with that
 * context, to a_2.a.
 */
package com.solnorix.commons.analytics;

import android.content.Context;

import com.d.hook.a_2;
import com.umeng.analytics.MobclickAgent;
import com.solnorix.commons.util.Logger;

import java.util.HashMap;

/**
 * 统计服务.
 */
public final class UmengAnalytics extends Analytics {

    private Context context;

    @Override
    public final void init(final Context context) {
        MobclickAgent.updateOnlineConfig(context);
        MobclickAgent.setDebugMode(false);
        a_2.a(context);
        a_2.a();
        a_2.a = false;
        // trackEvent passes this field on, so an event tracked before init passes a null context.
        this.context = context;
    }

    @Override
    public final void trackEvent(String label, String desc, HashMap<String, Object> keyValues) {
        Logger.debug(TAG, String.format("track event %s-%s with values %s", label, desc, keyValues));
        a_2.a(this.context, label, desc, keyValues);
    }

}
