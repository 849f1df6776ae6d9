/*
 * Wraps a parameter map, casting it unchecked to Map<String, Object> without copying, so the
 * caller's map and getParams share one instance.
 */
package com.solnorix.commons.control.task;

import java.util.Map;

/**
 * Holder of request parameters.
 */
public final class RequestParams {
    private Map<String, Object> params;

    @SuppressWarnings("unchecked")
    public RequestParams(Map<String, ?> params) {
        this.params = (Map<String, Object>) params;
    }

    public final Map<String, Object> getParams() {
        return params;
    }
}
