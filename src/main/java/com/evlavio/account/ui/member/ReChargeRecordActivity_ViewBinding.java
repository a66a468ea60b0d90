/*
 * Connects ReChargeRecordActivity to its layout: the tab indicator, list, refresh container and
 * empty-state text are looked up by id in the constructor and set to null again in unbind.
 */
package com.evlavio.account.ui.member;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ReChargeRecordActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private ReChargeRecordActivity target;

  /**
   * Uses the window's decor view as the root to search for the views.
   */
  public ReChargeRecordActivity_ViewBinding(ReChargeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReChargeRecordActivity_ViewBinding(ReChargeRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the layout has no view with that id or
    // the view has another type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    ReChargeRecordActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.tv_no_data = null;

    // The base binding is released last, after this screen's own fields.
    super.unbind();
  }
}
