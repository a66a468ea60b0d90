/*
 * Shows a one-page newbie guide through the NewbieGuide library. A label identifies the guide so
 * the library can skip it once it has been shown.
 */
package com.evlavio.haodaoda.common.utils;

import android.app.Activity;
import android.content.Context;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.List;

/**
 * 新手引导：每个 label 只显示一次
 */
public class NewbieGuideUtils {

    /**
     * 在 context（须是 Activity）上显示一页引导，高亮 highLights 里的控件，说明内容为 layoutRes
     */
    public static void showNewbieGuide(Context context, String label, List<HighLight> highLights, int layoutRes,
                                       OnGuideChangedListener listener) {
        // The cast throws ClassCastException when context is not an Activity. With
        // alwaysShow(false), the library records the label and does not show it again; a different
        // label shows its own guide.
        NewbieGuide.with((Activity) context)
                .setLabel(label)
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(highLights)
                        .setLayoutRes(layoutRes))
                .setOnGuideChangedListener(listener)
                .show();
    }
}
