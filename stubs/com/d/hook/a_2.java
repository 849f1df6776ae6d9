// Stand-in for an obfuscated event-analytics agent (init, a switch, a log flag, events): all no-ops, no service.
package com.d.hook;

import java.util.HashMap;

import android.content.Context;

public class a_2 {

    /** Log switch. */
    public static boolean a;

    private a_2() {
    }

    /** init */
    public static void a(Context context) {
    }

    /** switch on (no-op) */
    public static void a() {
    }

    /** event: label, description, values */
    public static void a(Context context, String label, String desc, HashMap<String, Object> values) {
    }
}
