package com.solnorix.launcher;

import org.junit.runner.JUnitCore;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app as a device would, under Robolectric, and lets a person operate it with simple
 * commands on standard input (see LauncherSession). Run with:
 * mvn -q test-compile < /dev/null && mvn -q exec:java -Dexec.mainClass=com.solnorix.launcher.Launcher -Dexec.classpathScope=test
 */
public final class Launcher {

    private Launcher() {
    }

    public static void main(String[] args) {
        System.setProperty("robolectric.offline", "true");
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Standard input is read here, outside Robolectric's sandbox, and handed to the session
        // line by line through a queue in the system properties (shared by both class loaders).
        final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
        System.getProperties().put(LauncherSession.STDIN, lines);
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
                    String line;
                    while ((line = in.readLine()) != null) {
                        lines.put(line);
                    }
                    lines.put(LauncherSession.END);
                } catch (Exception e) {
                    lines.add(LauncherSession.END);
                }
            }
        });
        reader.setDaemon(true);
        reader.start();
        Result result = new JUnitCore().run(LauncherSession.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Robolectric's main thread is not a daemon.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
