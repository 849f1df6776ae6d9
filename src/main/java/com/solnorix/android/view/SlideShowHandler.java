package com.solnorix.android.view;

import android.os.Handler;
import android.os.Message;

/**
 * Turns the slideshow to its next page on every message, unless a finger is on it or it has left
 * the window, and posts the next turn while the view is still attached.
 */
final class SlideShowHandler extends Handler {

    /** Time between two page turns, in ms. */
    static final long INTERVAL = 4000L;

    final SlideShowView view;

    SlideShowHandler(SlideShowView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!view.touching && view.attached) {
            view.currentPosition++;
            view.viewPager.setCurrentItem(view.currentPosition);
        }
        if (view.attached) {
            sendEmptyMessageDelayed(msg.what, INTERVAL);
        }
    }
}
