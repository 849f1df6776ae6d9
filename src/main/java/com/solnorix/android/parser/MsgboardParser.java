/*
 * Builds a Msgboard from one JSON object: the six header numbers are copied with getLong, then the
 * "msgs" text is handed to JsonDecoder with the shared MsgboardMessageParser, which turns it into
 * the message list. One shared instance serves all callers.
 */
package com.solnorix.android.parser;

import com.solnorix.commons.bean.Msgboard;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.JsonDecoder;
import com.solnorix.commons.parser.MsgboardMessageParser;

import org.json.JSONException;
import org.json.JSONObject;

public final class MsgboardParser implements DataProvider {

    /**
     * Created once at class load; the private constructor keeps it the only instance.
     */
    private static final MsgboardParser instance = new MsgboardParser();

    private MsgboardParser() {
    }

    public static MsgboardParser getInstance() {
        return instance;
    }

    /**
     * Every key is required. getLong and getString throw JSONException when a key is missing or a
     * value is not numeric. Each message goes through MsgboardMessageParser.
     */
    @Override
    public Object parse(String source) throws JSONException {
        JSONObject jsonData = new JSONObject(source);
        Msgboard msgboard = new Msgboard();
        // The header fields are set before the messages are decoded, but a failure at any step
        // throws, so no half-filled Msgboard reaches the caller.
        msgboard.setPid(jsonData.getLong("pid"));
        msgboard.setCid(jsonData.getLong("cid"));
        msgboard.setTotalNumber(jsonData.getLong("tn"));
        msgboard.setOverallTotalNumber(jsonData.getLong("atn"));
        msgboard.setMax(jsonData.getLong("max"));
        msgboard.setMin(jsonData.getLong("min"));
        DataProvider provider = MsgboardMessageParser.getInstance();
        String msgs = jsonData.getString("msgs");
        msgboard.setMsgs(JsonDecoder.of(provider).parseList(msgs));
        return msgboard;
    }

}
