// Stand-in for MPAndroidChart's PieData: the data set a PieChart draws.
package com.github.mikephil.charting.data;

/**
 * Holds a single slice set; a null set gives zero entries and a zero sum.
 */
public class PieData {

    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public int getEntryCount() {
        return dataSet == null ? 0 : dataSet.getEntryCount();
    }

    public float getYValueSum() {
        float sum = 0f;
        if (dataSet != null && dataSet.getValues() != null) {
            for (PieEntry e : dataSet.getValues()) {
                sum += e.getValue();
            }
        }
        return sum;
    }
}
