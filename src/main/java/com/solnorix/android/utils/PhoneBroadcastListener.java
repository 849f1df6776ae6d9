/*
 * Broadcast receiver that registers a call-state listener with TelephonyManager on each broadcast
 * it receives. The listener only prints hang-up, answered and ringing messages to standard output,
 * and the ringing message includes the incoming number.
 */
package com.solnorix.android.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class PhoneBroadcastListener extends BroadcastReceiver {
    /**
     * Static so that the registered listener is still reachable from a later receiver instance.
     * Android may create a new receiver object for each broadcast, and this field is the only
     * handle for unregistering the old listener.
     */
    private static CallStateListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A new listener is made on every broadcast. The previous one is unregistered first.
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (listener != null) {
            // LISTEN_NONE stops callbacks to the previous listener.
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
        }
        listener = new CallStateListener();
        telephonyManager
                .listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * An inner class, so each listener keeps a reference to the receiver that created it.
     */
    private final class CallStateListener extends PhoneStateListener {
        @Override
        public final void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                System.out.println("挂断");
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                System.out.println("接听");
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                // The ringing case is the only one that logs the incoming number.
                System.out.println("响铃，来电号码 ----->" + incomingNumber);
                break;
            }
        }
    }

}
