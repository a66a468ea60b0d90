/*
 * Connects AddPenaltyActivity's annotated fields to its layout: the constructor finds each
 * required view under a root view, checks its type, stores it in the matching field, and wires the
 * commit button to onClickViewed through a debouncing listener. unbind reverses this, nulling the
 * fields and detaching the listener before the parent binding releases its own views, and it may
 * run only once.
 */
package com.evlavio.account.ui.penalty;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;

public class AddPenaltyActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private AddPenaltyActivity target;

  private View tvCommit;

  public AddPenaltyActivity_ViewBinding(AddPenaltyActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity's content view
    // is set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddPenaltyActivity_ViewBinding(final AddPenaltyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.tv_car_num = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tv_car_num'", TextView.class);
    target.tv_car_height = Utils.findRequiredViewAsType(source, R.id.tv_car_height, "field 'tv_car_height'", TextView.class);
    target.tv_car_width = Utils.findRequiredViewAsType(source, R.id.tv_car_width, "field 'tv_car_width'", TextView.class);
    target.tv_car_axes = Utils.findRequiredViewAsType(source, R.id.tv_car_axes, "field 'tv_car_axes'", TextView.class);
    target.tv_car_load = Utils.findRequiredViewAsType(source, R.id.tv_car_load, "field 'tv_car_load'", TextView.class);
    target.tv_start_name = Utils.findRequiredViewAsType(source, R.id.tv_start_name, "field 'tv_start_name'", TextView.class);
    target.tv_end_name = Utils.findRequiredViewAsType(source, R.id.tv_end_name, "field 'tv_end_name'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.lv_penalty = Utils.findRequiredViewAsType(source, R.id.lv_penalty, "field 'lv_penalty'", ListView.class);
    target.rl_popup = Utils.findRequiredViewAsType(source, R.id.rl_popup, "field 'rl_popup'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClickViewed'");
    // Kept so unbind can remove the listener from the button.
    tvCommit = view;
    // Rapid repeat taps are dropped, so one tap issues one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddPenaltyActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_car_num = null;
    target.tv_car_height = null;
    target.tv_car_width = null;
    target.tv_car_axes = null;
    target.tv_car_load = null;
    target.tv_start_name = null;
    target.tv_end_name = null;
    target.tv_end_time = null;
    target.mapView = null;
    target.lv_penalty = null;
    target.rl_popup = null;

    tvCommit.setOnClickListener(null);
    tvCommit = null;

    super.unbind();
  }
}
