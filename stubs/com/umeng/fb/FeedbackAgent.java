// Stand-in for the Umeng feedback SDK: keeps the user info and the one default conversation in memory for the
// process (no feedback service). The SDK's own feedback screen is not part of the stand-in: startFeedbackActivity
// only logs.
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

public class FeedbackAgent {

    private static final Conversation DEFAULT_CONVERSATION = new Conversation();
    private static UserInfo userInfo;

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    /** Null until set. */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo info) {
        userInfo = info;
    }

    public Conversation getDefaultConversation() {
        return DEFAULT_CONVERSATION;
    }

    public void sync() {
        DEFAULT_CONVERSATION.sync(null);
    }

    public void startFeedbackActivity() {
        Log.i("FeedbackAgent", "feedback screen requested by " + context + " (not part of this build)");
    }
}
