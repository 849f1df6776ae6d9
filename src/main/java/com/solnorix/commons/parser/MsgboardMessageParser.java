/*
 * Shared single parser that fills a MsgboardMessage from a JSON object through BeanReader.
 */
package com.solnorix.commons.parser;

import com.solnorix.commons.bean.MsgboardMessage;

import org.json.JSONException;

/**
 * One message-board item.
 */
public final class MsgboardMessageParser implements DataProvider<MsgboardMessage> {

    private static final MsgboardMessageParser INSTANCE = new MsgboardMessageParser();

    public static MsgboardMessageParser getInstance() {
        return INSTANCE;
    }

    /**
     * Same as getInstance().
     */
    public static MsgboardMessageParser create() {
        return INSTANCE;
    }

    @Override
    public MsgboardMessage parse(String src) throws JSONException {
        // Blank content is not checked and throws JSONException from the JSONObject constructor.
        return BeanReader.read(src, MsgboardMessage.class);
    }
}
