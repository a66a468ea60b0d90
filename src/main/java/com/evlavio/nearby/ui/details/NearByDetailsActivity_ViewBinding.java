/*
 * Wires NearByDetailsActivity's annotated fields to views found under a root view, and routes
 * clicks on the three filter boxes and the location button to onClickViewed. The constructor fills
 * the base class bindings first. unbind() clears the fields and listeners, then calls the base
 * unbind, and can run only once.
 */
package com.evlavio.nearby.ui.details;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;
import com.evlavio.nearby.R;

public class NearByDetailsActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  /**
   * Stays non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private NearByDetailsActivity target;

  /**
   * Click-bound views are kept so unbind can remove their listeners.
   */
  private View view9572;

  private View view9571;

  private View view9570;

  private View view2747;

  public NearByDetailsActivity_ViewBinding(NearByDetailsActivity target) {
    // With no root given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NearByDetailsActivity_ViewBinding(final NearByDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type.
    target.rl_popup = Utils.findRequiredViewAsType(source, R.id.rl_popup, "field 'rl_popup'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.ll_screen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'll_screen'", LinearLayout.class);
    target.clipChildrenVpg = Utils.findRequiredViewAsType(source, R.id.clipChildrenVpg, "field 'clipChildrenVpg'", ViewPager.class);
    // The view is looked up once, then cast, so the same reference gets both the field and the
    // listener.
    view9570 = Utils.findRequiredView(source, R.id.cb_select_distance, "field 'cb_select_distance' and method 'onClickViewed'");
    target.cb_select_distance = Utils.castView(view9570, R.id.cb_select_distance, "field 'cb_select_distance'", CheckBox.class);
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling onClickViewed.
    view9570.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view9571 = Utils.findRequiredView(source, R.id.cb_select_money, "field 'cb_select_money' and method 'onClickViewed'");
    target.cb_select_money = Utils.castView(view9571, R.id.cb_select_money, "field 'cb_select_money'", CheckBox.class);
    view9571.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view9572 = Utils.findRequiredView(source, R.id.cb_select_sort, "field 'cb_select_sort' and method 'onClickViewed'");
    target.cb_select_sort = Utils.castView(view9572, R.id.cb_select_sort, "field 'cb_select_sort'", CheckBox.class);
    view9572.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // The location button has no field; it is bound only for clicks.
    view2747 = Utils.findRequiredView(source, R.id.im_location, "method 'onClickViewed'");
    view2747.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NearByDetailsActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to its views.
    target.rl_popup = null;
    target.mapView = null;
    target.ll_screen = null;
    target.clipChildrenVpg = null;
    target.cb_select_distance = null;
    target.cb_select_money = null;
    target.cb_select_sort = null;

    // Removing the listeners stops the views from keeping references to the target.
    view9570.setOnClickListener(null);
    view9570 = null;
    view9571.setOnClickListener(null);
    view9571 = null;
    view9572.setOnClickListener(null);
    view9572 = null;
    view2747.setOnClickListener(null);
    view2747 = null;

    // The base bindings are released last, reversing the order used in the constructor.
    super.unbind();
  }
}
