/*
 * Wraps the Baidu SpeechSynthesizer. Voice parameters live in a map that outlives the engine; they
 * are pushed to the engine on init and on every setParams. isSpeaking is kept from the speak
 * return code and from the engine's start and finish callbacks. speak initialises the engine
 * lazily, and destroy releases it; a later speak builds it again with the stored parameters.
 */
package com.evlavio.haodaoda.common.map.tts;

import android.content.Context;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 百度语音合成：保存播报参数（音量等），把文字交给合成引擎播报。One instance per process; a
 * phone call lowers the volume through setParams and the idle state restores it.
 */
public class IBDTTS implements SpeechSynthesizerListener {

    private static IBDTTS instance;
    /**
     * Null until init and again after destroy; init only builds the engine while this is null.
     */
    private SpeechSynthesizer mSpeechSynthesizer;
    /** 当前播报参数 */
    private final Map<String, String> params = new HashMap<>();
    private Context mContext;
    /**
     * Set before speak and cleared by onSpeechFinish or stopSpeak; TTSController's playNext reads
     * it to hold back the next queued text.
     */
    private boolean isSpeaking;
    private onSpeakFinishListener onSpeakFinishListener;

    private IBDTTS(Context context) {
        // The application context is kept so that the process-wide instance does not hold on to an
        // Activity.
        this.mContext = context.getApplicationContext();
        // 默认音量
        params.put(SpeechSynthesizer.PARAM_VOLUME, "5");
    }

    public static synchronized IBDTTS getInstance(Context context) {
        if (instance == null) {
            instance = new IBDTTS(context);
        }
        return instance;
    }

    /**
     * 初始化合成引擎，并设置已保存的参数
     */
    public void init() {
        // A repeated init does nothing, which lets speak call it every time.
        if (mSpeechSynthesizer != null) {
            return;
        }
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        mSpeechSynthesizer.setContext(mContext);
        mSpeechSynthesizer.setSpeechSynthesizerListener(this);
        // Parameters saved through setParams before the engine existed take effect here.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            mSpeechSynthesizer.setParam(entry.getKey(), entry.getValue());
        }
    }

    /**
     * 设置播报参数，保存后立即生效（引擎未初始化时在 init 中生效）
     */
    public void setParams(Map<String, String> params) {
        if (params == null) {
            return;
        }
        // Merged, not replaced: for example, passing only a volume of "2" overwrites the default
        // "5" and leaves every other stored key as it was.
        this.params.putAll(params);
        if (mSpeechSynthesizer != null) {
            // Only the new entries are sent to a live engine, because the others were applied
            // earlier.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                mSpeechSynthesizer.setParam(entry.getKey(), entry.getValue());
            }
        }
    }

    public void speak(String text) {
        init();
        isSpeaking = true;
        // A non-zero result is treated as not started, so the flag is cleared at once and playNext
        // is not held back by a speech that never began.
        if (mSpeechSynthesizer.speak(text) != 0) {
            isSpeaking = false;
        }
    }

    public void stopSpeak() {
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.stop();
        }
        isSpeaking = false;
    }

    public boolean isSpeaking() {
        return isSpeaking;
    }

    public void destroy() {
        stopSpeak();
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.release();
            mSpeechSynthesizer = null;
        }
        // After this, finish events reach no one until setOnSpeakFinishListener is called again,
        // which TTSController.init does.
        onSpeakFinishListener = null;
    }

    public void setOnSpeakFinishListener(onSpeakFinishListener listener) {
        this.onSpeakFinishListener = listener;
    }

    @Override
    public void onSpeechStart(String utteranceId) {
        isSpeaking = true;
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        // Cleared before notifying, so the playNext that the listener triggers finds the engine
        // idle.
        isSpeaking = false;
        if (onSpeakFinishListener != null) {
            onSpeakFinishListener.onSpeakFinish();
        }
    }

    public interface onSpeakFinishListener {
        void onSpeakFinish();
    }
}
