package com.evlavio.haodaoda.common.widget.chart;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.evlavio.haodaoda.common.bean.TravelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Speed curve of one trip: x is the minutes since the trip started, y the speed in km/h of each
 * trace point.
 */
public class LineChartManager {

    private LineChart lineChart;
    private Context context;

    public LineChartManager(LineChart lineChart, Context context) {
        this.lineChart = lineChart;
        this.context = context;
        lineChart.setNoDataText("暂无数据");
        lineChart.setNoDataTextColor(Color.parseColor("#CACFD2"));
    }

    /**
     * @param startTime trip start in ms; points are placed by their locTime (ms) after it
     */
    public void showLineChart(List<TravelBean> travelBeans, long startTime) {
        if (travelBeans == null || travelBeans.isEmpty()) {
            lineChart.setData(null);
            return;
        }
        List<Entry> entries = new ArrayList<>();
        for (TravelBean bean : travelBeans) {
            float minutes = (bean.getLocTime() - startTime) / 60000f;
            entries.add(new Entry(minutes, (float) bean.getSpeed()));
        }
        LineDataSet dataSet = new LineDataSet(entries, "速度(km/h)");
        dataSet.setColor(Color.parseColor("#007BF5"));
        dataSet.setLineWidth(1.5f);
        lineChart.setData(new LineData(dataSet));
    }
}
