/*
 * Wraps one shared Gson instance to parse JSON into an object or a typed list and to turn objects
 * back into JSON.
 */
package com.evlavio.haodaoda.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON 解析（Gson）；无法解析时返回 null，空串也得到 null
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T getObject(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> List<T> getList(String json, Class<T> clazz) {
        try {
            // TypeToken.getParameterized builds the type List<clazz> at run time, so the elements
            // are real clazz objects and not generic maps.
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
