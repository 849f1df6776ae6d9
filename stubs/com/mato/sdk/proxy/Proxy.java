// Stand-in for a network acceleration proxy SDK: there is no proxy, so start does nothing and getAddress is null
// (the app then connects directly).
package com.mato.sdk.proxy;

import android.content.Context;

public class Proxy {

    private Proxy() {
    }

    public static void start(Context context) {
    }

    public static Address getAddress() {
        return null;
    }
}
