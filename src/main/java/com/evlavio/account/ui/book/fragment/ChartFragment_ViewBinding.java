/*
 * Connects ChartFragment's five view fields to the views with matching IDs in the inflated layout,
 * and clears them again on unbind.
 */
package com.evlavio.account.ui.book.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.widget.NoScrollListView;
import com.evlavio.haodaoda.common.widget.YearAndMonthView;
import com.evlavio.haodaoda.common.widget.chart.PieChartFixCover;

public class ChartFragment_ViewBinding implements Unbinder {
  private ChartFragment target;

  public ChartFragment_ViewBinding(ChartFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view is not of the expected type, so a layout
    // mismatch shows up at bind time.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoScrollListView.class);
    target.mView = Utils.findRequiredViewAsType(source, R.id.mView, "field 'mView'", YearAndMonthView.class);
    target.piChart = Utils.findRequiredViewAsType(source, R.id.piChart, "field 'piChart'", PieChartFixCover.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
  }

  @Override
  public void unbind() {
    ChartFragment target = this.target;
    // A second unbind fails fast, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.mView = null;
    target.piChart = null;
    target.title = null;
    target.title2 = null;
  }
}
