/*
 * Wires AccountFragment to its layout. The constructor looks up each required view in source,
 * casts it into the fragment's matching field, and gives seven views a debouncing click listener
 * that forwards to onClickViewed. It keeps its own references to those seven views so that unbind
 * can remove their listeners. unbind runs once after construction: it clears the fragment's fields
 * and the listeners, and a second call throws.
 */
package com.evlavio.account.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.widget.MultipleItemView;
import com.evlavio.haodaoda.common.widget.NoScrollGridView;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private AccountFragment target;

  /**
   * Kept only so unbind can detach listeners; for view_help and im_setting these are the only
   * references, since the fragment has no field for them.
   */
  private View imageViewHeatClick;
  private View tvAccountNameClick;
  private View tvAccountAuthClick;
  private View imAccountCodeClick;
  private View viewInviteClick;
  private View viewHelpClick;
  private View imSettingClick;

  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    // The required lookup throws when the id is missing or the view has another type, and the
    // given description names the field in the message.
    target.ll_popup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'll_popup'", LinearLayout.class);
    View view;
    // This view serves as both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.imageView_heat, "field 'imageView_heat' and method 'onClickViewed'");
    target.imageView_heat = Utils.castView(view, R.id.imageView_heat, "field 'imageView_heat'", ImageView.class);
    imageViewHeatClick = view;
    // DebouncingOnClickListener drops a click that comes before the previous click's reset has
    // run, then hands the clicked view to doClick; onClickViewed picks its branch from that view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_name, "field 'tv_account_name' and method 'onClickViewed'");
    target.tv_account_name = Utils.castView(view, R.id.tv_account_name, "field 'tv_account_name'", TextView.class);
    tvAccountNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_auth, "field 'tv_account_auth' and method 'onClickViewed'");
    target.tv_account_auth = Utils.castView(view, R.id.tv_account_auth, "field 'tv_account_auth'", TextView.class);
    tvAccountAuthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    // The two grids and the pager are only assigned to fields, with no click binding; their item
    // clicks are set up by the fragment itself.
    target.view_recommendTools = Utils.findRequiredViewAsType(source, R.id.view_recommendTools, "field 'view_recommendTools'", NoScrollGridView.class);
    target.view_accountBarTools = Utils.findRequiredViewAsType(source, R.id.view_accountBarTools, "field 'view_accountBarTools'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.im_account_code, "field 'im_account_code' and method 'onClickViewed'");
    target.im_account_code = Utils.castView(view, R.id.im_account_code, "field 'im_account_code'", ImageView.class);
    imAccountCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    target.clipChildrenVpg = Utils.findRequiredViewAsType(source, R.id.clipChildrenVpg, "field 'clipChildrenVpg'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.view_invite, "field 'view_invite' and method 'onClickViewed'");
    target.view_invite = Utils.castView(view, R.id.view_invite, "field 'view_invite'", MultipleItemView.class);
    viewInviteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    // view_help and im_setting are bound for clicks only; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.view_help, "method 'onClickViewed'");
    viewHelpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_setting, "method 'onClickViewed'");
    imSettingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    // A second unbind throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the fragment with no references to the views after unbinding.
    target.ll_popup = null;
    target.imageView_heat = null;
    target.tv_account_name = null;
    target.tv_account_auth = null;
    target.view_recommendTools = null;
    target.view_accountBarTools = null;
    target.im_account_code = null;
    target.clipChildrenVpg = null;
    target.view_invite = null;

    // Each listener is removed so these views stop calling into the fragment after unbinding, and
    // then the reference is dropped.
    imageViewHeatClick.setOnClickListener(null);
    imageViewHeatClick = null;
    tvAccountNameClick.setOnClickListener(null);
    tvAccountNameClick = null;
    tvAccountAuthClick.setOnClickListener(null);
    tvAccountAuthClick = null;
    imAccountCodeClick.setOnClickListener(null);
    imAccountCodeClick = null;
    viewInviteClick.setOnClickListener(null);
    viewInviteClick = null;
    viewHelpClick.setOnClickListener(null);
    viewHelpClick = null;
    imSettingClick.setOnClickListener(null);
    imSettingClick = null;
  }
}
