/*
 * Posts a logistics message for a logged-in user over a secure request; StringParser reads the
 * reply into the String result.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.StringParser;

/**
 * 货运信息- 发送信息 Task
 */
public final class PostLogisticsMessageTask extends ResponseHandler<String> {

    public PostLogisticsMessageTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final boolean isSecure() {
        return true;
    }

    @Override
    protected final String getPath() {
        return "/mobile/logistics/message/post.do";
    }

    /**
     * The class is final, so these hooks are its whole behaviour, and the message content arrives
     * through the execution parameters.
     */
    @Override
    protected final DataProvider createParser() {
        return StringParser.create();
    }
}
