/*
 * Stand-in for the Baidu navigation SDK's IBNTTSManager: the app's own speech player for the
 * guide's prompts (the stand-in guide speaks none).
 */
package com.baidu.navisdk.adapter;

public interface IBNTTSManager {

    interface IBNOuterTTSPlayerCallback {
        int playTTSText(String text, int speechId, String extra);

        int getTTSState();
    }

    void initTTS(IBNOuterTTSPlayerCallback callback);
}
