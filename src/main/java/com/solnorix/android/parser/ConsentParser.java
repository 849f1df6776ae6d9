/*
 * Shared-instance DataProvider mapping a consent response onto a ToggleState: mobile to label,
 * give to visible and agreed to enabled.
 */
package com.solnorix.android.parser;

import com.solnorix.android.model.ToggleState;
import com.solnorix.commons.parser.DataProvider;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConsentParser implements DataProvider {

    private static final ConsentParser instance = new ConsentParser();

    public static ConsentParser getInstance() {
        return instance;
    }

    @Override
    public Object parse(String source) throws JSONException {
        // Only invalid JSON fails; any absent key yields an empty label or a false flag.
        JSONObject data = new JSONObject(source);
        ToggleState toggleState = new ToggleState();
        toggleState.setLabel(data.optString("mobile"));
        toggleState.setVisible(data.optBoolean("give"));
        toggleState.setEnabled(data.optBoolean("agreed"));
        return toggleState;
    }

}
