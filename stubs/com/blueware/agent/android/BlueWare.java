// Stand-in for an app performance monitoring agent: keeps the token, start does nothing (no monitoring service).
package com.blueware.agent.android;

import android.content.Context;

public final class BlueWare {

    private final String token;

    private BlueWare(String token) {
        this.token = token;
    }

    public static BlueWare withApplicationToken(String token) {
        return new BlueWare(token);
    }

    public void start(Context context) {
    }
}
