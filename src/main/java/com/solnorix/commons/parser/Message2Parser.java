package com.solnorix.commons.parser;

import com.solnorix.commons.bean.Message2;

import org.json.JSONException;

/**
 * One message-board item.
 */
public final class Message2Parser implements DataProvider<Message2> {

    private static final Message2Parser INSTANCE = new Message2Parser();

    public static Message2Parser getInstance() {
        return INSTANCE;
    }

    /**
     * Same as getInstance().
     */
    public static Message2Parser create() {
        return INSTANCE;
    }

    @Override
    public Message2 parse(String src) throws JSONException {
        return BeanReader.read(src, Message2.class);
    }
}
