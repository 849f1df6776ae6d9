package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.bean.MsgboardMessage;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.JsonDecoder;
import com.solnorix.commons.parser.MsgboardMessageParser;

import java.util.List;

/**
 * Defines a task listing messages without phones.
 */
public class ListMessagesWithoutPhonesTask extends ResponseHandler<List<MsgboardMessage>> {

    public ListMessagesWithoutPhonesTask(Activity activity) {
        super(activity);
    }

    /**
     * Readable without a login and without the secure flag.
     */
    @Override
    protected final boolean requiresLogin() {
        return false;
    }

    @Override
    protected final boolean isSecure() {
        return false;
    }

    @Override
    protected final String getPath() {
        return "/mobile/msg/list-without-phones.do";
    }

    /**
     * A new MsgboardMessageParser is created on each call and wrapped by the JSON decoder to produce the
     * list.
     */
    @Override
    protected final DataProvider<List<MsgboardMessage>> createParser() {
        return JsonDecoder.wrap(MsgboardMessageParser.create());
    }
}
