/*
 * Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent (uploads to Umeng's servers):
 * events are accepted and sent nowhere.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
    }

    public static void setDebugMode(boolean debug) {
    }
}
