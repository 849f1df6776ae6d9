package com.solnorix.commons.control.task;

import java.util.Map;

/**
 * Holder of request parameters.
 */
public final class RequestParams {
    /**
     * The map is kept as passed, not copied, and may be null.
     */
    private Map<String, Object> params;

    public RequestParams(Map<String, Object> params) {
        this.params = params;
    }

    public final Map<String, Object> getParams() {
        return params;
    }
}
