// Stand-in for the Baidu search SDK: one driving route: start and end nodes, length in metres, duration in seconds
// (0 = unknown) and its steps, each a list of way points.
package com.baidu.mapapi.search.route;

import java.util.List;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

public class DrivingRouteLine {

    private final RouteNode starting;
    private final RouteNode terminal;
    private final int distance;
    private final int duration;
    private final List<DrivingStep> steps;

    DrivingRouteLine(RouteNode starting, RouteNode terminal, int distance, int duration, List<DrivingStep> steps) {
        this.starting = starting;
        this.terminal = terminal;
        this.distance = distance;
        this.duration = duration;
        this.steps = steps;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public List<DrivingStep> getAllStep() {
        return steps;
    }

    public static class DrivingStep {

        private final List<LatLng> wayPoints;
        private final int distance;

        DrivingStep(List<LatLng> wayPoints, int distance) {
            this.wayPoints = wayPoints;
            this.distance = distance;
        }

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }

        public int getDistance() {
            return distance;
        }
    }
}
