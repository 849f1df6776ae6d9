// Stand-in for the app's backend (no real server can be had): a file part of a multipart request.
package com.solnorix.standin;

/** One file part of a multipart/form-data request. */
public final class UploadedFile {

    private final String fieldName;
    private final String fileName;
    private final String contentType;
    private final byte[] bytes;

    public UploadedFile(String fieldName, String fileName, String contentType, byte[] bytes) {
        this.fieldName = fieldName;
        this.fileName = fileName;
        this.contentType = contentType;
        this.bytes = bytes;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getContentType() {
        return contentType;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
