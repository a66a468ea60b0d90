/*
 * Part of the stand-in for the Baidu navigation SDK (not a real SDK class): keeps the app's
 * prompt player.
 */
package com.baidu.navisdk.adapter;

class NaviTTSManager implements IBNTTSManager {

    private IBNOuterTTSPlayerCallback callback;

    @Override
    public void initTTS(IBNOuterTTSPlayerCallback callback) {
        this.callback = callback;
    }
}
