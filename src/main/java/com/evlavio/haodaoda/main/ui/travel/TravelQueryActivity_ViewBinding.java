/*
 * Binds the fields of TravelQueryActivity to views in its layout and sends clicks on five views to
 * the activity's onViewClicked. The constructor looks up every view before any click can fire, and
 * unbind reverses that work. Each lookup goes through Butter Knife's Utils, which throws if an id
 * is missing or the view has the wrong type, so a layout change fails at bind time. The class
 * keeps its own references to the clickable views so that unbind can detach their listeners.
 * unbind then clears the activity's fields and hands off to the base binding last.
 */
package com.evlavio.haodaoda.main.ui.travel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.github.mikephil.charting.charts.LineChart;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;
import com.evlavio.haodaoda.common.widget.NoScrollListView;
import com.evlavio.haodaoda.main.R;

public class TravelQueryActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * released, and unbind uses that to reject a second call.
   */
  private TravelQueryActivity target;

  /**
   * Kept only so unbind can remove the click listener; this is the only stored reference for
   * im_location, tv_trip_share, tv_trip_collection and tv_method_explain, since the activity has
   * no fields for them.
   */
  private View tvCommitView;

  private View imLocationView;

  private View tvTripShareView;

  private View tvTripCollectionView;

  private View tvMethodExplainView;

  /**
   * Uses the window's decor view as the search root, so every id below is resolved against the
   * whole window content.
   */
  public TravelQueryActivity_ViewBinding(TravelQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TravelQueryActivity_ViewBinding(final TravelQueryActivity target, View source) {
    // The base class binds its own views first, so this constructor only handles the activity's
    // fields and clicks.
    super(target, source);

    this.target = target;

    View view;
    // The quoted description is used only in the exception message when the view is missing or not
    // of the given class.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tv_over_totalDistance = Utils.findRequiredViewAsType(source, R.id.tv_over_totalDistance, "field 'tv_over_totalDistance'", TextView.class);
    target.tv_over_time = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tv_over_time'", TextView.class);
    target.tv_real_over_time = Utils.findRequiredViewAsType(source, R.id.tv_real_over_time, "field 'tv_real_over_time'", TextView.class);
    target.tv_over_dec = Utils.findRequiredViewAsType(source, R.id.tv_over_dec, "field 'tv_over_dec'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.rl_popup = Utils.findRequiredViewAsType(source, R.id.rl_popup, "field 'rl_popup'", RelativeLayout.class);
    target.tv_optimizeRoute = Utils.findRequiredViewAsType(source, R.id.tv_optimizeRoute, "field 'tv_optimizeRoute'", TextView.class);
    target.tv_avoid_congestion = Utils.findRequiredViewAsType(source, R.id.tv_avoid_congestion, "field 'tv_avoid_congestion'", TextView.class);
    target.tv_economize_fuelConsumption = Utils.findRequiredViewAsType(source, R.id.tv_economize_fuelConsumption, "field 'tv_economize_fuelConsumption'", TextView.class);
    target.tv_avoid_rstriction = Utils.findRequiredViewAsType(source, R.id.tv_avoid_rstriction, "field 'tv_avoid_rstriction'", TextView.class);
    target.tv_economizeTolls = Utils.findRequiredViewAsType(source, R.id.tv_economizeTolls, "field 'tv_economizeTolls'", TextView.class);
    target.ll_navigation_data = Utils.findRequiredViewAsType(source, R.id.ll_navigation_data, "field 'll_navigation_data'", LinearLayout.class);
    target.rl_chart = Utils.findRequiredViewAsType(source, R.id.rl_chart, "field 'rl_chart'", RelativeLayout.class);
    target.sl_navigation_data = Utils.findRequiredViewAsType(source, R.id.sl_navigation_data, "field 'sl_navigation_data'", ScrollView.class);
    target.ll_option = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'll_option'", LinearLayout.class);
    target.ll_real_over_time = Utils.findRequiredViewAsType(source, R.id.ll_real_over_time, "field 'll_real_over_time'", LinearLayout.class);
    // tv_commit is both a field and a click target, so it is found once as a plain View and then
    // cast; the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; all five listeners call the same
    // onViewClicked, which has to tell the views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_location, "method 'onViewClicked'");
    imLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trip_share, "method 'onViewClicked'");
    tvTripShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trip_collection, "method 'onViewClicked'");
    tvTripCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_method_explain, "method 'onViewClicked'");
    tvMethodExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TravelQueryActivity target = this.target;
    // Throws on a repeated unbind instead of failing later on the already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity even if a later step
    // throws.
    this.target = null;

    target.mapView = null;
    target.tv_over_totalDistance = null;
    target.tv_over_time = null;
    target.tv_real_over_time = null;
    target.tv_over_dec = null;
    target.listView = null;
    target.lineChart = null;
    target.rl_popup = null;
    target.tv_optimizeRoute = null;
    target.tv_avoid_congestion = null;
    target.tv_economize_fuelConsumption = null;
    target.tv_avoid_rstriction = null;
    target.tv_economizeTolls = null;
    target.ll_navigation_data = null;
    target.rl_chart = null;
    target.sl_navigation_data = null;
    target.ll_option = null;
    target.ll_real_over_time = null;
    target.tv_commit = null;

    // Removing each listener drops the anonymous class that captured target, so the views stop
    // referencing the activity after unbind.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    imLocationView.setOnClickListener(null);
    imLocationView = null;
    tvTripShareView.setOnClickListener(null);
    tvTripShareView = null;
    tvTripCollectionView.setOnClickListener(null);
    tvTripCollectionView = null;
    tvMethodExplainView.setOnClickListener(null);
    tvMethodExplainView = null;

    // Runs last so the base class releases its views only after this class is done with its own.
    super.unbind();
  }
}
