// Stand-in for the Baidu map SDK: the description of an overlay, turned into one by BaiduMap.addOverlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    OverlayOptions() {
    }

    abstract Overlay newOverlay();
}
