// Stand-in for AgentWeb's LogUtils.
package com.just.agentweb;

import android.util.Log;

/**
 * Every message is logged at error level, and a null message appears as the text null.
 */
public class LogUtils {

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
