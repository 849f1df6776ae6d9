/*
 * Keeps one process-wide list of live activities so that any screen can finish one class of screen
 * or close every registered screen at once. Activities enter through addActivity and leave through
 * removeActivity, which BaseManagerActivity calls from onCreate and onDestroy. Only getInstance is
 * synchronized; the list is a plain ArrayList, so the other methods carry no locking of their own.
 */
package com.solnorix.commons.activity.manager;

import android.app.Activity;

import com.solnorix.commons.util.HostProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 这是一个Activity堆栈类,提供应用中activity的统一管理功能<br>
 * 这个类采用单例模式
 */
public final class ActivityStack {

    /**
     * activity队列
     */
    private List<Activity> activities;

    /**
     * 唯一实例
     */
    private static ActivityStack instance;

    /**
     * 实例化一个堆栈
     */
    private ActivityStack() {
        this.activities = new ArrayList<Activity>();
    }

    /**
     * 得到ActivityStack的唯一implementation instance,这是一个单例模式的实现方法
     *
     * @return instance,一个ActivityStack的唯一实例
     */
    public static synchronized ActivityStack getInstance() {
        // Created lazily on the first call; the class-level lock stops two threads from each
        // building an instance.
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * 将一个activity加入到stack中, 这个方法在所管理的activity被新实例化时调用
     *
     * @param activity 新实例化的activity
     */
    public final void addActivity(final Activity activity) {
        // An activity already in the list never adds a second entry, so the list size stays the
        // same.
        if (this.activities.contains(activity)) {
            this.activities.set(0, activity);
        } else {
            this.activities.add(activity);
        }
    }

    /**
     * 从activity堆栈中移除指定的activity
     *
     * @param activity 将要移除的activity
     */
    public final void removeActivity(final Activity activity) {
        this.activities.remove(activity);
    }

    /**
     * 从activities中移除一个指定类的activity,并且finish该activity
     *
     * @param activityClass activity类的对象
     */
    @SuppressWarnings("rawtypes")
    public final void finishActivityOfClass(final Class activityClass) {
        for (Activity activity : this.activities) {
            // Only an exact class match counts, so instances of a subclass of activityClass are
            // not finished, and only the first match is.
            if (activity.getClass().equals(activityClass)) {
                finishActivity(activity);
                this.activities.remove(activity);
                // Leaving the loop straight after the removal keeps the for-each iterator from
                // advancing over a list changed behind its back.
                break;
            }
        }
    }

    /**
     * 关闭activities队列中所有的activity
     */
    public final void finishAll() {
        for (Activity activity : this.activities) {
            finishActivity(activity);
        }
        // Cleared here because finish() does not destroy the activities at once, so their own
        // removeActivity calls come later and find nothing left.
        this.activities.clear();
        HostProvider.setRedirectEnabled(false);
    }

    /**
     * 结束指定activity
     *
     * @param activity 将要被结束的activity
     */
    private static void finishActivity(final Activity activity) {
        // Skips null entries and activities already finishing, so finish is not sent twice.
        if ((activity != null) && (!activity.isFinishing())) {
            activity.finish();
        }
    }
}
