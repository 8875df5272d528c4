// Stand-in for the Tencent location SDK (com.tencent.map.geolocation, native), written from this app's callers.
package com.tencent.map.geolocation;

/**
 * One location fix.
 */
public class TencentLocation {

    /** Coordinates in GCJ-02, as Tencent maps use. */
    public static final int COORDINATE_TYPE_GCJ02 = 0;

    private final double latitude;
    private final double longitude;
    private final double altitude;
    private final float accuracy;
    private final double direction;
    private final float speed;

    public TencentLocation(double latitude, double longitude, double altitude, float accuracy, double direction,
                           float speed) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.accuracy = accuracy;
        this.direction = direction;
        this.speed = speed;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public double getDirection() {
        return direction;
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * Always GCJ-02 here, whereas the SDK's manager can be set to report WGS-84 fixes instead.
     */
    public int getCoordinateType() {
        return COORDINATE_TYPE_GCJ02;
    }
}
