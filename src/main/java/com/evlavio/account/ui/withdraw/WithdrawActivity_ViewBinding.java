/*
 * Wires WithdrawActivity's annotated fields and click handler to views. The constructor looks up
 * each view in the given root, fills the three fields and attaches debouncing click listeners to
 * the withdraw button and the back area, both routed to onClickViewed. unbind reverses this and
 * may be called only once.
 */
package com.evlavio.account.ui.withdraw;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.widget.AutoClearNoZeroEditText;

public class WithdrawActivity_ViewBinding implements Unbinder {
    private WithdrawActivity target;
    private View view8d4, view8d3;

    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // The one-argument form uses the window's decor view as the root, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with the quoted field description if the id is absent or
        // the view has another type.
        target.ed_withdraw_fee = Utils.findRequiredViewAsType(source, R.id.ed_withdraw_fee, "field 'ed_withdraw_fee'", AutoClearNoZeroEditText.class);
        target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view8d4 = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClickViewed'");
        // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, which
        // reduces repeated withdraw submissions.
        view8d4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view8d3 = Utils.findRequiredView(source, R.id.ll_actionbar_left, "method 'onClickViewed'");
        view8d3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawActivity target = this.target;
        // A second unbind throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ed_withdraw_fee = null;
        target.tv_balance = null;
        target.recycler = null;
        view8d4.setOnClickListener(null);
        view8d4 = null;
        view8d3.setOnClickListener(null);
        view8d3 = null;
    }
}
