// Interface under an obfuscated name for Guava's Function (apply = a); com.b.b.c.bc adapts it to the real one.
package com.b.b.a;

public interface p {

    Object a(Object input);
}
