// Stand-in for the app's backend (no real server can be had): a non-JSON answer (file download) of the stand-in server.
package com.solnorix.standin;

/** A body sent as it is, without the JSON envelope, e.g. a file download. */
public final class RawResponse {

    private final int status;
    private final String contentType;
    private final byte[] body;

    public RawResponse(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body == null ? new byte[0] : body;
    }

    public int getStatus() {
        return status;
    }

    public String getContentType() {
        return contentType;
    }

    public byte[] getBody() {
        return body;
    }
}
