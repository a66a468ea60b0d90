/*
 * Connects FindPswActivity's annotated fields and handlers to the views of its layout. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the target.
 * It also attaches click and checked-change listeners that call back into onClickViewed and
 * onCheckedChange. Views that carry listeners are kept in this class as well, so unbind can detach
 * them after clearing the target's fields; unbind may be called only once.
 */
package com.evlavio.haodaoda.login.ui.find;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.haodaoda.common.widget.ActionBar;
import com.evlavio.haodaoda.common.widget.AutoClearNoZeroEditText;
import com.evlavio.haodaoda.login.R;

public class FindPswActivity_ViewBinding implements Unbinder {
  private FindPswActivity target;

  private View viewSendCode;

  private View viewCbPsw;

  private View viewCbRePsw;

  private View viewAccountCode;

  /**
   * With only the activity given, the window's decor view is the search root, so every bound id
   * must be in the content set before binding.
   */
  public FindPswActivity_ViewBinding(FindPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindPswActivity_ViewBinding(final FindPswActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type, naming the
    // field, so a layout change fails at bind time rather than later.
    target.ed_login_phone = Utils.findRequiredViewAsType(source, R.id.ed_login_phone, "field 'ed_login_phone'", AutoClearNoZeroEditText.class);
    target.ed_psw_code = Utils.findRequiredViewAsType(source, R.id.ed_psw_code, "field 'ed_psw_code'", AutoClearNoZeroEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onClickViewed'");
    target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    // Kept here so unbind can remove the listener even though it nulls the target field first.
    viewSendCode = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    target.ed_psw = Utils.findRequiredViewAsType(source, R.id.ed_psw, "field 'ed_psw'", AutoClearNoZeroEditText.class);
    view = Utils.findRequiredView(source, R.id.cb_psw, "field 'cb_psw' and method 'onCheckedChange'");
    target.cb_psw = Utils.castView(view, R.id.cb_psw, "field 'cb_psw'", CheckBox.class);
    viewCbPsw = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChange(buttonView, isChecked);
      }
    });
    target.ed_commit_psw = Utils.findRequiredViewAsType(source, R.id.ed_commit_psw, "field 'ed_commit_psw'", AutoClearNoZeroEditText.class);
    view = Utils.findRequiredView(source, R.id.cb_re_psw, "field 'cb_re_psw' and method 'onCheckedChange'");
    target.cb_re_psw = Utils.castView(view, R.id.cb_re_psw, "field 'cb_re_psw'", CheckBox.class);
    viewCbRePsw = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_code, "field 'tv_account_code' and method 'onClickViewed'");
    target.tv_account_code = Utils.castView(view, R.id.tv_account_code, "field 'tv_account_code'", TextView.class);
    viewAccountCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBar.class);
  }

  @Override
  public void unbind() {
    FindPswActivity target = this.target;
    // A second unbind throws instead of touching state that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_login_phone = null;
    target.ed_psw_code = null;
    target.tv_send_code = null;
    target.ed_psw = null;
    target.cb_psw = null;
    target.ed_commit_psw = null;
    target.cb_re_psw = null;
    target.tv_account_code = null;
    target.actionbar = null;

    // Listeners are detached after the target's fields are nulled, which is why the views were
    // stored in this class's own fields.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    ((CompoundButton) viewCbPsw).setOnCheckedChangeListener(null);
    viewCbPsw = null;
    ((CompoundButton) viewCbRePsw).setOnCheckedChangeListener(null);
    viewCbRePsw = null;
    viewAccountCode.setOnClickListener(null);
    viewAccountCode = null;
  }
}
