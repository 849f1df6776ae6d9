// Thin class under an obfuscated name for Guava's FluentIterable (real jar guava on the class path). Lazy like the
// real one: filter/transform are views, re-evaluated over the live source on each b()/a().
package com.b.b.c;

import java.util.List;

import com.b.b.a.p;
import com.b.b.a.v;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;

public final class bc<T> {

    private final FluentIterable<T> iterable;

    private bc(FluentIterable<T> iterable) {
        this.iterable = iterable;
    }

    /** FluentIterable.from(iterable) */
    public static <E> bc<E> a(Iterable<E> iterable) {
        return new bc<E>(FluentIterable.from(iterable));
    }

    /** filter(predicate) */
    public bc<T> a(final v predicate) {
        return new bc<T>(iterable.filter(new Predicate<T>() {
            @Override
            public boolean apply(T input) {
                return predicate.a(input);
            }
        }));
    }

    /** transform(function) */
    @SuppressWarnings("unchecked")
    public <R> bc<R> a(final p function) {
        return new bc<R>(iterable.transform(new Function<T, R>() {
            @Override
            public R apply(T input) {
                return (R) function.a(input);
            }
        }));
    }

    /** toList() */
    public List<T> b() {
        return iterable.toList();
    }

    /** size() */
    public int a() {
        return iterable.size();
    }
}
