/*
 * Binds CollectTrackFragment's swipe list, empty-state label and root layout from the given view;
 * no click listeners are attached here. unbind nulls the three fields once and throws
 * IllegalStateException on a repeat call.
 */
package com.evlavio.account.ui.collect;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CollectTrackFragment_ViewBinding implements Unbinder {
  private CollectTrackFragment target;

  public CollectTrackFragment_ViewBinding(CollectTrackFragment target, View source) {
    this.target = target;

    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.swipeRecycler, "field 'swipeRecycler'", SwipeRecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CollectTrackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails the check.
    this.target = null;

    target.swipeRecycler = null;
    target.tv_no_data = null;
    target.rl_root = null;
  }
}
