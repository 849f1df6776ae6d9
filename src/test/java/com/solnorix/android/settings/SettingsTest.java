/*
 * Robolectric tests of the more screen under tab 3 and of the exit dialog on the dashboard tabs.
 * Each test drives taps through Device and checks toasts, the screen dump or the top activity.
 */
package com.solnorix.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solnorix.android.AppTestBase;
import com.solnorix.android.activity.ConsignorDashboardActivity;
import com.solnorix.launcher.Device;
import com.umeng.fb.FeedbackAgent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Settings under management → more: update check, feedback, about and share, and exit.
 */
public class SettingsTest extends AppTestBase {

    private Device more() {
        return loggedIn().tab(3).tap("moreLayout");
    }

    @Test
    public void updateCheckSaysTheVersionIsTheNewest() {
        Device device = more().tap("upgrade").tap("check_updates");

        assertTrue(device.screen().contains("toast: 当前已是最新版本"));
    }

    @Test
    public void feedbackIsKeptInTheConversation() {
        more().tap("feedback").type("edit", "请增加冷链车型").tap("button1");

        // The typed text is read back as the first reply of the feedback library's default
        // conversation on the device.
        assertEquals("请增加冷链车型", new FeedbackAgent(RuntimeEnvironment.getApplication())
                .getDefaultConversation().getReplyList().get(0).getContent());
    }

    @Test
    public void aboutShowsThePlatformAndShareSendsPlainText() {
        Device device = more().tap("about_us");
        assertTrue(device.screen().contains("本机"));

        String shared = device.back().tap("share_to_friend").screen();
        // Share wraps a text/plain SEND intent in a chooser, and both intents appear in the dump.
        assertTrue(shared.contains("intent: android.intent.action.CHOOSER"));
        assertTrue(shared.contains("act=android.intent.action.SEND typ=text/plain"));
    }

    @Test
    public void backOnATabAsksAndConfirmFinishesTheApp() {
        Device device = loggedIn().tab(2).back();
        assertTrue(device.screen().contains("确定要退出吗？"));
        assertTrue(device.screen().contains("dialog_title: 提示"));

        device.tap("dialog_button");

        // After confirming, no activity is left, so top() returns null.
        assertNull(device.top());
    }

    @Test
    public void cancellingTheExitKeepsTheDashboard() {
        Device device = loggedIn().back();

        // The cancel button is reached as the view with the common library's dialog_button id
        // inside dialog_second_button; it is clicked directly, so settle() is called before the
        // check.
        device.find("dialog_second_button").findViewById(com.evlatia.common.R.id.dialog_button).performClick();
        device.settle();

        assertTrue(device.top() instanceof ConsignorDashboardActivity);
    }
}
