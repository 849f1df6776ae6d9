// Stand-in for the Umeng feedback SDK: keeps the user info and the one default conversation in memory for the
// process (no feedback service). The SDK's own feedback screen is not part of the stand-in: startFeedbackActivity
// only logs.
package com.umeng.fb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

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
        Intent intent = new Intent(context, ConversationActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
