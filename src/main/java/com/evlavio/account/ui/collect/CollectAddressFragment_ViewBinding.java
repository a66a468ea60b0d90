/*
 * Binds CollectAddressFragment's indicator, swipe list and empty-state label from a root view.
 * Clicks on the add-address view go through a debouncing listener to the fragment's no-argument
 * onClickViewed. unbind reverses this once: it clears the fields and detaches the listener, and a
 * second call throws IllegalStateException.
 */
package com.evlavio.account.ui.collect;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CollectAddressFragment_ViewBinding implements Unbinder {
  private CollectAddressFragment target;

  private View view7de;

  public CollectAddressFragment_ViewBinding(final CollectAddressFragment target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.swipeRecycler, "field 'swipeRecycler'", SwipeRecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // The view is kept so unbind can detach its listener later; findRequiredView throws if the id
    // is not in the layout.
    view = Utils.findRequiredView(source, R.id.tv_add_collect_address, "method 'onClickViewed'");
    view7de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed();
      }
    });
  }

  @Override
  public void unbind() {
    CollectAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind call fails the "already
    // cleared" check.
    this.target = null;

    target.magicIndicator = null;
    target.swipeRecycler = null;
    target.tv_no_data = null;

    view7de.setOnClickListener(null);
    view7de = null;
  }
}
