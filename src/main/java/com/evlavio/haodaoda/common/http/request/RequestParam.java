/*
 * Collects request parameters in insertion order. Putting a key again replaces its value but keeps
 * its first position, and getParams returns the live map rather than a copy.
 */
package com.evlavio.haodaoda.common.http.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数：POST 时作为 JSON 请求体，GET 时作为查询参数
 */
public class RequestParam {

    private final Map<String, Object> params = new LinkedHashMap<>();

    public void addParameter(String key, Object value) {
        params.put(key, value);
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
