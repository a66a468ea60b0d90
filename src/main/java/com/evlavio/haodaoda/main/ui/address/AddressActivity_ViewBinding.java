/*
 * Wires the views of the AddressActivity layout into the activity's fields and sends clicks on ten
 * of them to the activity's single onClickViewed method. The constructor finds each view under a
 * root view and casts it to the field's type. For every clickable view it also keeps the raw view
 * in a field of this class, so that unbind can later detach its listener. unbind clears the target
 * first, then nulls every view field on the activity and removes each listener, so a second call
 * throws.
 */
package com.evlavio.haodaoda.main.ui.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evlavio.haodaoda.common.widget.AutoClearNoZeroEditText;
import com.evlavio.haodaoda.common.widget.NoScrollListView;
import com.evlavio.haodaoda.common.widget.forbid.ForbidView;
import com.evlavio.haodaoda.main.R;

public class AddressActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the bindings as cleared, which is what unbind
   * checks.
   */
  private AddressActivity target;

  /**
   * Holds the view given a click listener, here the one for tv_local_city, only so unbind can
   * remove that listener; the nine View fields below serve the same purpose for the other
   * clickable views.
   */
  private View view2131493091;

  private View view2131493318;

  private View view2131493077;

  private View view2131493076;

  private View view2131492969;

  private View view2131493033;

  private View view2131492970;

  private View view2131492971;

  private View view2131493162;

  private View view2131493036;

  public AddressActivity_ViewBinding(AddressActivity target) {
    // Uses the window's decor view as the search root, so any id in the content layout is
    // reachable; the content view must already be set, because each lookup below is required and
    // fails if the view is absent.
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view, so the raw View can be stored and given a
    // listener before or without the typed cast.
    View view;
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.rl_map = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rl_map'", RelativeLayout.class);
    // Looked up as a plain View first and cast separately, because this view is both assigned to a
    // field and wired for clicks; the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_local_city, "field 'tv_local_city' and method 'onClickViewed'");
    target.tv_local_city = Utils.castView(view, R.id.tv_local_city, "field 'tv_local_city'", TextView.class);
    view2131493091 = view;
    // The debouncing listener drops a second tap that arrives before the first is processed, so a
    // quick double tap calls onClickViewed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_edit_address, "field 'view_edit_address' and method 'onClickViewed'");
    target.view_edit_address = Utils.castView(view, R.id.view_edit_address, "field 'view_edit_address'", AutoClearNoZeroEditText.class);
    view2131493318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.lv_address = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lv_address'", NoScrollListView.class);
    target.ll_clear_history = Utils.findRequiredViewAsType(source, R.id.ll_clear_history, "field 'll_clear_history'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.ll_center_msg = Utils.findRequiredViewAsType(source, R.id.ll_center_msg, "field 'll_center_msg'", LinearLayout.class);
    target.tv_center_address = Utils.findRequiredViewAsType(source, R.id.tv_center_address, "field 'tv_center_address'", TextView.class);
    target.tv_location_type = Utils.findRequiredViewAsType(source, R.id.tv_location_type, "field 'tv_location_type'", TextView.class);
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    target.tv_address_toast = Utils.findRequiredViewAsType(source, R.id.tv_address_toast, "field 'tv_address_toast'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rl_collect' and method 'onClickViewed'");
    target.rl_collect = Utils.castView(view, R.id.rl_collect, "field 'rl_collect'", RelativeLayout.class);
    view2131493077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.view_forbid = Utils.findRequiredViewAsType(source, R.id.view_forbid, "field 'view_forbid'", ForbidView.class);
    target.ll_map = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'll_map'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.ll_search_list = Utils.findRequiredViewAsType(source, R.id.ll_search_list, "field 'll_search_list'", LinearLayout.class);
    // Bound only for its click; the activity keeps no field for this view, so the stored reference
    // here is the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.im_location, "method 'onClickViewed'");
    view2131492969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "method 'onClickViewed'");
    view2131493033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_commit, "method 'onClickViewed'");
    view2131492970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect_location, "method 'onClickViewed'");
    view2131492971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_map_location, "method 'onClickViewed'");
    view2131493162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "method 'onClickViewed'");
    view2131493036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // Stored in a field declared earlier; field order does not matter, only that each stored view
    // matches the listener unbind removes.
    view = Utils.findRequiredView(source, R.id.rl_line_search, "method 'onClickViewed'");
    view2131493076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // Guards against double unbind: after the first call target is null, so a repeat fails fast
    // instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity's fields are nulled, so the guard above trips even if a later
    // step throws.
    this.target = null;

    target.rl_root = null;
    target.rl_map = null;
    target.tv_local_city = null;
    target.view_edit_address = null;
    target.lv_address = null;
    target.ll_clear_history = null;
    target.mapView = null;
    target.ll_center_msg = null;
    target.tv_center_address = null;
    target.tv_location_type = null;
    target.tv_address_name = null;
    target.tv_address_toast = null;
    target.rl_collect = null;
    target.view_forbid = null;
    target.ll_map = null;
    target.icon = null;
    target.ll_search_list = null;

    // Each anonymous listener captures the activity, so removing them keeps the views from holding
    // the activity reachable after unbind.
    view2131493091.setOnClickListener(null);
    view2131493091 = null;
    view2131493318.setOnClickListener(null);
    view2131493318 = null;
    view2131493077.setOnClickListener(null);
    view2131493077 = null;
    view2131492969.setOnClickListener(null);
    view2131492969 = null;
    view2131493033.setOnClickListener(null);
    view2131493033 = null;
    view2131492970.setOnClickListener(null);
    view2131492970 = null;
    view2131492971.setOnClickListener(null);
    view2131492971 = null;
    view2131493162.setOnClickListener(null);
    view2131493162 = null;
    view2131493036.setOnClickListener(null);
    view2131493036 = null;
    view2131493076.setOnClickListener(null);
    view2131493076 = null;
  }
}
