// Thin class under an obfuscated name for Universal Image Loader's QueueProcessingType (real jar UIL 1.9.5 on the class path).
package com.c.a.b.a;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public final class i {

    /** FIFO */
    public static final i a = new i(QueueProcessingType.FIFO);
    /** LIFO */
    public static final i b = new i(QueueProcessingType.LIFO);

    final QueueProcessingType type;

    private i(QueueProcessingType type) {
        this.type = type;
    }

    public QueueProcessingType getType() {
        return type;
    }
}
