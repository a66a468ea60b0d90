/*
 * Connects HomeFragment's layout to the fragment itself. The constructor looks up each required
 * child of the given root view by id and stores it in the matching field of the fragment. It also
 * attaches debounced click listeners that forward to one of three handlers on the fragment. Views
 * that carry a listener are also kept in this object's own fields, so that unbind can detach them
 * later. unbind may run only once per binding; a second call throws.
 */
package com.evlavio.haodaoda.main.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evlavio.haodaoda.common.widget.MarqueeTextView;
import com.evlavio.haodaoda.common.widget.NoScrollGridView;
import com.evlavio.haodaoda.common.widget.account.AccountView;
import com.evlavio.haodaoda.common.widget.banner.BannerView;
import com.evlavio.haodaoda.common.widget.banner.IconView;
import com.evlavio.haodaoda.common.widget.forbid.ForbidView;
import com.evlavio.haodaoda.main.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets this to null, which is also how a repeated
   * unbind is detected.
   */
  private HomeFragment target;

  /**
   * These thirteen fields hold every view that got a click listener, including ones the fragment
   * has no field for (the close buttons, ll_msg, tv_end_address, tv_to_navigation, im_location,
   * rl_location_msg, ll_car); without them unbind could not clear those listeners.
   */
  private View imTrafficView;
  private View llTvToNavigationView;
  private View llTrafficView;
  private View tvDataUrlView;
  private View imNoticeCloseView;
  private View llMsgView;
  private View imStaticCloseView;
  private View imBannerCloseView;
  private View tvEndAddressView;
  private View tvToNavigationView;
  private View imLocationView;
  private View rlLocationMsgView;
  private View llCarView;

  /**
   * Binds every view eagerly. If an id is missing from source, or a view is not of the requested
   * class, the Butter Knife lookup throws an IllegalStateException naming the quoted field or
   * method, so binding fails as a whole rather than leaving some fields null.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs a cast plus a listener, or only a
    // listener.
    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.ll_center_msg = Utils.findRequiredViewAsType(source, R.id.ll_center_msg, "field 'll_center_msg'", LinearLayout.class);
    target.tv_home_address = Utils.findRequiredViewAsType(source, R.id.tv_home_address, "field 'tv_home_address'", TextView.class);
    target.tv_home_address_tip = Utils.findRequiredViewAsType(source, R.id.tv_home_address_tip, "field 'tv_home_address_tip'", TextView.class);
    // im_traffic needs both a typed field and a click handler, so it is found once as a plain
    // View, cast for the field, and kept untyped in imTrafficView for later listener removal;
    // ll_tv_to_navigation, ll_traffic and tv_data_url repeat this pattern.
    view = Utils.findRequiredView(source, R.id.im_traffic, "field 'im_traffic' and method 'onClickViewedNoLimit'");
    target.im_traffic = Utils.castView(view, R.id.im_traffic, "field 'im_traffic'", ImageButton.class);
    imTrafficView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has re-enabled it
    // after the previous one, so a fast double tap runs the handler once; p0 passes the tapped
    // view to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewedNoLimit(p0);
      }
    });
    target.tv_un_read = Utils.findRequiredViewAsType(source, R.id.tv_un_read, "field 'tv_un_read'", TextView.class);
    target.view_textBanner = Utils.findRequiredViewAsType(source, R.id.view_textBanner, "field 'view_textBanner'", MarqueeTextView.class);
    target.rl_notice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rl_notice'", RelativeLayout.class);
    target.ll_location = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'll_location'", LinearLayout.class);
    // Five views route to onClickViewedToLocation: ll_tv_to_navigation, tv_end_address,
    // tv_to_navigation, im_location and rl_location_msg.
    view = Utils.findRequiredView(source, R.id.ll_tv_to_navigation, "field 'll_tv_to_navigation' and method 'onClickViewedToLocation'");
    target.ll_tv_to_navigation = Utils.castView(view, R.id.ll_tv_to_navigation, "field 'll_tv_to_navigation'", LinearLayout.class);
    llTvToNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewedToLocation(p0);
      }
    });
    // ll_traffic shares onClickViewedNoLimit with im_traffic; seven views in all use that handler.
    view = Utils.findRequiredView(source, R.id.ll_traffic, "field 'll_traffic' and method 'onClickViewedNoLimit'");
    target.ll_traffic = Utils.castView(view, R.id.ll_traffic, "field 'll_traffic'", LinearLayout.class);
    llTrafficView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewedNoLimit(p0);
      }
    });
    target.view_forbid = Utils.findRequiredViewAsType(source, R.id.view_forbid, "field 'view_forbid'", ForbidView.class);
    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", RelativeLayout.class);
    target.rl_static = Utils.findRequiredViewAsType(source, R.id.rl_static, "field 'rl_static'", RelativeLayout.class);
    target.tv_data_oil = Utils.findRequiredViewAsType(source, R.id.tv_data_oil, "field 'tv_data_oil'", TextView.class);
    target.tv_data_fee = Utils.findRequiredViewAsType(source, R.id.tv_data_fee, "field 'tv_data_fee'", TextView.class);
    target.tv_data_forbid = Utils.findRequiredViewAsType(source, R.id.tv_data_forbid, "field 'tv_data_forbid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_data_url, "field 'tv_data_url' and method 'onClickViewedNoLimit'");
    target.tv_data_url = Utils.castView(view, R.id.tv_data_url, "field 'tv_data_url'", TextView.class);
    tvDataUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewedNoLimit(p0);
      }
    });
    target.view_account = Utils.findRequiredViewAsType(source, R.id.view_account, "field 'view_account'", AccountView.class);
    target.rl_top_notice = Utils.findRequiredViewAsType(source, R.id.rl_top_notice, "field 'rl_top_notice'", RelativeLayout.class);
    target.rl_top_banner = Utils.findRequiredViewAsType(source, R.id.rl_top_banner, "field 'rl_top_banner'", RelativeLayout.class);
    target.view_banner = Utils.findRequiredViewAsType(source, R.id.view_banner, "field 'view_banner'", BannerView.class);
    target.view_homeBarTools = Utils.findRequiredViewAsType(source, R.id.view_homeBarTools, "field 'view_homeBarTools'", NoScrollGridView.class);
    target.view_homeRight = Utils.findRequiredViewAsType(source, R.id.view_homeRight, "field 'view_homeRight'", IconView.class);
    target.view_homeLeft_one = Utils.findRequiredViewAsType(source, R.id.view_homeLeft_one, "field 'view_homeLeft_one'", IconView.class);
    target.view_homeLeft_two = Utils.findRequiredViewAsType(source, R.id.view_homeLeft_two, "field 'view_homeLeft_two'", IconView.class);
    target.view_homeLeft_three = Utils.findRequiredViewAsType(source, R.id.view_homeLeft_three, "field 'view_homeLeft_three'", IconView.class);
    // The fragment has no field for im_notice_close, so there is no cast and the description names
    // only the method; the view is still required to exist in the layout.
    view = Utils.findRequiredView(source, R.id.im_notice_close, "method 'onClickViewedNoLimit'");
    imNoticeCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewedNoLimit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg, "method 'onClickViewedNoLimit'");
    llMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewedNoLimit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_static_close, "method 'onClickViewedNoLimit'");
    imStaticCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewedNoLimit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_banner_close, "method 'onClickViewedNoLimit'");
    imBannerCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewedNoLimit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_address, "method 'onClickViewedToLocation'");
    tvEndAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewedToLocation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_navigation, "method 'onClickViewedToLocation'");
    tvToNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewedToLocation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_location, "method 'onClickViewedToLocation'");
    imLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewedToLocation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location_msg, "method 'onClickViewedToLocation'");
    rlLocationMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewedToLocation(p0);
      }
    });
    // ll_car is the only view bound to onClickViewedToLogin, and that handler takes no argument,
    // so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.ll_car, "method 'onClickViewedToLogin'");
    llCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewedToLogin();
      }
    });
  }

  /**
   * Releases the fragment's view references and detaches every listener this binding attached.
   * Each anonymous listener captures the fragment, so without this the fragment stays reachable
   * for as long as those views live.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A null target means unbind already ran; the exception makes a double unbind an error rather
    // than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so a repeat call is rejected even if a later step here
    // throws.
    this.target = null;

    // Every field set in the constructor is reset here, in the same order; a field added to the
    // constructor needs a matching line here.
    target.mapView = null;
    target.ll_center_msg = null;
    target.tv_home_address = null;
    target.tv_home_address_tip = null;
    target.im_traffic = null;
    target.tv_un_read = null;
    target.view_textBanner = null;
    target.rl_notice = null;
    target.ll_location = null;
    target.ll_tv_to_navigation = null;
    target.ll_traffic = null;
    target.view_forbid = null;
    target.root_view = null;
    target.rl_static = null;
    target.tv_data_oil = null;
    target.tv_data_fee = null;
    target.tv_data_forbid = null;
    target.tv_data_url = null;
    target.view_account = null;
    target.rl_top_notice = null;
    target.rl_top_banner = null;
    target.view_banner = null;
    target.view_homeBarTools = null;
    target.view_homeRight = null;
    target.view_homeLeft_one = null;
    target.view_homeLeft_two = null;
    target.view_homeLeft_three = null;

    // Setting the listener to null drops the anonymous listener and the fragment it captured;
    // nulling the field then leaves this binding holding no views either.
    imTrafficView.setOnClickListener(null);
    imTrafficView = null;
    llTvToNavigationView.setOnClickListener(null);
    llTvToNavigationView = null;
    llTrafficView.setOnClickListener(null);
    llTrafficView = null;
    tvDataUrlView.setOnClickListener(null);
    tvDataUrlView = null;
    imNoticeCloseView.setOnClickListener(null);
    imNoticeCloseView = null;
    llMsgView.setOnClickListener(null);
    llMsgView = null;
    imStaticCloseView.setOnClickListener(null);
    imStaticCloseView = null;
    imBannerCloseView.setOnClickListener(null);
    imBannerCloseView = null;
    tvEndAddressView.setOnClickListener(null);
    tvEndAddressView = null;
    tvToNavigationView.setOnClickListener(null);
    tvToNavigationView = null;
    imLocationView.setOnClickListener(null);
    imLocationView = null;
    rlLocationMsgView.setOnClickListener(null);
    rlLocationMsgView = null;
    llCarView.setOnClickListener(null);
    llCarView = null;
  }
}
