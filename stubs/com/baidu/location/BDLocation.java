/*
 * Stand-in for the Baidu location SDK's com.baidu.location.BDLocation: a plain location fix
 * (also made by the app itself and passed in intents, hence Parcelable). LocationClient fills it
 * with loc type 61 (GPS fix).
 */
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

public class BDLocation implements Parcelable {

    static final int TYPE_GPS_LOCATION = 61;

    private double latitude;
    private double longitude;
    private double altitude;
    private float speed;
    private float direction;
    private float radius;
    private int locType;
    private String city;
    private String province;
    private String cityCode;
    private String addrStr;
    private String locationDescribe;

    public BDLocation() {
    }

    protected BDLocation(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        altitude = in.readDouble();
        speed = in.readFloat();
        direction = in.readFloat();
        radius = in.readFloat();
        locType = in.readInt();
        city = in.readString();
        province = in.readString();
        cityCode = in.readString();
        addrStr = in.readString();
        locationDescribe = in.readString();
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            return new BDLocation(in);
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(altitude);
        dest.writeFloat(speed);
        dest.writeFloat(direction);
        dest.writeFloat(radius);
        dest.writeInt(locType);
        dest.writeString(city);
        dest.writeString(province);
        dest.writeString(cityCode);
        dest.writeString(addrStr);
        dest.writeString(locationDescribe);
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public float getRadius() {
        return radius;
    }

    /** Accuracy radius in metres (what getRadius returns). */
    public void setAcc(float radius) {
        this.radius = radius;
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Nothing in this stub sets cityCode except the Parcel constructor, so fixes from its
     * LocationClient give null, while the SDK fills it when address info is requested.
     */
    public String getCityCode() {
        return cityCode;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public void setLocationDescribe(String locationDescribe) {
        this.locationDescribe = locationDescribe;
    }
}
