/*
 * Page of OnlineVehicle entries with page number, size and total. Only total and the vehicle list
 * can be read back, and vehicles is null until setVehicles is called.
 */
package com.solnorix.android.model;

import java.util.List;

public final class VehiclePage {
    private int pageSize;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<OnlineVehicle> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<OnlineVehicle> vehicles) {
        this.vehicles = vehicles;
    }

    private int pageNo;
    private int total;
    private List<OnlineVehicle> vehicles;
}
