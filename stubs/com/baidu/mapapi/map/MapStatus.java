// Stand-in for the Baidu map SDK: the map's view state (centre target and zoom level). A status built without a
// target or zoom leaves that part of the map's current state unchanged when applied (target null, zoom NaN).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "target: " + target + ", zoom: " + zoom;
    }

    public static final class Builder {

        private LatLng target;
        private float zoom = Float.NaN;

        public Builder() {
        }

        public Builder(MapStatus status) {
            this.target = status.target;
            this.zoom = status.zoom;
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}
