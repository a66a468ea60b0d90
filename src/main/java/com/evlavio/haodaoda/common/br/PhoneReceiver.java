/*
 * Listens for telephony broadcasts and adjusts the speech synthesizer's volume parameter: "1"
 * while a call is placed, ringing or in progress, and "5" when the phone returns to idle. Each
 * broadcast builds a fresh parameter map holding one volume entry and hands it to the IBDTTS
 * instance through setParams.
 */
package com.evlavio.haodaoda.common.br;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.baidu.tts.client.SpeechSynthesizer;
import com.evlavio.haodaoda.common.map.tts.IBDTTS;

import java.util.HashMap;
import java.util.Map;

public class PhoneReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Map<String, String> params = new HashMap<>();
        IBDTTS instance = IBDTTS.getInstance(context);
        // -1 marks that no handled state was seen; only the branches below make it positive, and
        // it is used solely in the final guard, never passed on.
        float volume = -1.0f;
        if (action.equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            //去电广播
            volume = 0.6f;
            params.put(SpeechSynthesizer.PARAM_VOLUME, "1");
        } else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
            //来电广播

            String phoneState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            // The extra may be null or an unlisted state; equalsIgnoreCase then returns false in
            // every branch, leaving the map empty and volume at -1, so nothing is applied.
            if (TelephonyManager.EXTRA_STATE_RINGING.equalsIgnoreCase(phoneState)) {
                //响铃
                volume = 0.6f;
                params.put(SpeechSynthesizer.PARAM_VOLUME, "1");
            } else if (TelephonyManager.EXTRA_STATE_IDLE.equalsIgnoreCase(phoneState)) {
                //挂断
                volume = 1.0f;
                params.put(SpeechSynthesizer.PARAM_VOLUME, "5");
            } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equalsIgnoreCase(phoneState)) {
                //通话
                volume = 0.6f;
                params.put(SpeechSynthesizer.PARAM_VOLUME, "1");
            }
        }
        // Parameters are applied only when a branch matched and the instance exists; for example,
        // an idle broadcast gives volume 1.0 and a map of PARAM_VOLUME to "5", which passes all
        // three checks.
        if (volume > 0 && params.size() > 0 && instance != null) {
            instance.setParams(params);
        }
    }
}
