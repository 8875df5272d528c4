// Stand-in for the Tencent location SDK (com.tencent.map.geolocation, native), written from this app's callers.
// There is no positioning here: the position is fixed by the system properties
// "tencent.location.latitude" and "tencent.location.longitude" (decimal degrees) and reported to
// each listener at the request's interval on the main thread. Without those properties no fix is
// reported.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Delivers location fixes to listeners.
 */
public class TencentLocationManager {

    private static TencentLocationManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<TencentLocationListener, Runnable> updates = new HashMap<>();

    private TencentLocationManager(Context context) {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    /**
     * Reports the fixed position now and then every request interval until removeUpdates.
     * Returns 0 when updates start, 1 when no position is set.
     */
    public int requestLocationUpdates(final TencentLocationRequest request, final TencentLocationListener listener) {
        removeUpdates(listener);
        final TencentLocation location = fixedLocation();
        if (location == null || listener == null) {
            return 1;
        }
        Runnable report = new Runnable() {
            @Override
            public void run() {
                if (updates.get(listener) == this) {
                    listener.onLocationChanged(location, 0, "OK");
                    handler.postDelayed(this, Math.max(1000L, request.getInterval()));
                }
            }
        };
        updates.put(listener, report);
        handler.post(report);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Runnable report = updates.remove(listener);
        if (report != null) {
            handler.removeCallbacks(report);
        }
    }

    private static TencentLocation fixedLocation() {
        String latitude = System.getProperty("tencent.location.latitude");
        String longitude = System.getProperty("tencent.location.longitude");
        if (latitude == null || longitude == null) {
            return null;
        }
        try {
            return new TencentLocation(Double.parseDouble(latitude), Double.parseDouble(longitude), 0, 0, 0, 0);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
