/*
 * Connects ModifyPhoneActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view, stores it in the activity and attaches listeners that
 * call onClickViewed; unbind reverses all of that. unbind may run only once, because a second call
 * finds target already null and throws.
 */
package com.evlavio.account.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;
import com.evlavio.haodaoda.common.widget.AutoClearNoZeroEditText;

public class ModifyPhoneActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ModifyPhoneActivity target;

  /**
   * Views that carry listeners are kept so unbind can detach them.
   */
  private View sendCodeView;

  private View accountCodeView;

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_account_phone = Utils.findRequiredViewAsType(source, R.id.tv_account_phone, "field 'tv_account_phone'", TextView.class);
    target.ed_modify_phone = Utils.findRequiredViewAsType(source, R.id.ed_modify_phone, "field 'ed_modify_phone'", AutoClearNoZeroEditText.class);
    target.ed_modify_code = Utils.findRequiredViewAsType(source, R.id.ed_modify_code, "field 'ed_modify_code'", EditText.class);
    // tv_send_code is both a field and a click source, so it is found once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onClickViewed'");
    target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    sendCodeView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not send
    // two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    // tv_account_code has no field, only the click handler.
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
    ModifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_account_phone = null;
    target.ed_modify_phone = null;
    target.ed_modify_code = null;
    target.tv_send_code = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // listener classes.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    accountCodeView.setOnClickListener(null);
    accountCodeView = null;

    super.unbind();
  }
}
