package com.solnorix.android.model;

/**
 * Reply of the is-vehicle-exist lookup, read from the Record that VehicleRecordParser fills.
 * That parser stores the json keys under other names: bindId in parentId, mobile in
 * driverIdentity, contact in driverName, boxStructure in plateNumber, trailerAxleType in mobile,
 * vehicleLength in latitude, weight in longitude, destinations in note and vehicleId in id.
 */
public final class VehicleQueryResult {

    private final Record record;

    public VehicleQueryResult(Record record) {
        this.record = record;
    }

    /**
     * The consignor's binding id of the vehicle; nonzero when the vehicle is already added.
     */
    public long getExistingId() {
        return record.getParentId();
    }

    public String getMobile() {
        return record.getDriverIdentity();
    }

    public String getDriverName() {
        return record.getDriverName();
    }

    public String getBoxStructureType() {
        return record.getPlateNumber();
    }

    public String getTrailerAxleType() {
        return record.getMobile();
    }

    public double getLength() {
        return record.getLatitude();
    }

    public double getTonnage() {
        return record.getLongitude();
    }

    public String getDestinations() {
        return record.getNote();
    }

    public long getVehicleId() {
        return record.getId();
    }
}
