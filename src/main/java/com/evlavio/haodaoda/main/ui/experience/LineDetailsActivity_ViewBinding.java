/*
 * Binds LineDetailsActivity's views to its fields. It first runs the base binding through
 * super(target, source), then looks up this screen's own views. The commit view and the location
 * view are wired to onViewClicked through debouncing listeners, and both views are kept so unbind
 * can remove them. unbind clears this class's fields, removes the listeners and calls super.unbind
 * last.
 */
package com.evlavio.haodaoda.main.ui.experience;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;
import com.evlavio.haodaoda.main.R;

public class LineDetailsActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  /**
   * This class keeps its own typed reference to the activity, separate from the base class's
   * reference.
   */
  private LineDetailsActivity target;

  private View viewCommit;

  /**
   * Kept only for unbind; im_location has no field on the activity.
   */
  private View viewLocation;

  public LineDetailsActivity_ViewBinding(LineDetailsActivity target) {
    // Uses the window's decor view as the source, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LineDetailsActivity_ViewBinding(final LineDetailsActivity target, View source) {
    // super runs first, so the base binding's fields are set before any lookup here can throw.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws on a missing id or wrong type, and the message names the field,
    // so the first failure stops the binding.
    target.rl_popup = Utils.findRequiredViewAsType(source, R.id.rl_popup, "field 'rl_popup'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tv_over_totalDistance = Utils.findRequiredViewAsType(source, R.id.tv_over_totalDistance, "field 'tv_over_totalDistance'", TextView.class);
    target.tv_over_time = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tv_over_time'", TextView.class);
    target.tv_highDistance = Utils.findRequiredViewAsType(source, R.id.tv_highDistance, "field 'tv_highDistance'", TextView.class);
    target.tv_gshDis = Utils.findRequiredViewAsType(source, R.id.tv_gshDis, "field 'tv_gshDis'", TextView.class);
    target.tv_xDis = Utils.findRequiredViewAsType(source, R.id.tv_xDis, "field 'tv_xDis'", TextView.class);
    target.tv_oilFee = Utils.findRequiredViewAsType(source, R.id.tv_oilFee, "field 'tv_oilFee'", TextView.class);
    target.tv_highwayFee = Utils.findRequiredViewAsType(source, R.id.tv_highwayFee, "field 'tv_highwayFee'", TextView.class);
    target.tv_trafficLights = Utils.findRequiredViewAsType(source, R.id.tv_trafficLights, "field 'tv_trafficLights'", TextView.class);
    target.tv_speedCameraNum = Utils.findRequiredViewAsType(source, R.id.tv_speedCameraNum, "field 'tv_speedCameraNum'", TextView.class);
    target.tv_lowestSpeedLimit = Utils.findRequiredViewAsType(source, R.id.tv_lowestSpeedLimit, "field 'tv_lowestSpeedLimit'", TextView.class);
    target.tv_oneLaneDistance = Utils.findRequiredViewAsType(source, R.id.tv_oneLaneDistance, "field 'tv_oneLaneDistance'", TextView.class);
    // tv_commit is both a field and a click source, so it is found untyped, then cast, and the
    // same View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    viewCommit = view;
    // Debouncing drops rapid repeat taps, so one quick double tap cannot open two pay popups or
    // start two permission checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl_blur = Utils.findRequiredViewAsType(source, R.id.rl_blur, "field 'rl_blur'", RelativeLayout.class);
    // Only a click handler is bound for im_location, so the lookup message names just the method.
    view = Utils.findRequiredView(source, R.id.im_location, "method 'onViewClicked'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LineDetailsActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null so the activity no longer points at views after unbind.
    target.rl_popup = null;
    target.mapView = null;
    target.tv_over_totalDistance = null;
    target.tv_over_time = null;
    target.tv_highDistance = null;
    target.tv_gshDis = null;
    target.tv_xDis = null;
    target.tv_oilFee = null;
    target.tv_highwayFee = null;
    target.tv_trafficLights = null;
    target.tv_speedCameraNum = null;
    target.tv_lowestSpeedLimit = null;
    target.tv_oneLaneDistance = null;
    target.tv_commit = null;
    target.rl_blur = null;

    // Listeners are removed so the views no longer reach the activity through these anonymous
    // classes.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;

    // The base unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
