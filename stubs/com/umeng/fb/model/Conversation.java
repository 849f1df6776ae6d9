// Stand-in for the Umeng feedback SDK: the feedback conversation, kept in memory for the process (no feedback
// service). addUserReply records a user message; receiveDevReply (a stand-in addition for tests and the launcher)
// records a developer reply. sync(listener) reports, on the main looper, the user messages and the developer replies
// not reported before (none unless added).
package com.umeng.fb.model;

import java.util.ArrayList;
import java.util.List;

import android.os.Handler;
import android.os.Looper;

public class Conversation {

    private final List<Reply> userReplies = new ArrayList<Reply>();
    private final List<DevReply> devReplies = new ArrayList<DevReply>();
    private int userSynced;
    private int devSynced;

    public synchronized void addUserReply(String content) {
        userReplies.add(new Reply(content));
    }

    public synchronized void receiveDevReply(String content) {
        devReplies.add(new DevReply(content));
    }

    public synchronized List<Reply> getReplyList() {
        return new ArrayList<Reply>(userReplies);
    }

    public synchronized List<DevReply> getDevReplyList() {
        return new ArrayList<DevReply>(devReplies);
    }

    public void sync(final SyncListener listener) {
        final List<Reply> sent;
        final List<DevReply> received;
        synchronized (this) {
            sent = new ArrayList<Reply>(userReplies.subList(userSynced, userReplies.size()));
            received = new ArrayList<DevReply>(devReplies.subList(devSynced, devReplies.size()));
            userSynced = userReplies.size();
            devSynced = devReplies.size();
        }
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSendUserReply(sent);
                listener.onReceiveDevReply(received);
            }
        });
    }

    public interface SyncListener {
        void onSendUserReply(List<Reply> replyList);

        void onReceiveDevReply(List<DevReply> devReplyList);
    }
}
