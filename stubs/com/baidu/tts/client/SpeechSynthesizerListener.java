/*
 * Stand-in for the Baidu TTS SDK's com.baidu.tts.client.SpeechSynthesizerListener: start and end
 * of speaking an utterance.
 */
package com.baidu.tts.client;

public interface SpeechSynthesizerListener {

    void onSpeechStart(String utteranceId);

    void onSpeechFinish(String utteranceId);
}
