/*
 * Binds the activity's three view fields from a root view and clears them again on unbind. Each
 * lookup goes through ButterKnife's findRequiredViewAsType, whose message names the field if the
 * view is missing or has the wrong type. The one-argument constructor binds against the window's
 * decor view.
 */
package com.evlavio.haodaoda.message.ui.list;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;
import com.evlavio.haodaoda.message.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MessageListActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
    private MessageListActivity target;

    public MessageListActivity_ViewBinding(MessageListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
        super(target, source);
        this.target = target;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptrl_list, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.swipeRecycler, "field 'swipeRecycler'", SwipeRecyclerView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields makes any second unbind call hit the exception
        // above.
        this.target = null;
        target.refreshLayout = null;
        target.swipeRecycler = null;
        target.tv_no_data = null;
        super.unbind();
    }
}
