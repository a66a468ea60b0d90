/*
 * Connects RecommendCodeActivity to its layout. It sets each view field by id, and routes taps on
 * the pay button, the code check button and the agreement link to onClickViewed through debouncing
 * listeners. unbind clears the fields, detaches the three listeners and then releases the base
 * binding. The fields are kept so unbind can reach the same views that were wired here.
 */
package com.evlavio.account.ui.member;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;

public class RecommendCodeActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private RecommendCodeActivity target;

  /**
   * Pay button, held so unbind can detach its listener.
   */
  private View view32a0;

  /**
   * Agreement link, held only so unbind can detach its listener.
   */
  private View view3315;

  /**
   * Code check button, held so unbind can detach its listener.
   */
  private View view3222;

  /**
   * Uses the window's decor view as the root to search for the views.
   */
  public RecommendCodeActivity_ViewBinding(RecommendCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendCodeActivity_ViewBinding(final RecommendCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the layout has no view with that id or
    // the view has another type.
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    target.tv_now_fee = Utils.findRequiredViewAsType(source, R.id.tv_now_fee, "field 'tv_now_fee'", TextView.class);
    target.tv_now_fee_unit = Utils.findRequiredViewAsType(source, R.id.tv_now_fee_unit, "field 'tv_now_fee_unit'", TextView.class);
    target.tv_yuan_fee = Utils.findRequiredViewAsType(source, R.id.tv_yuan_fee, "field 'tv_yuan_fee'", TextView.class);
    // The pay button is both a field and a click target, so it is looked up once and cast for the
    // field.
    view32a0 = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClickViewed'");
    target.tv_pay = Utils.castView(view32a0, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // which limits repeated order requests.
    view32a0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.ed_recommend_code = Utils.findRequiredViewAsType(source, R.id.ed_recommend_code, "field 'ed_recommend_code'", EditText.class);
    // The check button is also both a field and a click target, so it is found once and cast.
    view3222 = Utils.findRequiredView(source, R.id.tv_code_auth, "field 'tv_code_auth' and method 'onClickViewed'");
    target.tv_code_auth = Utils.castView(view3222, R.id.tv_code_auth, "field 'tv_code_auth'", TextView.class);
    view3222.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.tv_recommend_text = Utils.findRequiredViewAsType(source, R.id.tv_recommend_text, "field 'tv_recommend_text'", TextView.class);
    // The agreement link is only a click target, so no activity field is set.
    view3315 = Utils.findRequiredView(source, R.id.tv_vip_xieyi, "method 'onClickViewed'");
    view3315.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendCodeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_root = null;
    target.tv_member_name = null;
    target.tv_now_fee = null;
    target.tv_now_fee_unit = null;
    target.tv_yuan_fee = null;
    target.tv_pay = null;
    target.ed_recommend_code = null;
    target.tv_code_auth = null;
    target.tv_recommend_text = null;

    // The listeners are removed so these views no longer refer to the activity.
    view32a0.setOnClickListener(null);
    view32a0 = null;
    view3222.setOnClickListener(null);
    view3222 = null;
    view3315.setOnClickListener(null);
    view3315 = null;

    // The base binding is released last, after this screen's own fields and listeners.
    super.unbind();
  }
}
