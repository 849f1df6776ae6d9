/*
 * Sync listener for the dashboard's feedback conversation; both callbacks are empty, so sent
 * replies and incoming developer replies trigger no action here.
 */
package com.solnorix.commons.activity;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.DevReply;
import com.umeng.fb.model.Reply;

import java.util.List;

final class FeedbackSyncListener implements Conversation.SyncListener {
  final DashboardActivity activity;

  FeedbackSyncListener(final DashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSendUserReply(final List<Reply> replyList) {}

  @Override
  public final void onReceiveDevReply(final List<DevReply> netDevReplyList) {}
}
