/*
 * Fills ExecuteFragment's four view fields by looking up their ids in the inflated layout, and
 * clears them on unbind. findRequiredViewAsType throws if a view is missing or has the wrong type,
 * so the layout must contain all four ids.
 */
package com.evlavio.account.ui.task;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evlavio.account.R;
import com.evlavio.haodaoda.common.widget.AutoClearNoZeroEditText;

public class ExecuteFragment_ViewBinding implements Unbinder {
  private ExecuteFragment target;

  public ExecuteFragment_ViewBinding(ExecuteFragment target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.view_edit_message, "field 'editText'", AutoClearNoZeroEditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    ExecuteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind throws IllegalStateException instead
    // of running again.
    this.target = null;

    target.editText = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.tv_no_data = null;
  }
}
