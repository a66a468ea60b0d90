/*
 * Binds CodeActivity's annotated fields to views found by id and routes clicks on the resend and
 * login views to onClickView through debouncing listeners. The resend and login views are also
 * kept here so unbind can detach their listeners after nulling the activity's fields.
 */
package com.evlavio.haodaoda.login.ui.code;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.haodaoda.common.widget.ActionBar;
import com.evlavio.haodaoda.common.widget.verify.VerifyCodeView;
import com.evlavio.haodaoda.login.R;

public class CodeActivity_ViewBinding implements Unbinder {
  private CodeActivity target;

  private View viewResend;

  private View viewLogin;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content.
   */
  public CodeActivity_ViewBinding(CodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodeActivity_ViewBinding(final CodeActivity target, View source) {
    this.target = target;

    View view;
    target.myViewVerifyCode = Utils.findRequiredViewAsType(source, R.id.myViewVerifyCode, "field 'myViewVerifyCode'", VerifyCodeView.class);
    target.tv_account_phone = Utils.findRequiredViewAsType(source, R.id.tv_account_phone, "field 'tv_account_phone'", TextView.class);
    // The view is found and cast in separate steps so the plain View can be kept for attaching and
    // later removing the click listener.
    view = Utils.findRequiredView(source, R.id.tv_account_resend, "field 'tv_account_resend' and method 'onClickView'");
    target.tv_account_resend = Utils.castView(view, R.id.tv_account_resend, "field 'tv_account_resend'", TextView.class);
    viewResend = view;
    // DebouncingOnClickListener drops repeat clicks that arrive within the same frame, so a quick
    // double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_login, "field 'tv_account_login' and method 'onClickView'");
    target.tv_account_login = Utils.castView(view, R.id.tv_account_login, "field 'tv_account_login'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBar.class);
  }

  @Override
  public void unbind() {
    CodeActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myViewVerifyCode = null;
    target.tv_account_phone = null;
    target.tv_account_resend = null;
    target.tv_account_login = null;
    target.actionbar = null;

    // Detaching the listeners stops the views from calling into the released activity.
    viewResend.setOnClickListener(null);
    viewResend = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
