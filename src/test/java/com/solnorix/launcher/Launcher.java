package com.solnorix.launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app as a device would, under Robolectric, and lets a person operate it with simple
 * commands on standard input (see LauncherSession). Run with:
 * mvn -q test-compile exec:java -Dexec.mainClass=com.solnorix.launcher.Launcher -Dexec.classpathScope=test
 */
public final class Launcher {

    private Launcher() {
    }

    public static void main(String[] args) {
        System.setProperty("robolectric.offline", "true");
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(LauncherSession.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Robolectric's main thread is not a daemon.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
