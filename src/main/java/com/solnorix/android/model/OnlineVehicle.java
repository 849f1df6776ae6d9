/*
 * Serializable record of one online vehicle: ids, plate and contact details, size and weight, last
 * position and address, audit and status values, and photo data. Most members are plain accessors.
 * The photo logic reads a single int, photoFlags, and buildPhotoUrls turns its set bits into image
 * URLs under attachmentFolderUrl. Both setPhotoFlags and setAttachmentFolderUrl must be called
 * before buildPhotoUrls for its output to reflect this vehicle. photoUrls is a separate stored
 * list, written only by setPhotoUrls and returned by both getPhotoUrls and getMobiles.
 */
package com.solnorix.android.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OnlineVehicle implements Serializable {
    /**
     * True when the FULL_SHOT_PHOTO bit is set. For example, if that type's ordinal were 2, the
     * mask would be 1 << 2 = 4, so photoFlags 5 (binary 101) gives true and 3 (binary 011) gives
     * false.
     */
    public final boolean hasFullShotPhoto() {
        if ((this.photoFlags & (1 << VehiclePhotoType.FULL_SHOT_PHOTO.ordinal())) > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same test as hasFullShotPhoto, using the VEHICLE_PHOTO_SIDE bit. A photoFlags of zero makes
     * this and every other has-photo check return false.
     */
    public final boolean hasSidePhoto() {
        if ((this.photoFlags & (1 << VehiclePhotoType.VEHICLE_PHOTO_SIDE.ordinal())) > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same test, for the VEHICLE_PHOTO_BEHIND bit.
     */
    public final boolean hasBehindPhoto() {
        if ((this.photoFlags & (1 << VehiclePhotoType.VEHICLE_PHOTO_BEHIND.ordinal())) > 0) {
            return true;
        } else {
            return false;
        }
    }

    // Each bit of photoFlags, indexed by the photo type's ordinal, marks an uploaded photo.
    public final List<String> buildPhotoUrls() {
        // A fresh list is built on each call, so changing it does not touch this object. With no
        // tested bit set, it comes back empty, not null.
        List<String> list = new ArrayList<String>();

        // URLs are added in this fixed order (side, behind, full shot, vehicle, all, figure,
        // front), not in ordinal order, so list positions follow this sequence. A bit not tested
        // below adds nothing.
        if ((this.photoFlags & (1 << VehiclePhotoType.VEHICLE_PHOTO_SIDE.ordinal())) > 0) {
            // Each entry is the fixed host, then the folder, then the type's file name plus
            // ".jpg". A null attachmentFolderUrl is formatted as the text "null".
            list.add(String.format("http://photos.example/%s/%s.jpg",
                    this.attachmentFolderUrl, VehiclePhotoType.VEHICLE_PHOTO_SIDE.getFileName()));
        }
        if ((this.photoFlags & (1 << VehiclePhotoType.VEHICLE_PHOTO_BEHIND.ordinal())) > 0) {
            list.add(String.format("http://photos.example/%s/%s.jpg",
                    this.attachmentFolderUrl, VehiclePhotoType.VEHICLE_PHOTO_BEHIND.getFileName()));
        }
        if ((this.photoFlags & (1 << VehiclePhotoType.FULL_SHOT_PHOTO.ordinal())) > 0) {
            list.add(String.format("http://photos.example/%s/%s.jpg",
                    this.attachmentFolderUrl, VehiclePhotoType.FULL_SHOT_PHOTO.getFileName()));
        }
        if ((this.photoFlags & (1 << VehiclePhotoType.VEHICLE_PHOTO.ordinal())) > 0) {
            list.add(String.format("http://photos.example/%s/%s.jpg",
                    this.attachmentFolderUrl, VehiclePhotoType.VEHICLE_PHOTO.getFileName()));
        }
        if ((this.photoFlags & (1 << VehiclePhotoType.ALL_PHOTO.ordinal())) > 0) {
            list.add(String.format("http://photos.example/%s/%s.jpg",
                    this.attachmentFolderUrl, VehiclePhotoType.ALL_PHOTO.getFileName()));
        }
        if ((this.photoFlags & (1 << VehiclePhotoType.FIGURE.ordinal())) > 0) {
            list.add(String.format("http://photos.example/%s/%s.jpg",
                    this.attachmentFolderUrl, VehiclePhotoType.FIGURE.getFileName()));
        }
        if ((this.photoFlags & (1 << VehiclePhotoType.VEHICLE_PHOTO_FRONT.ordinal())) > 0) {
            list.add(String.format("http://photos.example/%s/%s.jpg",
                    this.attachmentFolderUrl, VehiclePhotoType.VEHICLE_PHOTO_FRONT.getFileName()));
        }

        return list;
    }

    public final long getVehicleId() {
        return vehicleId;
    }

    public final void setVehicleLength(double vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    /**
     * Replaces the whole bitmask. The has-photo checks and buildPhotoUrls read it fresh on each
     * call, so nothing else needs updating afterwards.
     */
    public final void setPhotoFlags(int photoFlags) {
        this.photoFlags = photoFlags;
    }

    public final void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final void setStatus(Status status) {
        this.status = status;
    }

    public final void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    /**
     * Stores the caller's list object itself, so later changes to that list show through
     * getPhotoUrls and getMobiles.
     */
    public final void setPhotoUrls(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }

    public final void setOpened(boolean opened) {
        this.opened = opened;
    }

    public final long getVehicleLocationId() {
        return vehicleLocationId;
    }

    public final void setWeight(double weight) {
        this.weight = weight;
    }

    public final void setAxleCount(int axleCount) {
        this.axleCount = axleCount;
    }

    public final void setVehicleLocationId(long vehicleLocationId) {
        this.vehicleLocationId = vehicleLocationId;
    }

    public final void setContact(String contact) {
        this.contact = contact;
    }

    public final long getBindId() {
        return bindId;
    }

    public final void setLng(double lng) {
        this.lng = lng;
    }

    public final void setAudited(int audited) {
        this.audited = audited;
    }

    public final void setBindId(long bindId) {
        this.bindId = bindId;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final long getUserId() {
        return userId;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }

    public final void setBoxStructure(String boxStructure) {
        this.boxStructure = boxStructure;
    }

    public final String getPlateNumber() {
        return plateNumber;
    }

    public final void setLastLocateTime(long lastLocateTime) {
        this.lastLocateTime = lastLocateTime;
    }

    public final void setTrailerAxleType(String trailerAxleType) {
        this.trailerAxleType = trailerAxleType;
    }

    public final String getContact() {
        return contact;
    }

    public final void setConsignorVehicleBindingId(long consignorVehicleBindingId) {
        this.consignorVehicleBindingId = consignorVehicleBindingId;
    }

    public final void setDestinations(String destinations) {
        this.destinations = destinations;
    }

    public final String getMobile() {
        return mobile;
    }

    public final void setLastAddress(String lastAddress) {
        this.lastAddress = lastAddress;
    }

    public final String getBoxStructure() {
        return boxStructure;
    }

    /**
     * Used as the middle path segment of every URL built by buildPhotoUrls.
     */
    public final void setAttachmentFolderUrl(String attachmentFolderUrl) {
        this.attachmentFolderUrl = attachmentFolderUrl;
    }

    public final String getTrailerAxleType() {
        return trailerAxleType;
    }

    public final void setDestinationsName(String destinationsName) {
        this.destinationsName = destinationsName;
    }

    public final double getVehicleLength() {
        return vehicleLength;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    public final double getWeight() {
        return weight;
    }

    public final String getDestinations() {
        return destinations;
    }

    public final boolean isOpened() {
        return opened;
    }

    public final long getLastLocateTime() {
        return lastLocateTime;
    }

    public final String getLastAddress() {
        return lastAddress;
    }

    public final double getLng() {
        return lng;
    }

    public final double getLat() {
        return lat;
    }

    public final String getAttachmentFolderUrl() {
        return attachmentFolderUrl;
    }

    public final String getDestinationsName() {
        return destinationsName;
    }

    public final int getAxleCount() {
        return axleCount;
    }

    public final int getAudited() {
        return audited;
    }

    public final Status getStatus() {
        return status;
    }

    public final String getComment() {
        return comment;
    }

    public final int getType() {
        return type;
    }

    /**
     * Returns the same list object stored by setPhotoUrls, or null if it was never set.
     */
    public final List<String> getPhotoUrls() {
        return photoUrls;
    }

    /**
     * The driver's mobiles: the parser stores the json mobileList in photoUrls.
     */
    public final List<String> getMobiles() {
        return photoUrls;
    }

    /**
     * Alias of getLat; both read the lat field stored by setLat.
     */
    public final double getLatitude() {
        return lat;
    }

    /**
     * Alias of getLng, reading the lng field.
     */
    public final double getLongitude() {
        return lng;
    }

    /**
     * Delegates to hasSidePhoto, so both names give the same answer for the same photoFlags.
     */
    public final boolean hasVehicleSide() {
        return hasSidePhoto();
    }

    /**
     * Delegates to hasBehindPhoto.
     */
    public final boolean hasVehicleBehind() {
        return hasBehindPhoto();
    }

    /**
     * Identifiers stay 0 until their setters run.
     */
    private long vehicleId;
    private long vehicleLocationId;
    private long bindId;
    private long userId;
    private String plateNumber;
    private String contact;
    private String mobile;
    private String boxStructure;
    private String trailerAxleType;
    private double vehicleLength;
    private double weight;
    private String destinations;

    /**
     * opened defaults to false.
     */
    private boolean opened;
    private long lastLocateTime;
    private String lastAddress;
    private double lng;
    private double lat;
    private String attachmentFolderUrl;
    private String destinationsName;
    private int axleCount;

    /**
     * audited is held as a raw int, and this class gives no meaning to its values.
     */
    private int audited;
    private long consignorVehicleBindingId;
    private String comment;
    private int type;

    private List<String> photoUrls;
    /**
     * status starts null until setStatus is called, and toString then prints "null".
     */
    private Status status;
    /**
     * Bitmask read by the has-photo checks and buildPhotoUrls; zero means no photo bits are set.
     */
    private int photoFlags;

    /**
     * Vehicle states, declared in the order Empty, Default, Reservation, CarryCargo. The class
     * stores one of them but never chooses among them itself.
     */
    public enum Status {
        Empty, Default, Reservation, CarryCargo;
    }

    @Override
    public String toString() {
        // Lists most fields by name. axleCount, photoUrls and photoFlags are left out, and lng and
        // lat are wrapped in quotes even though they are numbers.
        final StringBuilder sb = new StringBuilder("OnlineVehicle{");
        sb.append("vehicleId=").append(vehicleId);
        sb.append(", vehicleLocationId=").append(vehicleLocationId);
        sb.append(", bindId=").append(bindId);
        sb.append(", userId=").append(userId);
        sb.append(", plateNumber='").append(plateNumber).append('\'');
        sb.append(", contact='").append(contact).append('\'');
        sb.append(", mobile='").append(mobile).append('\'');
        sb.append(", boxStructure='").append(boxStructure).append('\'');
        sb.append(", trailerAxleType='").append(trailerAxleType).append('\'');
        sb.append(", vehicleLength=").append(vehicleLength);
        sb.append(", weight=").append(weight);
        sb.append(", destinations='").append(destinations).append('\'');
        sb.append(", opened=").append(opened);
        sb.append(", lastLocateTime=").append(lastLocateTime);
        sb.append(", lastAddress='").append(lastAddress).append('\'');
        sb.append(", lng='").append(lng).append('\'');
        sb.append(", lat='").append(lat).append('\'');
        sb.append(", attachmentFolderUrl='").append(attachmentFolderUrl).append('\'');
        sb.append(", destinationsName='").append(destinationsName).append('\'');
        sb.append(", audited=").append(audited);
        sb.append(", consignorVehicleBindingId=").append(consignorVehicleBindingId);
        sb.append(", status=").append(status);
        sb.append(", comment='").append(comment).append('\'');
        sb.append(", type=").append(type);
        sb.append('}');
        return sb.toString();
    }

}
