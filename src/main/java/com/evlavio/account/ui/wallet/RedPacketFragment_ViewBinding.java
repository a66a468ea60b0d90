/*
 * Binds RedPacketFragment's six view fields from the inflated layout and routes debounced clicks
 * on the withdraw text to the no-argument onClickViewed. The constructor throws if a required view
 * is missing. unbind nulls the fields, removes the single click listener, and throws if it is
 * called a second time.
 */
package com.evlavio.account.ui.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evlavio.account.R;

public class RedPacketFragment_ViewBinding implements Unbinder {
  private RedPacketFragment target;

  private View view13df;

  public RedPacketFragment_ViewBinding(final RedPacketFragment target, View source) {
    this.target = target;

    View view;
    target.tv_redPacket_amount = Utils.findRequiredViewAsType(source, R.id.tv_redPacket_amount, "field 'tv_redPacket_amount'", TextView.class);
    // The withdraw view is found once, then cast into the field and also kept so that unbind can
    // remove its click listener.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tv_withdraw' and method 'onClickViewed'");
    target.tv_withdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
    view13df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target directly, so it keeps a reference to the fragment until
        // unbind removes it.
        target.onClickViewed();
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptrl_list, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.tv_withdraw_msg = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_msg, "field 'tv_withdraw_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    RedPacketFragment target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_redPacket_amount = null;
    target.tv_withdraw = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.tv_no_data = null;
    target.tv_withdraw_msg = null;

    // Removing the listener drops the anonymous listener's captured reference to the fragment.
    view13df.setOnClickListener(null);
    view13df = null;
  }
}
