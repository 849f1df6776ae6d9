package com.solnorix.commons.bean;

/**
 * A photo to upload (the "t" value of an upload request, e.g. a {@link PhotoType}); its file name
 * names the camera file and the cached copy.
 */
public interface UploadPhoto {

    String getFileName();

}
