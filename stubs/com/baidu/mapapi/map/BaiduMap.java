// Stand-in for the Baidu map SDK: the map controller of a MapView. Draws no tiles; keeps the map status (centre
// target + zoom, clamped to the zoom range), the overlays added (markers carry their options), the info window
// (shown by MapView as a child view), the my-location data, and the listeners. The loaded callback fires once the
// MapView is laid out in a focused window; every change of status is reported to OnMapStatusChangeListener (start, change,
// finish) on the main looper once the map has loaded (a status set before is the starting status); taps on the MapView go to the marker under them, else to OnMapClickListener.
// getProjection() is null until the MapView has been laid out. The initial status is latitude 0, longitude 0,
// zoom 12 (the app moves it).
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NONE = 3;

    final MapView view;
    final Handler handler = new Handler(Looper.getMainLooper());

    LatLng target = new LatLng(0, 0);
    float zoom = 12f;
    float minZoom = 3f;
    float maxZoom = 21f;
    int mapType = MAP_TYPE_NORMAL;

    final List<Overlay> overlays = new ArrayList<Overlay>();
    InfoWindow infoWindow;

    boolean myLocationEnabled;
    MyLocationConfiguration myLocationConfiguration;
    MyLocationData myLocationData;

    boolean loaded;
    OnMapLoadedCallback onMapLoadedCallback;
    OnMapClickListener onMapClickListener;
    OnMapStatusChangeListener onMapStatusChangeListener;
    OnMarkerClickListener onMarkerClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        if (max < min) {
            return;
        }
        this.maxZoom = max;
        this.minZoom = min;
        apply(target, zoom);
    }

    public MapStatus getMapStatus() {
        return new MapStatus(target, zoom);
    }

    public void setMapStatus(MapStatusUpdate update) {
        applyUpdate(update);
    }

    /** Applied at once (no animation frames are drawn). */
    public void animateMapStatus(MapStatusUpdate update) {
        applyUpdate(update);
    }

    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        applyUpdate(update);
    }

    private void applyUpdate(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        if (update.bounds != null) {
            LatLngBounds b = update.bounds;
            LatLng center = b.getCenter();
            float fit = maxZoom;
            int w = view.getWidth(), h = view.getHeight();
            if (w > 0 && h > 0) {
                double lngSpan = b.northeast.longitude - b.southwest.longitude;
                double latSpan = b.northeast.latitude - b.southwest.latitude;
                double cos = Math.max(0.01, Math.cos(Math.toRadians(center.latitude)));
                // largest zoom with span / degreesPerPixel <= view size on both axes
                double zLng = lngSpan > 0 ? log2(360.0 * w / (256.0 * lngSpan)) : maxZoom;
                double zLat = latSpan > 0 ? log2(360.0 * cos * h / (256.0 * latSpan)) : maxZoom;
                fit = (float) Math.floor(Math.min(zLng, zLat));
            }
            apply(center, fit);
            return;
        }
        apply(update.target != null ? update.target : target, Float.isNaN(update.zoom) ? zoom : update.zoom);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }

    private void apply(LatLng newTarget, float newZoom) {
        float clamped = Math.max(minZoom, Math.min(maxZoom, newZoom));
        if (newTarget.equals(target) && clamped == zoom) {
            return;
        }
        target = newTarget;
        zoom = clamped;
        view.requestLayout();
        if (!loaded) {
            // as in the SDK, a status set before the map has loaded is only its starting status
            return;
        }
        final MapStatus status = getMapStatus();
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener l = onMapStatusChangeListener;
                if (l != null) {
                    l.onMapStatusChangeStart(status);
                    l.onMapStatusChange(status);
                    l.onMapStatusChangeFinish(status);
                }
            }
        });
    }

    /** Null until the MapView has been laid out. */
    public Projection getProjection() {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        return new Projection(this);
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.newOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        overlay.map = null;
    }

    /** The overlays on the map, in the order added. */
    public List<Overlay> getOverlays() {
        return new ArrayList<Overlay>(overlays);
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        for (Overlay o : overlays) {
            o.map = null;
        }
        overlays.clear();
        hideInfoWindow();
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        if (window == null) {
            return;
        }
        infoWindow = window;
        view.showInfoWindowView(window);
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            infoWindow = null;
            view.removeInfoWindowView();
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        this.myLocationConfiguration = configuration;
    }

    public MyLocationConfiguration getLocationConfigeration() {
        return myLocationConfiguration;
    }

    public void setMyLocationData(MyLocationData data) {
        this.myLocationData = data;
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    /** If the map has already loaded, the callback is not called. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        this.onMapLoadedCallback = callback;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.onMapStatusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    /** Called by MapView once it is laid out with a size in a focused window. */
    void onFirstLayout() {
        if (loaded) {
            return;
        }
        loaded = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnMapLoadedCallback callback = onMapLoadedCallback;
                if (callback != null) {
                    callback.onMapLoaded();
                }
            }
        });
    }

    /** A tap at view pixel (x, y): the top-most visible marker whose icon box holds it, else a map click. */
    void onTap(int x, int y) {
        Projection projection = getProjection();
        if (projection == null) {
            return;
        }
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay o = overlays.get(i);
            if (!(o instanceof Marker) || !o.visible) {
                continue;
            }
            Marker marker = (Marker) o;
            android.graphics.Point p = projection.toScreenLocation(marker.position);
            int[] size = marker.icon != null ? marker.icon.size(view.getContext())
                    : new int[] { BitmapDescriptor.DEFAULT_SIZE_PX, BitmapDescriptor.DEFAULT_SIZE_PX };
            if (x >= p.x - size[0] / 2 && x <= p.x + size[0] / 2 && y >= p.y - size[1] && y <= p.y) {
                if (onMarkerClickListener != null) {
                    onMarkerClickListener.onMarkerClick(marker);
                }
                return;
            }
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(projection.fromScreenLocation(new android.graphics.Point(x, y)));
        }
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
