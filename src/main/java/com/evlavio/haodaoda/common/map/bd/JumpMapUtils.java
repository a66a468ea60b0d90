/*
 * Lists which of three map apps are installed and opens driving route planning in one of them
 * through a URI Intent. It also shifts coordinates between two map offsets and measures distances
 * between points. Before routing to the first app both points go through gcj2bd, while the other
 * two apps get coordinates unchanged. The conversions share x_pi and add or remove fixed offsets,
 * and those ending in dataDigit round to six decimals. The getDistance overloads parse "lng,lat"
 * strings down to the numeric version, which applies the haversine formula with EARTH_RADIUS in
 * metres.
 */
package com.evlavio.haodaoda.common.map.bd;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;
import com.evlavio.haodaoda.common.utils.SystemUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class JumpMapUtils {

    /**
     * Sphere radius in metres used by getDistance; the result scales linearly with it.
     */
    private static final double EARTH_RADIUS = 6378137.0;
    private static final double PI = 3.141592653589793;
    private static final double MATH_PI = 3.141592653589793;
    private static final double SEMI_MAJOR_AXIS = 6378245.0;
    private static final double EE = 0.006693421622965943;
    private static final double X_PI = 52.35987755982988;
    /**
     * Shared factor used by every coordinate conversion below.
     */
    private static double x_pi = 52.35987755982988;



    /**
     * 获取本机已安装的地图
     */

    public static List<String> getLocalInstallMap(Context context) {
        // Labels are added in a fixed check order; the list is empty when none of the three
        // packages is installed.
        List<String> locallist = new ArrayList<>(4);
        if (checkApkExist(context, MapConfig.BAIDU_MAP_PACKAGE_NAME))
            locallist.add("百度地图");
        if (checkApkExist(context, MapConfig.GAODE_MAP_PACKAGE_NAME))
            locallist.add("高德地图");
        if (checkApkExist(context, MapConfig.TENGXUN_MAP_PACKAGE_NAME))
            locallist.add("腾讯地图");
        return locallist;
    }

    /**
     * 判断是否安装该APP
     */

    public static boolean checkApkExist(Context context, String packageName) {
        // Each call fetches the whole installed-package list, so getLocalInstallMap does this
        // three times.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        List<String> packages = new ArrayList<>();
        // A null package list yields false.
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                packages.add(installedPackages.get(i).packageName);
            }
        }
        return packages.contains(packageName);
    }

    /**
     * 跳转百度地图驾车路线规划，传入高德坐标
     */
    public static void jumpToBDMap(Context context, String originName, LatLng origin, String destinationName, LatLng destination) {
        // 百度地图
        LatLng trueOrigin = JumpMapUtils.gcj2bd(origin);
        // Both endpoints are converted, so callers pass unconverted coordinates as the doc comment
        // states.
        LatLng trueDestination = JumpMapUtils.gcj2bd(destination);
        // Each endpoint goes in as region and as name plus converted lat,lng; the mode is fixed to
        // driving.
        Uri uriBaidu = Uri.parse("baidumap://map/direction?origin_region=" + originName +
                "&origin=name:" + originName + "|latlng:" + trueOrigin.latitude + "," + trueOrigin.longitude +
                "&destination_region=" + destinationName + "&destination=name:" + destinationName +
                "|latlng:" + trueDestination.latitude + "," + trueDestination.longitude + "&mode=driving");
        // startActivity throws ActivityNotFoundException when no app handles the scheme, so
        // callers check installation first. The Intent has no new-task flag, so the context should
        // be an Activity.
        context.startActivity(new Intent(Intent.ACTION_VIEW, uriBaidu));
    }


    // 高德地图
    public static void jumpToGaodeMap(Context context, String originName, LatLng origin, String destinationName, LatLng destination) {
        // The app version name is sent as the source identifier, and latitude and longitude go in
        // separate parameters.
        Uri uriAmap = Uri.parse("amapuri://route/plan/?sourceApplication="
                + (SystemUtils.getVersionName(context)) + "&sname=" + originName
                + "&slat=" + origin.latitude + "&slon=" + origin.longitude
                + "&dname=" + destinationName + "&dlat=" + destination.latitude + "&dlon=" + destination.longitude + "&dev=0&t=0");
        context.startActivity(new Intent(Intent.ACTION_VIEW, uriAmap));
    }

    // 腾讯地图
    public static void jumpToTengxunMap(Context context, String originName, LatLng origin, String destinationName, LatLng destination) {
        // Coordinates are sent as "lat,lng" pairs with the drive route type.
        Uri uriTencentMap = Uri.parse("qqmap://map/routeplan?referer="
                + SystemUtils.getVersionName(context) + "&type=drive&from=" + originName
                + "&fromcoord=" + origin.latitude + "," + origin.longitude
                + "&to=" + destinationName + "&tocoord=" + destination.latitude + "," + destination.longitude + "&policy=0");
        context.startActivity(new Intent(Intent.ACTION_VIEW, uriTencentMap));
    }


    /**
     * 高德坐标转百度坐标
     * @param lng1 高德坐标
     */
    public static LatLng gcj2bd(LatLng lng1){

        double lng = lng1.longitude;
        double lat = lng1.latitude;

        // Works in polar form: the (lng, lat) point's radius z and angle theta each get a small
        // sine or cosine nudge, then fixed offsets are added. Example: input (0, 0) gives z = 0
        // and theta = 0.000003, so the output is lng 0.0065, lat 0.006.
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * x_pi);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * x_pi);

        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        LatLng latLng = new LatLng(bd_lat, bd_lng);
        return latLng;
    }

    /**
     * 高德坐标转百度坐标，保留小数点后6位
     *
     * @param lng1 高德坐标
     */
    public static LatLng gaode_to_baidu(LatLng lng1) {
        double longitude = lng1.longitude;
        double latitude = lng1.latitude;
        double xpi = x_pi;

        double z = Math.sqrt(longitude * longitude + latitude * latitude) + 0.00002 * Math.sin(latitude * xpi);
        double theta = Math.atan2(latitude, longitude) + 0.000003 * Math.cos(longitude * xpi);
        double lng = z * Math.sin(theta) + 0.006;
        double lat = z * Math.cos(theta) + 0.0065;
        // Both components are rounded to six decimals before the LatLng is built.
        return new LatLng(dataDigit(6, lng), dataDigit(6, lat));
    }



    /**
     * 数据处理，四舍五入保留小数点后6位，digit 未使用
     *
     * @param lat   经度或纬度
     */
    static double dataDigit(int digit, double lat) {
        // BigDecimal takes the exact binary value of the double, then rounds half-up at six
        // places; for example 1.23456789 becomes 1.234568.
        return new BigDecimal(lat).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 百度坐标转高德坐标
     *
     * @param latLng 百度坐标
     */

    public static LatLng baidu_to_gaode(LatLng latLng) {
        // Passes longitude first to match the (lng, lat) overload.
        return baidu_to_gaode(latLng.longitude,latLng.latitude);
    }

    /**
     * 百度坐标转高德坐标，保留小数点后6位
     *
     * @param lng 经度
     * @param lat 纬度
     */
    public static LatLng baidu_to_gaode(double lng, double lat) {
        double xpi = x_pi;
        // Removes the fixed offsets first, then subtracts the same small polar corrections that
        // the forward conversions add.
        double longitude = lng - 0.0065;
        double latitude = lat - 0.006;
        double z = Math.sqrt(longitude * longitude + latitude * latitude) - 0.00002 * Math.sin(latitude * xpi);
        double theta = Math.atan2(latitude, longitude) - 0.000003 * Math.cos(longitude * xpi);
        double gg_lng = z * Math.sin(theta);
        double gg_lat = z * Math.cos(theta);
        return new LatLng(dataDigit(6, gg_lng), dataDigit(6, gg_lat));
    }

    /**
     * 百度转高德坐标
     */

    public static LatLng bd2gd(double bd_lat, double bd_lon){
        // Takes latitude first, removes the offsets and reverses the polar corrections; cos
        // becomes longitude and sin latitude, with no rounding.
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double gd_lon = z * Math.cos(theta);
        double gd_lat = z * Math.sin(theta);

        return new LatLng(gd_lat,gd_lon);
    }

    //拿到两点距离，参数格式为 "经度,纬度"
    public static double getDistance(String point,String point1){
        // Each string needs at least two comma-separated parts or indexing throws; non-numeric
        // parts throw NumberFormatException when parsed.
        String[] splits = point.split(",");
        String[] splits1 = point1.split(",");
        return getDistance(splits[0], splits[1], splits1[0], splits1[1]);
    }

    private static double getDistance(String ALng, String ALat, String BLng, String BLat) {
        // Reorders the values, since the strings arrive longitude first but the numeric overload
        // takes latitude first.
        return getDistance(Double.parseDouble(ALat), Double.parseDouble(ALng), Double.parseDouble(BLat), Double.parseDouble(BLng));
    }

    // Haversine 公式计算两点球面距离，单位米
    public static double getDistance(double lat1, double lon1, double lat2, double lon2) {
        // Differences are converted from degrees to radians.
        double radLonDiff = (lon2 - lon1) * Math.PI / 180.0;
        double halfRadLatDiff = (lat2 - lat1) * Math.PI / 180.0 / 2.0;

        double s = 0;
        try {
            double sinLatSquared = Math.sin(halfRadLatDiff) * Math.sin(halfRadLatDiff);
            double cosProduct = Math.cos(lat1 * Math.PI / 180.0) * Math.cos(lat2 * Math.PI / 180.0);
            double halfRadLonDiff = radLonDiff / 2.0;
            double h = sinLatSquared + cosProduct * Math.sin(halfRadLonDiff) * Math.sin(halfRadLonDiff);
            // h is the haversine of the central angle, and the distance is 2·R·atan2(√h, √(1−h)).
            // Example: two equator points one degree of longitude apart give h ≈ 7.615e-5 and
            // about 111319 m.
            s = Math.atan2(Math.sqrt(h), Math.sqrt(1.0 - h)) * 2.0 * EARTH_RADIUS;
        } catch (Exception e) {
        }

        // Identical points give 0.
        return s;
    }

}
