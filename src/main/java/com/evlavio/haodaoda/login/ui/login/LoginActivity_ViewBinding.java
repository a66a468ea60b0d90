/*
 * Connects LoginActivity's annotated fields and handlers to the views of its layout, and detaches
 * them again. The constructor looks up every view by id and fails fast if one is missing or has
 * the wrong type. It assigns each view to its activity field, and for clickable views it installs
 * a listener that forwards to the activity's onCheckedChanged or onClickView. Each view that gets
 * a listener is also kept in a private field, so unbind can remove that listener later. unbind
 * works only once: it clears the activity's fields, drops the listeners and nulls the kept views.
 */
package com.evlavio.haodaoda.login.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.haodaoda.common.widget.ActionBar;
import com.evlavio.haodaoda.common.widget.AutoClearNoZeroEditText;
import com.evlavio.haodaoda.login.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null also marks that the bindings were already cleared.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the checked-change listener.
   */
  private View viewCbPsw;

  private View viewCbAgreement;

  private View viewTvFuwu;

  private View viewTvYinsi;

  private View viewTvForgetPsw;

  private View viewTvAccountCode;

  private View viewTvAccountPswLogin;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class; the
    // description string goes into that error message.
    target.ed_login_phone = Utils.findRequiredViewAsType(source, R.id.ed_login_phone, "field 'ed_login_phone'", AutoClearNoZeroEditText.class);
    target.ed_login_psw = Utils.findRequiredViewAsType(source, R.id.ed_login_psw, "field 'ed_login_psw'", AutoClearNoZeroEditText.class);
    view = Utils.findRequiredView(source, R.id.cb_psw, "field 'cb_psw' and method 'onCheckedChanged'");
    target.cb_psw = Utils.castView(view, R.id.cb_psw, "field 'cb_psw'", CheckBox.class);
    // Keeps the same view instance so unbind can still reach it after target.cb_psw is cleared.
    viewCbPsw = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Passes the arguments straight through, so the activity sees the new checked state.
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_agreement, "field 'cb_agreement' and method 'onClickView'");
    target.cb_agreement = Utils.castView(view, R.id.cb_agreement, "field 'cb_agreement'", CheckBox.class);
    viewCbAgreement = view;
    // Clicks go through DebouncingOnClickListener, which drops rapid repeated clicks before
    // calling doClick. Each view gets its own listener instance, but all of them forward to
    // onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuwu, "field 'tv_fuwu' and method 'onClickView'");
    target.tv_fuwu = Utils.castView(view, R.id.tv_fuwu, "field 'tv_fuwu'", TextView.class);
    viewTvFuwu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tv_yinsi' and method 'onClickView'");
    target.tv_yinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
    viewTvYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_psw, "field 'tv_forget_psw' and method 'onClickView'");
    target.tv_forget_psw = Utils.castView(view, R.id.tv_forget_psw, "field 'tv_forget_psw'", TextView.class);
    viewTvForgetPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_code, "field 'tv_account_code' and method 'onClickView'");
    target.tv_account_code = Utils.castView(view, R.id.tv_account_code, "field 'tv_account_code'", TextView.class);
    viewTvAccountCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_psw_login, "field 'tv_account_psw_login' and method 'onClickView'");
    target.tv_account_psw_login = Utils.castView(view, R.id.tv_account_psw_login, "field 'tv_account_psw_login'", TextView.class);
    viewTvAccountPswLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // These two views have no handlers, so they are bound only to fields and are not kept for
    // unbind.
    target.rl_psw_login = Utils.findRequiredViewAsType(source, R.id.rl_psw_login, "field 'rl_psw_login'", RelativeLayout.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBar.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws instead of repeating the work, since the kept view fields would already
    // be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_login_phone = null;
    target.ed_login_psw = null;
    target.cb_psw = null;
    target.cb_agreement = null;
    target.tv_fuwu = null;
    target.tv_yinsi = null;
    target.tv_forget_psw = null;
    target.tv_account_code = null;
    target.tv_account_psw_login = null;
    target.rl_psw_login = null;
    target.actionbar = null;

    ((CompoundButton) viewCbPsw).setOnCheckedChangeListener(null);
    // The cast mirrors the one in the constructor; setting the listener to null removes it, so the
    // view no longer holds the anonymous listener that captured the activity.
    viewCbPsw = null;
    viewCbAgreement.setOnClickListener(null);
    viewCbAgreement = null;
    viewTvFuwu.setOnClickListener(null);
    viewTvFuwu = null;
    viewTvYinsi.setOnClickListener(null);
    viewTvYinsi = null;
    viewTvForgetPsw.setOnClickListener(null);
    viewTvForgetPsw = null;
    viewTvAccountCode.setOnClickListener(null);
    viewTvAccountCode = null;
    viewTvAccountPswLogin.setOnClickListener(null);
    viewTvAccountPswLogin = null;
  }
}
