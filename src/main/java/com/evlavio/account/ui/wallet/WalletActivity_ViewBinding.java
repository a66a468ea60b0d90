/*
 * Wires a WalletActivity's magic indicator and view pager fields to views found under a root view,
 * and routes clicks on the left action-bar view to the activity's onClickViewed. The constructor
 * does all lookups and listener setup. unbind reverses it by nulling the fields and removing the
 * listener, and can run only once per binding.
 */
package com.evlavio.account.ui.wallet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View view2a70;

  /**
   * With only the activity given, the views are searched under the window's decor view, so the
   * activity's content view must already be set before this runs.
   */
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_actionbar_left, "method 'onClickViewed'");
    view2a70 = view;
    // DebouncingOnClickListener drops a tap that follows too closely after another, so quick
    // double taps call onClickViewed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed();
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;

    view2a70.setOnClickListener(null);
    view2a70 = null;
  }
}
