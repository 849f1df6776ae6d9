/*
 * Sends messages to the Android log under the ImageLoader tag, formatting arguments and appending
 * a stack trace when a throwable is given. Every public method routes through print with a fixed
 * priority, and the volatile flag can suppress all output at once.
 */
package com.lantemex.util;

import android.util.Log;

import com.lantemex.lib.core.ImageLoader;

public final class Logger {

    private static volatile boolean disabled = false;

    private static void print(int priority, Throwable throwable, String message, Object... args) {
        if (!disabled) {
            // Format the message if arguments are given
            if (args.length > 0) {
                // Formatting runs only when arguments are given, so a message containing a literal
                // % passes through unchanged when no arguments follow it.
                message = String.format(message, args);
            }

            // Add throwable message if need
            if (throwable != null) {
                if (message == null) {
                    // error(Throwable) passes a null message, so the throwable's own message
                    // stands in for it here.
                    message = throwable.getMessage();
                }
                // Appends the full stack trace on a new line after the message text.
                message =
                        String.format("%1$s\n%2$s", message, Log.getStackTraceString(throwable));
            }

            // Output log
            Log.println(priority, ImageLoader.TAG, message);
        }
    }

    public static void debug(String message, Object... args) {
        print(Log.DEBUG, null, message, args);
    }

    public static void error(Throwable throwable) {
        print(Log.ERROR, throwable, null, new Object[0]);
    }

    public static void error(Throwable throwable, String message, Object... args) {
        print(Log.ERROR, throwable, message, args);
    }

    public static void info(String message, Object... args) {
        print(Log.INFO, null, message, args);
    }

    public static void warn(String message, Object... args) {
        print(Log.WARN, null, message, args);
    }

    public static void errorMessage(String message, Object... args) {
        print(Log.ERROR, null, message, args);
    }
}
