/*
 * Wires RestPswActivity to its layout. Five inputs and the send button are looked up and stored in
 * the activity's fields. The send and submit views get debounced click listeners that call
 * onClickViewed, and the two visibility checkboxes get checked-change listeners that call
 * onCheckedChange. Each lookup is required, so a missing or wrongly typed view fails while the
 * binding is built. unbind nulls the fields, detaches all four listeners and then releases the
 * base class's bindings, and it can run only once.
 */
package com.evlavio.account.ui.account;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;
import com.evlavio.haodaoda.common.widget.AutoClearNoZeroEditText;

public class RestPswActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  /**
   * Non-null from construction until unbind.
   */
  private RestPswActivity target;

  /**
   * Kept so unbind can remove the listeners; tv_account_code and the two checkboxes have no
   * activity field of their own.
   */
  private View sendCodeView;

  private View pswCheckView;

  private View rePswCheckView;

  private View accountCodeView;

  public RestPswActivity_ViewBinding(RestPswActivity target) {
    // With only the activity given, its window's decor view is used as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public RestPswActivity_ViewBinding(final RestPswActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ed_login_phone = Utils.findRequiredViewAsType(source, R.id.ed_login_phone, "field 'ed_login_phone'", AutoClearNoZeroEditText.class);
    target.ed_psw_code = Utils.findRequiredViewAsType(source, R.id.ed_psw_code, "field 'ed_psw_code'", AutoClearNoZeroEditText.class);
    // The send button is both a field and a click target, so one lookup serves both: the View gets
    // the listener and the cast reference goes into the field.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onClickViewed'");
    target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same onClickViewed serves both clickable views, and the activity tells them apart by
        // id.
        target.onClickViewed(v);
      }
    });
    target.ed_psw = Utils.findRequiredViewAsType(source, R.id.ed_psw, "field 'ed_psw'", AutoClearNoZeroEditText.class);
    target.ed_commit_psw = Utils.findRequiredViewAsType(source, R.id.ed_commit_psw, "field 'ed_commit_psw'", AutoClearNoZeroEditText.class);
    // Checkbox listeners are attached after the cast to CompoundButton and, unlike the click
    // listeners, are not debounced.
    view = Utils.findRequiredView(source, R.id.cb_psw, "method 'onCheckedChange'");
    pswCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChange(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_re_psw, "method 'onCheckedChange'");
    rePswCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChange(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_code, "method 'onClickViewed'");
    accountCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
  }

  @Override
  public void unbind() {
    RestPswActivity target = this.target;
    // A second call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_login_phone = null;
    target.ed_psw_code = null;
    // The activity's handler checks this field, so countdown ticks that arrive afterwards no
    // longer change the view.
    target.tv_send_code = null;
    target.ed_psw = null;
    target.ed_commit_psw = null;

    // Listeners are removed before the references are dropped, since the listener objects hold the
    // activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    ((CompoundButton) pswCheckView).setOnCheckedChangeListener(null);
    pswCheckView = null;
    ((CompoundButton) rePswCheckView).setOnCheckedChangeListener(null);
    rePswCheckView = null;
    accountCodeView.setOnClickListener(null);
    accountCodeView = null;

    // The base bindings are released after this class's own.
    super.unbind();
  }
}
