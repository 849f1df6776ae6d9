/*
 * Keeps all settings and the parser of MessageBoardListTask but requests the /latest path instead
 * of /list.
 */
package com.solnorix.android.request;

import android.app.Activity;

public final class LogisticsMessageBoardLatestTask extends MessageBoardListTask {

    public LogisticsMessageBoardLatestTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final String getPath() {
        return "/mobile/logistics/msgboard/latest";
    }
}
