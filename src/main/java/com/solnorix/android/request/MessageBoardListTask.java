/*
 * Fetches the logistics message board without login or secure mode, and the shared MsgboardParser
 * instance turns the reply into a Msgboard.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.android.parser.MsgboardParser;
import com.solnorix.commons.bean.Msgboard;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;

/**
 * get Message Board List Task
 */
public class MessageBoardListTask extends ResponseHandler<Msgboard> {
    public MessageBoardListTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final boolean requiresLogin() {
        return false;
    }

    @Override
    protected final boolean isSecure() {
        return false;
    }

    /**
     * getPath alone is non-final, so subclasses such as LogisticsMessageBoardLatestTask can send
     * the same request to another path.
     */
    @Override
    protected String getPath() {
        return "/mobile/logistics/msgboard/list";
    }

    @Override
    protected final DataProvider<Msgboard> createParser() {
        return MsgboardParser.getInstance();
    }
}
