// Stand-in for the Baidu location SDK: a location client that reports the device location set by a test or the
// launcher, and nothing else.
//
//   LocationClient.setDeviceLocation(latitude, longitude)  sets the device's current position (degrees, taken as
//                                                          the coordinate type the app asks for; accuracy 0 m) and
//                                                          reports it at once to every started client;
//   LocationClient.clearDeviceLocation()                   the device has no fix again.
//
// start() reports the current position once to the client's listeners if the device has one (no fix: nothing is
// reported, as on a device without a signal); that first fix takes a while, as on a device: it waits until the
// device calls LocationClient.deliverFirstFixes() once the screen has settled; requestLocation() asks a started client for one more report of the
// current position (same rule); stop() ends reporting. Fixes are delivered on the main looper.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class LocationClient {

    private static final List<LocationClient> STARTED = new ArrayList<LocationClient>();
    private static double[] deviceLocation;
    /** Started clients whose first fix is still on its way. */
    private static final List<LocationClient> FIRST_FIX = new ArrayList<LocationClient>();

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    /** Sets the device's current position and reports it to every started client. */
    public static void setDeviceLocation(double latitude, double longitude) {
        List<LocationClient> clients;
        synchronized (STARTED) {
            deviceLocation = new double[] { latitude, longitude };
            clients = new ArrayList<LocationClient>(STARTED);
            FIRST_FIX.clear();
        }
        for (LocationClient client : clients) {
            client.report(latitude, longitude);
        }
    }

    /** Reports the first fix to every client started since; returns whether there was any. */
    public static boolean deliverFirstFixes() {
        List<LocationClient> clients;
        double[] location;
        synchronized (STARTED) {
            clients = new ArrayList<LocationClient>(FIRST_FIX);
            FIRST_FIX.clear();
            location = deviceLocation;
        }
        if (location == null) {
            return false;
        }
        for (LocationClient client : clients) {
            client.report(location[0], location[1]);
        }
        return !clients.isEmpty();
    }

    /** The device has no position fix any more. */
    public static void clearDeviceLocation() {
        synchronized (STARTED) {
            deviceLocation = null;
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public boolean isStarted() {
        return started;
    }

    /** Starts the client; a client already started does nothing. */
    public void start() {
        synchronized (STARTED) {
            if (started) {
                return;
            }
            started = true;
            STARTED.add(this);
            if (deviceLocation != null) {
                FIRST_FIX.add(this);
            }
        }
    }

    /** A started client reports the current position once more, if the device has one; otherwise nothing happens. */
    public void requestLocation() {
        double[] location;
        synchronized (STARTED) {
            if (!started) {
                return;
            }
            location = deviceLocation;
        }
        if (location != null) {
            report(location[0], location[1]);
        }
    }

    public void stop() {
        synchronized (STARTED) {
            started = false;
            STARTED.remove(this);
            FIRST_FIX.remove(this);
        }
    }

    private void report(double latitude, double longitude) {
        final BDLocation fix = new BDLocation(latitude, longitude, 0f, option.getCoorType());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(fix);
                }
            }
        });
    }
}
