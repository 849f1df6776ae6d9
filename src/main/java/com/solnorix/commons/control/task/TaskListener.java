/*
 * Callback contract for tasks: onResult receives the parsed entity and onError receives an
 * ApiResult.Status. DEFAULT_LISTENER is a shared no-op instance. BaseActivityTask is an
 * activity-bound base whose onResult does nothing and whose onError shows a long toast with a
 * localized message for each failure status.
 */
package com.solnorix.commons.control.task;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.Toast;

import com.solnorix.commons.R;

/**
 * Executing listener.
 */
public interface TaskListener<T> {

    void onResult(T entity);

    void onError(ApiResult.Status errorType);

    public static final TaskListener DEFAULT_LISTENER = new DefaultTaskListener();

    class BaseActivityTask<T> implements TaskListener<T> {

        /**
         * Serves both as the resource source and as the toast context, so onError needs a non-null
         * activity.
         */
        protected Activity activity;

        public BaseActivityTask(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(T entity) {

        }

        @Override
        public void onError(ApiResult.Status errorType) {
            Resources resources = activity.getResources();
            // OK and ERROR fall through to default and show nothing. A null errorType makes the
            // switch throw NullPointerException.
            switch (errorType) {
                case IO_ERROR:
                    Toast.makeText(activity, resources.getString(R.string.io_error), Toast.LENGTH_LONG).show();
                    break;
                case JSON_ERROR:
                    Toast.makeText(activity, resources.getString(R.string.json_error), Toast.LENGTH_LONG).show();
                    break;
                case INTERNAL_ERROR:
                    Toast.makeText(activity, resources.getString(R.string.internal_error), Toast.LENGTH_LONG).show();
                    break;
                case DNS_ERROR:
                    Toast.makeText(activity, resources.getString(R.string.dns_error), Toast.LENGTH_LONG).show();
                    break;
                case UNKNOWN_ERROR:
                    Toast.makeText(activity, resources.getString(R.string.unknown_error), Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        }
    }
}
