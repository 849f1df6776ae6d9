/*
 * Asks the ICS host type, over a logged-in secure request, how the free ID check stands, and turns
 * the JSON reply into navigation. onSucceed casts the parsed result to a String, reads free,
 * activate and remainCount, and opens either the ID-card fill screen or the free-protocol screen
 * on the inherited activity. It is package-private and is started from FreeIdCheckClickHandler.
 */
package com.solnorix.android.request;

import android.app.Activity;
import android.content.Intent;

import com.solnorix.android.activity.idcheck.FillIdCardInfoActivity;
import com.solnorix.android.activity.idcheck.FreeIdCardProtocolActivity;
import com.solnorix.commons.control.task.ApiResult;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.StringParser;
import com.solnorix.commons.util.HostProvider;

import org.json.JSONException;
import org.json.JSONObject;

import org.apache.commons.lang3.StringUtils;

/**
 * A task for checking remaining count of a free service.
 */
final class FreeRemainingCountTask extends ResponseHandler {

    /**
     * The handler whose onClick created this task.
     */
    final FreeIdCheckClickHandler clickHandler;

    FreeRemainingCountTask(FreeIdCheckClickHandler clickHandler, Activity activity) {
        super(activity);
        this.clickHandler = clickHandler;
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final HostProvider.HostType getServiceType() {
        return HostProvider.HostType.ICS;
    }

    @Override
    protected final boolean isSecure() {
        return true;
    }

    @Override
    protected final String getPath() {
        return "/mobile/idcheck/free-remaining.do";
    }

    @Override
    protected final DataProvider<String> createParser() {
        return StringParser.create();
    }

    /**
     * Passes the status straight to ResponseHandler and adds nothing.
     */
    @Override
    protected final void onStatus(ApiResult.Status status) {
        super.onStatus(status);
    }

    @Override
    protected final void onSucceed(Object result) {
        // The cast expects a String result; a null or blank body fails isNotBlank, so nothing
        // happens.
        String jsonStr = (String) result;
        // Nothing happens unless StringUtils.isNotBlank accepts the raw body. No screen opens unless StringUtils.isBlank accepts
        // the content field.
        if (StringUtils.isNotBlank(jsonStr)) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                String strContent = json.optString("content");
                if (StringUtils.isBlank(strContent)) {
                    JSONObject obj = new JSONObject(jsonStr);
                    // optBoolean gives false and optInt gives 0 for absent keys, so a reply
                    // without free takes the not-free branch with remainCount 0.
                    boolean free = obj.optBoolean("free");
                    boolean activate = obj.optBoolean("activate");
                    int remainCount = obj.optInt("remainCount");
                    // The three conditions are disjoint and cover every free/activate pair, so
                    // exactly one screen opens; {"free":true,"activate":false} opens the protocol
                    // screen, and {"free":false,"remainCount":2} opens the fill screen with
                    // remainCount 2.
                    if (free && activate) {
                        Intent intent1 = new Intent(activity, FillIdCardInfoActivity.class);
                        intent1.putExtra("activate", true);
                        activity.startActivity(intent1);
                    }

                    if (free && !activate) {
                        Intent intent1 = new Intent(activity, FreeIdCardProtocolActivity.class);
                        activity.startActivity(intent1);
                    }

                    if (!free) {
                        Intent intent1 = new Intent(activity, FillIdCardInfoActivity.class);
                        intent1.putExtra("remainCount", remainCount);
                        intent1.putExtra("activate", false);
                        activity.startActivity(intent1);
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON is only printed, and this method opens no screen.
                e.printStackTrace();
            }
        }
    }
}
