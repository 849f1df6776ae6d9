/*
 * Opens the feedback screen and attaches the current user's contact details to the feedback
 * agent's user info. It reuses any stored user info and contact map, creating empty ones when they
 * are null, then adds the phone numbers from the caller context and saves the info back.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.view.View;

import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.UserInfo;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;

import java.util.HashMap;
import java.util.Map;

final class MoreFeedbackClickListener implements View.OnClickListener {

    final MoreActivity activity;

    MoreFeedbackClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FeedbackAgent feedbackAgent = new FeedbackAgent(this.activity);
        // The feedback activity is started before the contact info is updated and set on the
        // agent.
        feedbackAgent.startFeedbackActivity();
        UserInfo user = feedbackAgent.getUserInfo();
        if (user == null) {
            user = new UserInfo();
        }
        Map<String, String> contact = user.getContact();
        if (contact == null) {
            contact = new HashMap<String, String>();
        }

        // The current user's phone numbers come from the caller context's service info.
        UserInfo2 currentUser = CallerContext.getServiceInfo();
        String phone = currentUser.getPhone();
        // Phone entries are added only when StringUtils.isNotBlank accepts them, and they overwrite earlier values
        // under the same keys.
        if (StringUtils.isNotBlank(phone)) {
            contact.put("电话", phone);
        }

        String phone2 = currentUser.getPhone2();
        if (StringUtils.isNotBlank(phone2)) {
            contact.put("电话2", phone2);
        }

        user.setContact(contact);
        feedbackAgent.setUserInfo(user);
    }
}
