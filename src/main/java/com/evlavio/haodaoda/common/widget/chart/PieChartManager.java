package com.evlavio.haodaoda.common.widget.chart;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows bill amounts per type as a ring: each slice labelled with its type and percentage.
 */
public class PieChartManager {

    private PieChart pieChart;

    public PieChartManager(PieChart pieChart) {
        this.pieChart = pieChart;
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(60f);
        pieChart.setUsePercentValues(true);
    }

    /**
     * colors.get(i) paints yVals.get(i). Both lists are copied, so the caller may clear and refill
     * its own. An empty list shows the chart's no-data text.
     */
    public void showRingPieChart(List<PieEntry> yVals, List<Integer> colors) {
        if (yVals == null || yVals.isEmpty()) {
            pieChart.setData(null);
            return;
        }
        PieDataSet dataSet = new PieDataSet(new ArrayList<>(yVals), "");
        dataSet.setColors(new ArrayList<>(colors));
        dataSet.setSliceSpace(1f);
        pieChart.setData(new PieData(dataSet));
    }
}
