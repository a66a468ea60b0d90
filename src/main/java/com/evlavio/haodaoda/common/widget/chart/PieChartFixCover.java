/*
 * Draws each slice's label outside the pie, joined to the slice by a leader line in the slice's
 * colour. drawLabels finds the rim point at the middle of every non-empty slice's arc and a first
 * label height, and puts the label on the left or right side by the sign of that angle's cosine.
 * spread then pushes the labels on each side at least one text line apart. draw runs a line from
 * the rim point to a fixed column beside the pie and writes the text next to it. The two paints
 * are shared by every label, and draw recolours or realigns them before each use.
 */
package com.evlavio.haodaoda.common.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pie chart whose slice labels sit outside the pie on leader lines. Labels on the same side are
 * pushed apart so small neighbouring slices do not cover each other's text.
 */
public class PieChartFixCover extends PieChart {

    /**
     * Its colour is set again for each label in draw(); only the stroke style and width stay
     * fixed.
     */
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartFixCover(Context context) {
        this(context, null);
    }

    public PieChartFixCover(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1));
        textPaint.setColor(Color.parseColor("#515151"));
        textPaint.setTextSize(dp(11));
    }

    /**
     * Taking the minimum of the two margins keeps the pie inside both the width and the height
     * once the side room is removed.
     */
    @Override
    protected float pieRadius(float width, float height) {
        // Room for the leader lines and the text beside the pie.
        return Math.min(width / 2f - dp(80), height / 2f - dp(16));
    }

    @Override
    protected void drawLabels(Canvas canvas, float cx, float cy, float radius, float holeRadius,
                              float[] starts, float[] sweeps) {
        PieDataSet set = getData().getDataSet();
        List<Label> left = new ArrayList<>();
        List<Label> right = new ArrayList<>();
        // Slices with a zero or negative sweep get no label; index keeps the slice's position in
        // the data set, so the colour and value looked up later still match it.
        for (int i = 0; i < sweeps.length; i++) {
            if (sweeps[i] <= 0f) continue;
            // The label sits at the middle of the slice's arc, for example a start of 0 and a
            // sweep of 90 degrees gives 45 degrees.
            double mid = Math.toRadians(starts[i] + sweeps[i] / 2f);
            Label label = new Label();
            label.index = i;
            label.edgeX = cx + (float) (radius * Math.cos(mid));
            label.edgeY = cy + (float) (radius * Math.sin(mid));
            // edgeX and edgeY stay on the rim, where the leader line starts; y starts on a
            // slightly larger circle and may later be moved down by spread. A negative cosine,
            // meaning a mid angle between 90 and 270 degrees, sends the label to the left list.
            label.y = cy + (float) ((radius + dp(12)) * Math.sin(mid));
            (Math.cos(mid) < 0 ? left : right).add(label);
        }
        // This gap is the least vertical spacing between labels on one side, 1.3 times the text
        // size; a text size of 30 px gives 39 px.
        float lineHeight = textPaint.getTextSize() * 1.3f;
        spread(left, lineHeight);
        spread(right, lineHeight);
        // Left lines end at a column a fixed distance left of the pie's edge, and right lines end
        // at the same distance to its right, so every label on a side lines up.
        for (Label label : left) draw(canvas, set, label, cx - radius - dp(16), true);
        for (Label label : right) draw(canvas, set, label, cx + radius + dp(16), false);
    }

    /**
     * Sorts one side top to bottom and moves each label down until it clears the one above.
     */
    private void spread(List<Label> labels, float gap) {
        // Sorting by y lets each label be checked only against the one just above it; since that
        // one may already have moved, the shifts cascade. With a gap of 20, heights 100, 105 and
        // 108 become 100, 120 and 140.
        Collections.sort(labels, (a, b) -> Float.compare(a.y, b.y));
        for (int i = 1; i < labels.size(); i++) {
            Label above = labels.get(i - 1);
            if (labels.get(i).y - above.y < gap) {
                labels.get(i).y = above.y + gap;
            }
        }
    }

    private void draw(Canvas canvas, PieDataSet set, Label label, float endX, boolean leftSide) {
        linePaint.setColor(set.getColor(label.index));
        canvas.drawLine(label.edgeX, label.edgeY, endX, label.y, linePaint);
        // The text comes from labelText for the slice's entry, found with the same index that
        // picked the colour.
        String text = labelText(set.getValues().get(label.index));
        textPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = leftSide ? endX - dp(4) : endX + dp(4);
        // drawText takes a baseline, so adding a third of the text size lowers the text until its
        // middle sits near the end of the leader line.
        canvas.drawText(text, textX, label.y + textPaint.getTextSize() / 3f, textPaint);
    }

    private static class Label {
        int index;
        float edgeX;
        float edgeY;
        float y;
    }
}
