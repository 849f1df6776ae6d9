/*
 * Multipart entity that reports upload progress. writeTo wraps the destination stream in
 * ProgressOutputStream, which forwards each write and then calls the listener with the running
 * byte count and the entity's content length.
 */
package com.solnorix.commons.util;

import org.apache.http.entity.mime.MultipartEntity;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 带写出进度回调的请求Body.
 *
 */
public final class ProgressRequestBody extends MultipartEntity {

    private final ProgressListener listener;

    public ProgressRequestBody(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public final void writeTo(OutputStream out) throws IOException {
        // getContentLength is read once per writeTo and passed on as total; it can be negative
        // when a part's length is unknown.
        super.writeTo(new ProgressOutputStream(out, getContentLength(), listener));
    }

    public static interface ProgressListener {
        void onProgress(long current, long total);
    }

    public static final class ProgressOutputStream extends FilterOutputStream {

        private final ProgressListener listener;
        /**
         * A new wrapper is made on each writeTo, so current restarts at zero for every write of
         * the body.
         */
        private long current, total;

        public ProgressOutputStream(OutputStream out, long total, ProgressListener listener) {
            super(out);
            this.listener = listener;
            this.current = 0;
            this.total = total;
        }

        @Override
        public final void write(int oneByte) throws IOException {
            out.write(oneByte);
            this.current++;
            // Runs on the writing thread after every single-byte write; the listener must be
            // non-null.
            listener.onProgress(current, total);
        }

        @Override
        public final void write(byte[] buffer, int offset, int count) throws IOException {
            out.write(buffer, offset, count);
            this.current += count;
            listener.onProgress(current, total);
        }

    }

}
