/*
 * Gives code a named constant for the black-list package array resource.
 */
package com.solnorix.commons;

/**
 * 代码中按名称引用的资源 id
 */
public final class ResourceIds {

    public static final class Arrays {

        public static final int blackListPackages = R.array.black_list_pkg;
    }
}
