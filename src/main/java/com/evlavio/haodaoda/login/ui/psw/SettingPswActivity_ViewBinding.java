/*
 * Connects SettingPswActivity's annotated fields and handlers to the views under a given root. The
 * constructor fills each field, wires both check boxes to onCheckedChanged and the text view to
 * onClickViewed, and keeps those three views. That lets unbind detach their listeners later.
 * unbind clears every field and listener, and it may run only once per instance.
 */
package com.evlavio.haodaoda.login.ui.psw;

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

public class SettingPswActivity_ViewBinding implements Unbinder {
  private SettingPswActivity target;

  private View cbPswCheckView;
  private View cbRePswCheckView;
  private View tvAccountCodeClickView;

  public SettingPswActivity_ViewBinding(SettingPswActivity target) {
    // When only the activity is given, the window's decor view is the root that all lookups
    // search.
    this(target, target.getWindow().getDecorView());
  }

  public SettingPswActivity_ViewBinding(final SettingPswActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the layout has no view with that id, or if the view has another type,
    // so the layout and these fields must stay in step.
    target.ed_psw = Utils.findRequiredViewAsType(source, R.id.ed_psw, "field 'ed_psw'", AutoClearNoZeroEditText.class);
    target.ed_commit_psw = Utils.findRequiredViewAsType(source, R.id.ed_commit_psw, "field 'ed_commit_psw'", AutoClearNoZeroEditText.class);
    view = Utils.findRequiredView(source, R.id.cb_psw, "field 'cb_psw' and method 'onCheckedChanged'");
    target.cb_psw = Utils.castView(view, R.id.cb_psw, "field 'cb_psw'", CheckBox.class);
    // The view is kept here so unbind can remove its listener after the activity field is nulled.
    cbPswCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_re_psw, "field 'cb_re_psw' and method 'onCheckedChanged'");
    target.cb_re_psw = Utils.castView(view, R.id.cb_re_psw, "field 'cb_re_psw'", CheckBox.class);
    cbRePswCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_code, "field 'tv_account_code' and method 'onClickViewed'");
    target.tv_account_code = Utils.castView(view, R.id.tv_account_code, "field 'tv_account_code'", TextView.class);
    tvAccountCodeClickView = view;
    // A debouncing listener is used so that rapid repeated taps do not each reach onClickViewed
    // and submit the password more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBar.class);
  }

  @Override
  public void unbind() {
    SettingPswActivity target = this.target;
    // Clearing target first means a second call reaches this check and throws, instead of touching
    // views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_psw = null;
    target.ed_commit_psw = null;
    target.cb_psw = null;
    target.cb_re_psw = null;
    target.tv_account_code = null;
    target.actionbar = null;

    ((CompoundButton) cbPswCheckView).setOnCheckedChangeListener(null);
    cbPswCheckView = null;
    ((CompoundButton) cbRePswCheckView).setOnCheckedChangeListener(null);
    cbRePswCheckView = null;
    tvAccountCodeClickView.setOnClickListener(null);
    tvAccountCodeClickView = null;
  }
}
