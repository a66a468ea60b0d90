/*
 * Stand-in for the Baidu navigation SDK's BNaviLocation: a position reported during guidance
 * (speed in km/h, direction in degrees from north, time in ms).
 */
package com.baidu.navisdk.adapter.struct;

public class BNaviLocation {

    public double latitude;
    public double longitude;
    public double altitude;
    public float speed;
    public float direction;
    public float accuracy;
    public long time;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getSpeed() {
        return speed;
    }

    public float getDirection() {
        return direction;
    }

    public float getAccuracy() {
        return accuracy;
    }
}
