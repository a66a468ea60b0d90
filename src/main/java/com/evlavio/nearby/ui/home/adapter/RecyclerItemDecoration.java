/*
 * Draws a grey rectangular outline around each visible child of a RecyclerView. It uses each
 * child's current on-screen x/y, so the lines follow items as they scroll or animate.
 */
package com.evlavio.nearby.ui.home.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavio.haodaoda.common.utils.PxUtils;
import com.evlavio.nearby.R;

public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A new Paint with the colour and a 2dp stroke width is built on every draw pass.
        Paint mPaint = new Paint();
        mPaint.setColor(parent.getContext().getResources().getColor(R.color.color_ebebeb));
        mPaint.setStrokeWidth(PxUtils.dp2px(2));
        float sX, eX, sY, eY;
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            sX = view.getX();
            eX = view.getX() + view.getWidth();
            sY = view.getY();
            eY = view.getY() + view.getHeight();
            // The four calls draw the top, left, right and bottom edges. Neighbouring cells share
            // edges, so their lines overlap there.
            c.drawLine(sX, sY, eX, sY, mPaint);
            c.drawLine(sX, sY, sX, eY, mPaint);
            c.drawLine(eX, sY, eX, eY, mPaint);
            c.drawLine(sX, eY, eX, eY, mPaint);
        }

        super.onDraw(c, parent, state);
    }
}
