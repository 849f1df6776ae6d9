// Thin class under an obfuscated name for Guava's Preconditions (real jar guava on the class path).
package com.b.b.a;

import com.google.common.base.Preconditions;

public final class u {

    private u() {
    }

    /** Preconditions.checkNotNull(reference, errorMessage) */
    public static <T> T a(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
