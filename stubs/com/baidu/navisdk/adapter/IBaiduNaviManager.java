/*
 * Stand-in for the Baidu navigation SDK's IBaiduNaviManager.
 */
package com.baidu.navisdk.adapter;

import android.content.Context;

import com.baidu.navisdk.adapter.struct.BNaviInitConfig;

public interface IBaiduNaviManager {

    interface INaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed(int errCode);
    }

    /** Reports initStart, onAuthResult(0, ..) and initSuccess to the config's listener at once. */
    void init(Context context, BNaviInitConfig config);

    boolean isInited();

    void enableOutLog(boolean enable);

    String getCUID();

    String getSDKVersion();

    void setVdrEnable(boolean enable);
}
