/*
 * Sends phone-state and outgoing-call broadcasts to the app and reads the speech volume parameter
 * after each one. The app's speech must be started first by the local broadcast, which sets the
 * volume to 5. Each later check depends on the state the previous broadcast left.
 */
package com.evlavio.haodaoda.common.br;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.telephony.TelephonyManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.baidu.tts.client.SpeechSynthesizer;
import com.evlavio.haodaoda.AppTest;
import com.evlavio.haodaoda.common.base.BaseApplication;

import org.junit.Test;

public class PhoneReceiverTest extends AppTest {

    /**
     * Sends the intent, idles so the receiver runs on the main looper, then returns the volume as
     * the synthesizer's string parameter.
     */
    private String volumeAfter(Intent call) {
        app.sendBroadcast(call);
        idle();
        return SpeechSynthesizer.getInstance().getParam(SpeechSynthesizer.PARAM_VOLUME);
    }

    private static Intent phoneState(String state) {
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state);
    }

    @Test
    public void callsLowerTheVoiceAndHangingUpRestoresIt() {
        // the storage grant starts the app's speech, as after the first-run permission request
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(BaseApplication.ACTION).putExtra("type", 1));
        idle();
        assertEquals("5", SpeechSynthesizer.getInstance().getParam(SpeechSynthesizer.PARAM_VOLUME));
        // Ringing lowers the volume to 1 and idle brings it back to 5.
        assertEquals("1", volumeAfter(phoneState(TelephonyManager.EXTRA_STATE_RINGING)));
        assertEquals("5", volumeAfter(phoneState(TelephonyManager.EXTRA_STATE_IDLE)));
        assertEquals("1", volumeAfter(new Intent(Intent.ACTION_NEW_OUTGOING_CALL)));
        // An unknown state leaves the lowered volume at 1. Only the idle state restores 5.
        assertEquals("1", volumeAfter(phoneState("UNKNOWN")));
        assertEquals("5", volumeAfter(phoneState(TelephonyManager.EXTRA_STATE_IDLE)));
    }
}
