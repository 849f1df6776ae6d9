/*
 * Requests message-board messages for a logged-in session and decodes the JSON array into
 * MsgboardMessage objects. The class only supplies settings to ResponseHandler: a path, the login
 * requirement, the parser and no progress display. It does not override getServiceType, so it uses
 * the default host.
 */
package com.solnorix.android.request;

import com.solnorix.android.activity.FreightHistoryListActivity;
import com.solnorix.commons.bean.MsgboardMessage;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.JsonDecoder;
import com.solnorix.commons.parser.MsgboardMessageParser;

import java.util.List;

public final class BeforeMessageTask extends
        ResponseHandler<List<MsgboardMessage>> {
    /**
     * Typed as FreightHistoryListActivity; inside this class this field hides the inherited
     * activity field.
     */
    FreightHistoryListActivity activity;

    public BeforeMessageTask(FreightHistoryListActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected final String getPath() {
        return "/mobile/message/before-message.do";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final DataProvider<List<MsgboardMessage>> createParser() {
        // Each element of the JSON array is parsed into a MsgboardMessage by MsgboardMessageParser.
        return JsonDecoder.listOf(MsgboardMessageParser.getInstance());
    }

    @Override
    protected final boolean isShowProgress() {
        return false;
    }
}
