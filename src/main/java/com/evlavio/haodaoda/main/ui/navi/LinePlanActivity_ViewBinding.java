/*
 * Connects LinePlanActivity's view fields and click handling to its layout through ButterKnife.
 * The constructor looks up each required view in the source root and assigns it to the activity's
 * field. It also attaches a debouncing click listener to seven views, and every listener forwards
 * to target.onClickViewed. The views that carry listeners are kept in this object's fields. unbind
 * nulls the activity's fields, detaches those listeners and can run only once.
 */
package com.evlavio.haodaoda.main.ui.navi;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evlavio.haodaoda.common.widget.NoScrollListView;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.view.LinePreferenceView;

public class LinePlanActivity_ViewBinding implements Unbinder {
  private LinePlanActivity target;

  /**
   * Each of these holds a view that received a click listener, so unbind can remove it. Only
   * tv_line_details is also exposed as a field on the activity.
   */
  private View viewTvLineDetails;

  private View viewTvToLock;

  private View viewTvLineNavigation;

  private View viewTvVirtualDemo;

  private View viewLlForbidGasStation;

  private View viewLlForbidServerArea;

  private View viewLlForbidFeeStation;

  @UiThread
  public LinePlanActivity_ViewBinding(LinePlanActivity target) {
    // Looks views up from the decor view when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinePlanActivity_ViewBinding(final LinePlanActivity target, View source) {
    this.target = target;

    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    View view;
    // tv_line_details is both a field and a click target, so it is found first and then cast to
    // TextView separately. A missing view throws with a message naming both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_line_details, "field 'tv_line_details' and method 'onClickViewed'");
    target.tv_line_details = Utils.castView(view, R.id.tv_line_details, "field 'tv_line_details'", TextView.class);
    viewTvLineDetails = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, which
    // stops rapid double taps from reaching onClickViewed twice. onClickViewed tells the seven
    // sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.bottom_sheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottom_sheet'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_slide_toast = Utils.findRequiredViewAsType(source, R.id.tv_slide_toast, "field 'tv_slide_toast'", TextView.class);
    target.im_road_compare = Utils.findRequiredViewAsType(source, R.id.im_road_compare, "field 'im_road_compare'", ImageView.class);
    target.recyclerView_data = Utils.findRequiredViewAsType(source, R.id.recyclerView_data, "field 'recyclerView_data'", RecyclerView.class);
    target.view_line_preference = Utils.findRequiredViewAsType(source, R.id.view_line_preference, "field 'view_line_preference'", LinePreferenceView.class);
    target.lv_forbid = Utils.findRequiredViewAsType(source, R.id.lv_forbid, "field 'lv_forbid'", NoScrollListView.class);
    target.tv_forbid_serverArea_count = Utils.findRequiredViewAsType(source, R.id.tv_forbid_serverArea_count, "field 'tv_forbid_serverArea_count'", TextView.class);
    target.tv_forbid_gasStation_count = Utils.findRequiredViewAsType(source, R.id.tv_forbid_gasStation_count, "field 'tv_forbid_gasStation_count'", TextView.class);
    target.tv_forbid_feeStation_count = Utils.findRequiredViewAsType(source, R.id.tv_forbid_feeStation_count, "field 'tv_forbid_feeStation_count'", TextView.class);
    target.view_station = Utils.findRequiredViewAsType(source, R.id.view_station, "field 'view_station'", CardView.class);
    target.view_forbid = Utils.findRequiredViewAsType(source, R.id.view_forbid, "field 'view_forbid'", CardView.class);
    target.view_road = Utils.findRequiredViewAsType(source, R.id.view_road, "field 'view_road'", CardView.class);
    target.lv_road = Utils.findRequiredViewAsType(source, R.id.lv_road, "field 'lv_road'", NoScrollListView.class);
    target.recyclerView_dot = Utils.findRequiredViewAsType(source, R.id.recyclerView_dot, "field 'recyclerView_dot'", RecyclerView.class);
    target.rl_blur = Utils.findRequiredViewAsType(source, R.id.rl_blur, "field 'rl_blur'", RelativeLayout.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // The remaining click targets are only bound to onClickViewed, not to fields, so the view is
    // stored here for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_to_lock, "method 'onClickViewed'");
    viewTvToLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_line_navigation, "method 'onClickViewed'");
    viewTvLineNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_virtual_demo, "method 'onClickViewed'");
    viewTvVirtualDemo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forbid_gasStation, "method 'onClickViewed'");
    viewLlForbidGasStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forbid_serverArea, "method 'onClickViewed'");
    viewLlForbidServerArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forbid_feeStation, "method 'onClickViewed'");
    viewLlForbidFeeStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LinePlanActivity target = this.target;
    // Clearing target first makes a second unbind fail fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout after unbinding.
    target.rl_root = null;
    target.mapView = null;
    target.ll_bottom = null;
    target.tv_line_details = null;
    target.bottom_sheet = null;
    target.recyclerView = null;
    target.tv_slide_toast = null;
    target.im_road_compare = null;
    target.recyclerView_data = null;
    target.view_line_preference = null;
    target.lv_forbid = null;
    target.tv_forbid_serverArea_count = null;
    target.tv_forbid_gasStation_count = null;
    target.tv_forbid_feeStation_count = null;
    target.view_station = null;
    target.view_forbid = null;
    target.view_road = null;
    target.lv_road = null;
    target.recyclerView_dot = null;
    target.rl_blur = null;
    target.tv_tip = null;

    // Listeners are detached so the views no longer call back into the activity. The stored views
    // are then cleared.
    viewTvLineDetails.setOnClickListener(null);
    viewTvLineDetails = null;
    viewTvToLock.setOnClickListener(null);
    viewTvToLock = null;
    viewTvLineNavigation.setOnClickListener(null);
    viewTvLineNavigation = null;
    viewTvVirtualDemo.setOnClickListener(null);
    viewTvVirtualDemo = null;
    viewLlForbidGasStation.setOnClickListener(null);
    viewLlForbidGasStation = null;
    viewLlForbidServerArea.setOnClickListener(null);
    viewLlForbidServerArea = null;
    viewLlForbidFeeStation.setOnClickListener(null);
    viewLlForbidFeeStation = null;
  }
}
