// Stand-in for NewbieGuide's Controller: puts the guide's pages, one after the other, on a dimmed
// layer over the Activity (highlighted views stay uncovered) and takes the layer away again.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private GuideLayout currentLayout;
    private int pageIndex;

    Controller(Builder builder) {
        this.builder = builder;
    }

    private SharedPreferences prefs() {
        return builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Shows the first page; does nothing when the label was already shown (unless alwaysShow) or
     * the guide is up.
     */
    public void show() {
        if (currentLayout != null || builder.guidePages.isEmpty() || builder.activity.isFinishing()) {
            return;
        }
        // Shown-state is one boolean per label, written before the first page appears; NewbieGuide
        // instead counts shows per label against the limit given to setShowCounts.
        if (!builder.alwaysShow && builder.label != null && prefs().getBoolean(builder.label, false)) {
            return;
        }
        if (builder.label != null) {
            prefs().edit().putBoolean(builder.label, true).apply();
        }
        pageIndex = 0;
        showPage();
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
    }

    private void showPage() {
        ViewGroup parent = builder.activity.findViewById(android.R.id.content);
        currentLayout = new GuideLayout(builder.activity, builder.guidePages.get(pageIndex));
        parent.addView(currentLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Moves to the next page, or removes the guide after the last one.
     */
    private void next() {
        if (pageIndex + 1 < builder.guidePages.size()) {
            detachLayout();
            pageIndex++;
            showPage();
        } else {
            remove();
        }
    }

    private void detachLayout() {
        if (currentLayout != null && currentLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) currentLayout.getParent()).removeView(currentLayout);
        }
        currentLayout = null;
    }

    public void remove() {
        if (currentLayout == null) {
            return;
        }
        detachLayout();
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    private class GuideLayout extends FrameLayout {

        private final GuidePage page;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setClickable(true);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            if (page.getLayoutResId() != 0) {
                View view = LayoutInflater.from(context).inflate(page.getLayoutResId(), this, false);
                addView(view);
                if (page.getOnLayoutInflatedListener() != null) {
                    page.getOnLayoutInflatedListener().onLayoutInflated(view);
                }
            }
            setOnClickListener(v -> {
                if (page.isEverywhereCancelable()) {
                    next();
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(page.getBackgroundColor());
            for (HighLight highLight : page.getHighLights()) {
                RectF rect = highLight.getRectF(this);
                if (rect != null) {
                    // Each highlight is cut out as a plain rectangle; NewbieGuide also offers
                    // circle, oval and rounded-rectangle shapes with padding.
                    canvas.drawRect(rect, clearPaint);
                }
            }
            canvas.restoreToCount(saved);
        }
    }
}
