// Thin class under an obfuscated name for Guava's Joiner (real jar guava on the class path).
package com.b.b.a;

import com.google.common.base.Joiner;

public final class q {

    private final Joiner joiner;

    private q(Joiner joiner) {
        this.joiner = joiner;
    }

    /** Joiner.on(separator) */
    public static q a(String separator) {
        return new q(Joiner.on(separator));
    }

    /** Joiner.join(parts) */
    public String a(Iterable<?> parts) {
        return joiner.join(parts);
    }
}
