/*
 * Binds SettingActivity's fields to views in the layout and routes clicks on six views to
 * onClickViewed. It keeps its own references to the clicked views so that unbind can detach the
 * listeners and clear everything. Construction looks up each required view, failing if one is
 * missing or of the wrong type, sets the matching activity field and attaches a debouncing
 * listener. unbind undoes this once and throws if called a second time.
 */
package com.evlavio.account.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;
import com.evlavio.haodaoda.common.widget.MultipleItemView;

public class SettingActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private SettingActivity target;

  private View view_pushView;

  private View view_aboutView;

  private View view_updateView;

  private View view_clear_cacheView;

  private View tv_account_logoutView;

  private View tv_account_closeView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The one-argument form uses the window's decor view as the root, so views are looked up
    // across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // The superclass binds its own views first, before this class's fields are filled in.
    super(target, source);

    this.target = target;

    View view;
    // view_version is bound as a field only and gets no click listener, because its id is absent
    // from the activity's click id list.
    target.view_version = Utils.findRequiredViewAsType(source, R.id.view_version, "field 'view_version'", MultipleItemView.class);
    view = Utils.findRequiredView(source, R.id.view_clear_cache, "field 'view_clear_cache' and method 'onClickViewed'");
    target.view_clear_cache = Utils.castView(view, R.id.view_clear_cache, "field 'view_clear_cache'", MultipleItemView.class);
    view_clear_cacheView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap reaches onClickViewed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_logout, "field 'tv_account_logout' and method 'onClickViewed'");
    target.tv_account_logout = Utils.castView(view, R.id.tv_account_logout, "field 'tv_account_logout'", TextView.class);
    tv_account_logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_close, "field 'tv_account_close' and method 'onClickViewed'");
    target.tv_account_close = Utils.castView(view, R.id.tv_account_close, "field 'tv_account_close'", TextView.class);
    tv_account_closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    // The last three views are bound for clicks only and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.view_push, "method 'onClickViewed'");
    view_pushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_about_us, "method 'onClickViewed'");
    view_aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_update, "method 'onClickViewed'");
    view_updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Calling unbind a second time fails here instead of touching references that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_version = null;
    target.view_clear_cache = null;
    target.tv_account_logout = null;
    target.tv_account_close = null;

    // Listeners are removed before the stored views are dropped, so a view that outlives the
    // activity no longer calls back into it.
    view_clear_cacheView.setOnClickListener(null);
    view_clear_cacheView = null;
    tv_account_logoutView.setOnClickListener(null);
    tv_account_logoutView = null;
    tv_account_closeView.setOnClickListener(null);
    tv_account_closeView = null;
    view_pushView.setOnClickListener(null);
    view_pushView = null;
    view_aboutView.setOnClickListener(null);
    view_aboutView = null;
    view_updateView.setOnClickListener(null);
    view_updateView = null;

    // The superclass is unbound last, reversing the order used in the constructor.
    super.unbind();
  }
}
