/*
 * Connects MemberActivity's annotated fields and its click handler to a view tree. The constructor
 * looks up each required view by id, casts it into the matching field and gives every clickable
 * view a debouncing listener that forwards to onClickViewed. The clickable views are kept here so
 * unbind can detach their listeners. unbind clears the activity's fields and those listeners, and
 * a second call throws.
 */
package com.evlavio.account.ui.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.widget.NoScrollGridView;

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  /**
   * These are held only by this object so unbind can remove their listeners; some of them have no
   * field in the activity.
   */
  private View tvPayView;
  private View tvVipRightsView;
  private View tvCouponView;
  private View tvVipXieyiView;
  private View llActionbarLeftView;
  private View tvActionbarRightView;
  private View tvAddPayView;
  private View rlRecommendCodeView;

  public MemberActivity_ViewBinding(MemberActivity target) {
    // The window's decor view is the search root, so the content view has to be set first, as
    // initView does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // A view with both a field and a handler is found once and then cast; the description names
    // both, for the error raised when the id is missing or the type does not match.
    View view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClickViewed'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    // The debouncing listener ignores quick repeat taps, so a double tap on pay opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    target.tv_wx_number = Utils.findRequiredViewAsType(source, R.id.tv_wx_number, "field 'tv_wx_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vip_rights, "field 'tv_vip_rights' and method 'onClickViewed'");
    target.tv_vip_rights = Utils.castView(view, R.id.tv_vip_rights, "field 'tv_vip_rights'", TextView.class);
    tvVipRightsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tv_coupon' and method 'onClickViewed'");
    target.tv_coupon = Utils.castView(view, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.rl_coupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rl_coupon'", RelativeLayout.class);
    target.recycler_pay = Utils.findRequiredViewAsType(source, R.id.recycler_pay, "field 'recycler_pay'", RecyclerView.class);
    target.im_conner = Utils.findRequiredViewAsType(source, R.id.im_conner, "field 'im_conner'", ImageView.class);
    // Click-only views such as the agreement link get a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.tv_vip_xieyi, "method 'onClickViewed'");
    tvVipXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_actionbar_left, "method 'onClickViewed'");
    llActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_actionbar_right, "method 'onClickViewed'");
    tvActionbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_pay, "method 'onClickViewed'");
    tvAddPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recommend_code, "method 'onClickViewed'");
    rlRecommendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberActivity target = this.target;
    // The target is cleared before anything else, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_root = null;
    target.recycler = null;
    target.tv_pay = null;
    target.gridview = null;
    target.tv_wx_number = null;
    target.tv_vip_rights = null;
    target.tv_coupon = null;
    target.rl_coupon = null;
    target.recycler_pay = null;
    target.im_conner = null;

    // Each listener is removed so the views stop referring to the activity.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvVipRightsView.setOnClickListener(null);
    tvVipRightsView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    tvVipXieyiView.setOnClickListener(null);
    tvVipXieyiView = null;
    llActionbarLeftView.setOnClickListener(null);
    llActionbarLeftView = null;
    tvActionbarRightView.setOnClickListener(null);
    tvActionbarRightView = null;
    tvAddPayView.setOnClickListener(null);
    tvAddPayView = null;
    rlRecommendCodeView.setOnClickListener(null);
    rlRecommendCodeView = null;
  }
}
