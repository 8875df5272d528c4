// Stand-in for the Baidu face service SDK (com.baidu.idl.face.api), written from this app's callers.
package com.baidu.idl.face.api.model;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parameters of a face service request, sent as one JSON object.
 */
public class DynamicParams {

    private final Map<String, Object> params = new LinkedHashMap<>();

    public void put(String key, Object value) {
        params.put(key, value);
    }

    public String toJson() {
        return new JSONObject(params).toString();
    }
}
