/*
 * Connects PayMemberActivity to its layout. It looks up the recycler and the phone field by id and
 * routes taps on the pay button to onClickViewed through a debouncing listener; unbind undoes all
 * of it.
 */
package com.evlavio.account.ui.member;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;

public class PayMemberActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private PayMemberActivity target;

  private View view32a0;

  /**
   * Uses the window's decor view as the root to search for the views.
   */
  public PayMemberActivity_ViewBinding(PayMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayMemberActivity_ViewBinding(final PayMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ed_pay_phone = Utils.findRequiredViewAsType(source, R.id.ed_pay_phone, "field 'ed_pay_phone'", EditText.class);
    // The pay button is only a click target, so it is kept in view32a0 for unbind rather than
    // stored on the activity.
    view32a0 = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClickViewed'");
    view32a0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayMemberActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.ed_pay_phone = null;

    // The listener is removed so the button no longer refers to the activity.
    view32a0.setOnClickListener(null);
    view32a0 = null;

    super.unbind();
  }
}
