package com.evlavio.account.ui.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evlavio.account.R;

/**
 * Connects the layout views and click handlers to IntegralFragment fields. unbind releases them
 * again.
 */
public class IntegralFragment_ViewBinding implements Unbinder {
  private IntegralFragment target;

  /**
   * Kept so unbind can detach the withdraw click listener.
   */
  private View view18af;

  private View view1898;

  public IntegralFragment_ViewBinding(final IntegralFragment target, View source) {
    this.target = target;

    View view;
    // A missing required view throws here, naming the field in the message.
    target.tv_point_num = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'tv_point_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tv_withdraw' and method 'onClickViewed'");
    target.tv_withdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
    view18af = view;
    // Debounced, so rapid repeat taps do not open several exchange dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptrl_list, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // The title view has no field. It is only wired to the shared click handler, which branches on
    // the view id.
    view = Utils.findRequiredView(source, R.id.title, "method 'onClickViewed'");
    view1898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralFragment target = this.target;
    // A second unbind call fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_point_num = null;
    target.tv_withdraw = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.tv_no_data = null;

    // Listeners are removed so the views stop holding a reference back to the fragment.
    view18af.setOnClickListener(null);
    view18af = null;
    view1898.setOnClickListener(null);
    view1898 = null;
  }
}
