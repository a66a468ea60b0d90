/*
 * Looks up the activity's annotated views in a root view by id and stores them in its fields.
 * Clicks on fiv, iv_del and tv_commit go to onClickViewed through debouncing listeners. unbind
 * clears the fields and listeners. Binding happens once at construction, and a second unbind
 * throws.
 */
package com.evlavio.account.ui.penalty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;

public class PenaltyDetailsActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  /**
   * Held until unbind, where null marks the bindings as cleared.
   */
  private PenaltyDetailsActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View viewFiv;

  private View viewIvDel;

  private View viewTvCommit;

  @UiThread
  public PenaltyDetailsActivity_ViewBinding(PenaltyDetailsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PenaltyDetailsActivity_ViewBinding(final PenaltyDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup throws when the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.rl_popup = Utils.findRequiredViewAsType(source, R.id.rl_popup, "field 'rl_popup'", RelativeLayout.class);
    target.tv_car_num = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tv_car_num'", TextView.class);
    target.tv_car_height = Utils.findRequiredViewAsType(source, R.id.tv_car_height, "field 'tv_car_height'", TextView.class);
    target.tv_car_width = Utils.findRequiredViewAsType(source, R.id.tv_car_width, "field 'tv_car_width'", TextView.class);
    target.tv_car_axes = Utils.findRequiredViewAsType(source, R.id.tv_car_axes, "field 'tv_car_axes'", TextView.class);
    target.tv_car_load = Utils.findRequiredViewAsType(source, R.id.tv_car_load, "field 'tv_car_load'", TextView.class);
    target.tv_start_name = Utils.findRequiredViewAsType(source, R.id.tv_start_name, "field 'tv_start_name'", TextView.class);
    target.tv_end_name = Utils.findRequiredViewAsType(source, R.id.tv_end_name, "field 'tv_end_name'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    View view;
    // Found as a plain View first, so the same object is both cast into the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.fiv, "field 'fiv' and method 'onClickViewed'");
    target.fiv = Utils.castView(view, R.id.fiv, "field 'fiv'", ImageView.class);
    viewFiv = view;
    // The debouncing listener filters out rapid repeat clicks before calling onClickViewed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onClickViewed'");
    target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
    viewIvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ed_desc = Utils.findRequiredViewAsType(source, R.id.ed_desc, "field 'ed_desc'", EditText.class);
    // tv_commit has no field, so only its view is kept, for removing the listener later.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClickViewed'");
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PenaltyDetailsActivity target = this.target;
    // Calling unbind a second time fails here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_popup = null;
    target.tv_car_num = null;
    target.tv_car_height = null;
    target.tv_car_width = null;
    target.tv_car_axes = null;
    target.tv_car_load = null;
    target.tv_start_name = null;
    target.tv_end_name = null;
    target.tv_end_time = null;
    target.mapView = null;
    target.fiv = null;
    target.iv_del = null;
    target.recycler = null;
    target.ed_desc = null;

    // Detaching the listeners stops the views from calling into the activity after unbind.
    viewFiv.setOnClickListener(null);
    viewFiv = null;
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
