/*
 * Binds TrackGuideActivity's views and click handlers for ButterKnife. The constructor looks up
 * each annotated view under a root view, assigns it to the activity's field and wires both buttons
 * to onClickViewed through debouncing listeners; unbind reverses all of this.
 */
package com.evlavio.haodaoda.main.ui.guide;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;
import com.evlavio.haodaoda.main.R;

public class TrackGuideActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private TrackGuideActivity target;

  private View tvLineNavigation;

  private View tvVirtualDemo;

  public TrackGuideActivity_ViewBinding(TrackGuideActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TrackGuideActivity_ViewBinding(final TrackGuideActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_line_time = Utils.findRequiredViewAsType(source, R.id.tv_line_time, "field 'tv_line_time'", TextView.class);
    target.tv_line_fee = Utils.findRequiredViewAsType(source, R.id.tv_line_fee, "field 'tv_line_fee'", TextView.class);
    target.tv_line_forbid = Utils.findRequiredViewAsType(source, R.id.tv_line_forbid, "field 'tv_line_forbid'", TextView.class);
    target.tv_line_distance = Utils.findRequiredViewAsType(source, R.id.tv_line_distance, "field 'tv_line_distance'", TextView.class);
    target.tv_line_light = Utils.findRequiredViewAsType(source, R.id.tv_line_light, "field 'tv_line_light'", TextView.class);
    // Both buttons call the same onClickViewed, which tells them apart by id; the debouncing
    // listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.tv_line_navigation, "method 'onClickViewed'");
    // Kept so unbind can detach the listener.
    tvLineNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_virtual_demo, "method 'onClickViewed'");
    tvVirtualDemo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TrackGuideActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.ll_bottom = null;
    target.tv_line_time = null;
    target.tv_line_fee = null;
    target.tv_line_forbid = null;
    target.tv_line_distance = null;
    target.tv_line_light = null;

    tvLineNavigation.setOnClickListener(null);
    tvLineNavigation = null;
    tvVirtualDemo.setOnClickListener(null);
    tvVirtualDemo = null;

    // The parent's bindings are cleared last, after this class's own.
    super.unbind();
  }
}
