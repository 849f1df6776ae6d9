package com.solnorix.commons.bean;

/**
 * Certification and waybill photos. The ordinal is the bit index in photo flags and the request
 * code of the camera/gallery pick, so the order must not change.
 */
public enum PhotoType implements UploadPhoto {
    WAYBILL_PAPER("waybill.jpg"),
    CERTIFICATES_IN_ONE("certificates-in-one.jpg"),
    FULL_SHOT_PHOTO("full-shot-photo.jpg"),
    BIZ_SITUS("biz-situs.jpg"),
    COMPANY_LICENSE("company-license.jpg"),
    FIGURE("figure.jpg");

    private final String fileName;

    PhotoType(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
