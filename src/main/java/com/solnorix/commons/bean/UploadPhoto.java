package com.solnorix.commons.bean;

/**
 * A photo to upload; its file name names the camera file and the cached copy.
 */
public class UploadPhoto {

    private String fileName;

    public UploadPhoto() {
    }

    public UploadPhoto(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

}
