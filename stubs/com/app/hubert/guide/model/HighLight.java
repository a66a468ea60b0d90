// Stand-in for NewbieGuide's HighLight: a view left uncovered by the guide's dimmed backdrop.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {

    private final View view;

    private HighLight(View view) {
        this.view = view;
    }

    public static HighLight newInstance(View view) {
        return new HighLight(view);
    }

    public View getView() {
        return view;
    }

    /**
     * The view's bounds relative to the given view (the guide layer), or null when not shown.
     */
    public RectF getRectF(View target) {
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int[] origin = new int[2];
        target.getLocationInWindow(origin);
        float left = location[0] - origin[0];
        float top = location[1] - origin[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }
}
