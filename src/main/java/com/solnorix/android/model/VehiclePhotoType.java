package com.solnorix.android.model;

/**
 * Photo kinds of a vehicle. The ordinal is the bit index in OnlineVehicle's photoFlags (json
 * "attachment"), so the order of the constants must stay the server's. getFileName() is the
 * photo's file name under the vehicle's attachment folder, without the ".jpg".
 */
public enum VehiclePhotoType {
    FULL_SHOT_PHOTO("full-shot-photo"),
    VEHICLE_PHOTO_SIDE("vehicle-side"),
    VEHICLE_PHOTO_BEHIND("vehicle-behind"),
    VEHICLE_PHOTO("vehicle-photo"),
    ALL_PHOTO("all-photo"),
    FIGURE("figure"),
    VEHICLE_PHOTO_FRONT("vehicle-front");

    private final String fileName;

    VehiclePhotoType(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
