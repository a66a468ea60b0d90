/*
 * Part of the stand-in for the Baidu search SDK (not a real SDK class): the places a run gives,
 * read from the JSON file named by system property hdd.places (read at each search):
 *   [{"name": "..", "address": "..", "city": "..", "lat": 39.9, "lng": 116.4}, ...]
 * No file, an unreadable file or a bad entry gives no places (searches then find nothing).
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class Place {

    public static final String PROPERTY = "hdd.places";

    public final String uid;
    public final String name;
    public final String address;
    public final String city;
    public final LatLng location;

    private Place(String uid, String name, String address, String city, LatLng location) {
        this.uid = uid;
        this.name = name;
        this.address = address;
        this.city = city;
        this.location = location;
    }

    public static List<Place> load() {
        List<Place> places = new ArrayList<>();
        String path = System.getProperty(PROPERTY);
        if (path == null || path.trim().isEmpty() || !new File(path).isFile()) {
            return places;
        }
        try {
            String json = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                places.add(new Place(String.valueOf(i), item.optString("name"), item.optString("address"),
                        item.optString("city"), new LatLng(item.getDouble("lat"), item.getDouble("lng"))));
            }
        } catch (Exception e) {
            places.clear();
        }
        return places;
    }
}
