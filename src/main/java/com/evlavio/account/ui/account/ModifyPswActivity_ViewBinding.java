/*
 * Wires ModifyPswActivity to its layout. The three password inputs are looked up and stored in the
 * activity's fields. The three visibility checkboxes get checked-change listeners that forward to
 * onCheckedChange, and the submit and reset links get click listeners that forward to
 * onClickViewed. Every lookup uses findRequiredView, so a layout missing any of these ids fails
 * while the binding is built rather than later. unbind undoes this in the same grouping and may
 * run only once, since a second call throws because target is already null.
 */
package com.evlavio.account.ui.account;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;
import com.evlavio.haodaoda.common.widget.AutoClearNoZeroEditText;

public class ModifyPswActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private ModifyPswActivity target;

  /**
   * The five views that carry listeners are kept only so unbind can detach them; none of them is
   * stored in an activity field.
   */
  private View oldPswCheckView;

  private View pswCheckView;

  private View rePswCheckView;

  private View accountCodeView;

  private View resetPswView;

  public ModifyPswActivity_ViewBinding(ModifyPswActivity target) {
    // The search root defaults to the window's decor view, which covers the activity's full
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPswActivity_ViewBinding(final ModifyPswActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its class, naming the field in the
    // error when either step fails.
    target.ed_old_psw = Utils.findRequiredViewAsType(source, R.id.ed_old_psw, "field 'ed_old_psw'", AutoClearNoZeroEditText.class);
    target.ed_psw = Utils.findRequiredViewAsType(source, R.id.ed_psw, "field 'ed_psw'", AutoClearNoZeroEditText.class);
    target.ed_commit_psw = Utils.findRequiredViewAsType(source, R.id.ed_commit_psw, "field 'ed_commit_psw'", AutoClearNoZeroEditText.class);
    // Checkboxes are fetched as plain View and cast to CompoundButton only to attach the listener.
    view = Utils.findRequiredView(source, R.id.cb_old_psw, "method 'onCheckedChange'");
    oldPswCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Checked changes pass straight through without debouncing, so every toggle reaches the
        // activity.
        target.onCheckedChange(button, isChecked);
      }
    });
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
    // Unlike the checkbox toggles, clicks go through DebouncingOnClickListener, so a rapid second
    // tap is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_psw, "method 'onClickViewed'");
    resetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call fails at the check above instead of touching
    // half-released fields.
    this.target = null;

    // Field references are dropped so the activity no longer points at views after unbinding.
    target.ed_old_psw = null;
    target.ed_psw = null;
    target.ed_commit_psw = null;

    ((CompoundButton) oldPswCheckView).setOnCheckedChangeListener(null);
    oldPswCheckView = null;
    ((CompoundButton) pswCheckView).setOnCheckedChangeListener(null);
    pswCheckView = null;
    ((CompoundButton) rePswCheckView).setOnCheckedChangeListener(null);
    rePswCheckView = null;
    accountCodeView.setOnClickListener(null);
    accountCodeView = null;
    resetPswView.setOnClickListener(null);
    resetPswView = null;

    // The base binding's unbind runs last, after this class has released its own views and
    // listeners.
    super.unbind();
  }
}
