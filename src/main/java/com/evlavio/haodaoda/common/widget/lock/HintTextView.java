/*
 * Draws its text with a horizontal gradient that keeps moving, which gives a sweeping highlight.
 * On the first size change it builds a gray-white-gray gradient as wide as the view and installs
 * it in the text paint. Each draw then shifts the gradient by one eighth of the width and
 * schedules another draw 100 ms later, so the animation runs without stopping.
 */
package com.evlavio.haodaoda.common.widget.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HintTextView extends AppCompatTextView {

    private int mWidth;
    private Paint paint;
    private Matrix matrix;
    private int deltaX;
    private LinearGradient gradient;

    public HintTextView(Context context) {
        this(context, null);
    }

    public HintTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = getPaint();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs only while mWidth is still 0, so later resizes keep the first gradient and width.
        if (mWidth == 0) {
            mWidth = getMeasuredWidth();
//制作渲染器
            gradient = new LinearGradient(0, 0, mWidth, 0, new int[]{Color.GRAY, Color.WHITE, Color.GRAY}, new float[]{0.3f, 0.5f, 1}, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
//构造矩阵
            matrix = new Matrix();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The matrix stays null until the first size change, so draws before layout skip the shift
        // but still schedule the next frame.
        if (matrix != null) {
            deltaX += mWidth / 8;
            // Example: with a width of 800 the step is 100, and deltaX climbs 100, 200, … 1600. At
            // 1700 it exceeds 1600 and wraps to -800, so the highlight comes back in from the
            // left.
            if (deltaX > 2 * mWidth) {
                deltaX = -mWidth;
            }
            matrix.setTranslate(deltaX, 0);
            gradient.setLocalMatrix(matrix);
        }
        postInvalidateDelayed(100);
    }

}
