// Interface under an obfuscated name for Guava's Predicate (apply = a); com.b.b.c.bc adapts it to the real one.
package com.b.b.a;

public interface v {

    boolean a(Object input);
}
