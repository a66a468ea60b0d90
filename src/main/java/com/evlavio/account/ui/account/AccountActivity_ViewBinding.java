/*
 * Binds AccountActivity's five views and routes taps on five ids to its single click handler. The
 * constructor looks up each view and keeps every clickable one in clickViews, so unbind can detach
 * the listeners; unbind then nulls the fields, clears the listeners and hands on to the parent,
 * and a second call throws.
 */
package com.evlavio.account.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;

/**
 * Wires AccountActivity's fields and its one click handler to views in its layout; unbind() undoes
 * it.
 */
public class AccountActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  /**
   * This order fixes the order of clickViews, and clickViews is sized from CLICKS.length, so
   * adding an id here grows both together.
   */
  private static final int[] CLICKS = {R.id.tv_save, R.id.view_mobile, R.id.view_psw, R.id.tv_wechart, R.id.tv_account_close};

  private AccountActivity target;

  private final View[] clickViews = new View[CLICKS.length];

  public AccountActivity_ViewBinding(AccountActivity target) {
    // With only the activity given, its window's decor view is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    // The parent binding runs first, so its views are bound before this class's.
    super(target, source);
    this.target = target;

    target.et_nick_name = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'et_nick_name'", EditText.class);
    target.rb_man = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rb_man'", RadioButton.class);
    target.rb_woman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rb_woman'", RadioButton.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_wechart = Utils.findRequiredViewAsType(source, R.id.tv_wechart, "field 'tv_wechart'", TextView.class);
    for (int i = 0; i < CLICKS.length; i++) {
      // Fails if any id in CLICKS is missing from the layout.
      View view = Utils.findRequiredView(source, CLICKS[i], "method 'onClickViewed'");
      clickViews[i] = view;
      // Taps go through a debouncing listener, which ignores a tap arriving too close after the
      // previous one.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickViewed(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    // This guard makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_nick_name = null;
    target.rb_man = null;
    target.rb_woman = null;
    target.tv_mobile = null;
    target.tv_wechart = null;
    for (int i = 0; i < clickViews.length; i++) {
      // Clearing each listener drops the reference to the activity that the listener holds.
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
    // The parent unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
