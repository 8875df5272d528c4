// Stand-in for the Tencent location SDK (com.tencent.map.geolocation, native), written from this app's callers.
package com.tencent.map.geolocation;

/**
 * Global options of the location SDK.
 */
public class TencentLocationManagerOptions {

    private static String key;

    public static void setKey(String appKey) {
        key = appKey;
    }
}
