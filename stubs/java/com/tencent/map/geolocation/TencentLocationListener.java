// Stand-in for the Tencent location SDK (com.tencent.map.geolocation, native), written from this app's callers.
package com.tencent.map.geolocation;

/**
 * Receives location fixes (error 0 means a good fix) and status changes.
 */
public interface TencentLocationListener {

    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
