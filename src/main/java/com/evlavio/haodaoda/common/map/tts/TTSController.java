/*
 * Plays queued navigation prompts one at a time through IBDTTS. init must run first: it creates
 * the engine and registers this object as the finish listener. Without init, playNext finds ibdtts
 * null and does nothing. Every play request and every finish event becomes a MSG_PLAY_NEXT message
 * on a main-looper handler, so queue access in playNext always happens on the main thread. Each
 * finish then starts the next item.
 */
package com.evlavio.haodaoda.common.map.tts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.LinkedList;

/**
 * 语音播报控制：导航提示先放进 wordList，再向 getHandler() 发消息 2，按顺序逐条交给当前语音引擎
 * 播报，上一条播完才播下一条。
 */
public class TTSController implements IBDTTS.onSpeakFinishListener {

    /**
     * 语音引擎类型
     */
    public enum TTSType {
        /**
         * The only engine type, so setTTSType currently always returns early.
         */
        IBDTTS
    }

    /** 播报队列中的下一条 */
    private static final int MSG_PLAY_NEXT = 2;

    private static TTSController instance;
    /** 待播报的文字，按顺序播报 */
    public final LinkedList<String> wordList = new LinkedList<>();
    private final Context mContext;
    private TTSType ttsType = TTSType.IBDTTS;
    private IBDTTS ibdtts;

    /**
     * Bound to the main looper, so playNext runs on the main thread whichever thread sent the
     * message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_PLAY_NEXT) {
                playNext();
            }
        }
    };

    private TTSController(Context context) {
        this.mContext = context.getApplicationContext();
    }

    public static synchronized TTSController getInstance(Context context) {
        if (instance == null) {
            instance = new TTSController(context);
        }
        return instance;
    }

    /**
     * Registering as the finish listener is what keeps the queue moving after the first item.
     */
    public void init() {
        if (ttsType == TTSType.IBDTTS) {
            ibdtts = IBDTTS.getInstance(mContext);
            ibdtts.init();
            ibdtts.setOnSpeakFinishListener(this);
        }
    }

    public void setTTSType(TTSType type) {
        // Choosing the current type again does not stop or restart anything.
        if (type == null || type == ttsType) {
            return;
        }
        stopSpeaking();
        ttsType = type;
        init();
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * 正在播报时等待 onSpeakFinish 再播下一条
     */
    private void playNext() {
        // Returns without playing when not initialised, when busy (the coming onSpeakFinish posts
        // another attempt), or when nothing is queued.
        if (ibdtts == null || ibdtts.isSpeaking() || wordList.isEmpty()) {
            return;
        }
        // poll removes the head, so each text is spoken once.
        ibdtts.speak(wordList.poll());
    }

    @Override
    public void onSpeakFinish() {
        // Posted rather than calling playNext directly, so the next item starts on the main thread
        // after the engine callback returns.
        handler.obtainMessage(MSG_PLAY_NEXT).sendToTarget();
    }

    /**
     * 清空待播报队列并停止当前播报
     */
    public void cleanSpeaking() {
        wordList.clear();
        // Also drops a play request that was already queued on the handler.
        handler.removeMessages(MSG_PLAY_NEXT);
        stopSpeaking();
    }

    /**
     * 停止当前播报，队列中的保留
     */
    public void stopSpeaking() {
        if (ibdtts != null) {
            ibdtts.stopSpeak();
        }
    }

    public void destroy() {
        wordList.clear();
        // A null token removes every pending message and callback on this handler.
        handler.removeCallbacksAndMessages(null);
        if (ibdtts != null) {
            ibdtts.destroy();
            ibdtts = null;
        }
        // Uses the same class lock as getInstance; the next getInstance builds a fresh controller,
        // which needs init again.
        synchronized (TTSController.class) {
            instance = null;
        }
    }
}
