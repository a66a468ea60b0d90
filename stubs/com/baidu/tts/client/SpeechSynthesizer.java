/*
 * Stand-in for the Baidu TTS SDK's com.baidu.tts.client.SpeechSynthesizer (the real one is a
 * native speech engine): nothing is audible. speak() records the text, reports
 * onSpeechStart at once and onSpeechFinish from the main looper; stop() drops a pending finish.
 *
 * Stand-in methods for tests (not called by the app):
 *   getSpokenTexts()  - every text handed to speak(), oldest first
 *   getParam(String)  - the last value set for a parameter, e.g. PARAM_VOLUME
 */
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {

    public static final String PARAM_VOLUME = "volume";

    private static SpeechSynthesizer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> spokenTexts = new ArrayList<>();
    private final Map<String, String> params = new HashMap<>();
    private Context context;
    private SpeechSynthesizerListener listener;
    private int utterance;

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public int speak(String text) {
        if (text == null) {
            return -1;
        }
        spokenTexts.add(text);
        final String utteranceId = String.valueOf(utterance++);
        if (listener != null) {
            listener.onSpeechStart(utteranceId);
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onSpeechFinish(utteranceId);
            }
        });
        return 0;
    }

    public int stop() {
        handler.removeCallbacksAndMessages(null);
        return 0;
    }

    public int release() {
        stop();
        listener = null;
        return 0;
    }

    // ---- stand-in methods for tests ----

    public List<String> getSpokenTexts() {
        return new ArrayList<>(spokenTexts);
    }

    public String getParam(String key) {
        return params.get(key);
    }
}
