/*
 * Binds ReportListActivity's three view fields to their views by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. Both constructors call
 * the base binding first, so inherited fields are bound as well. unbind nulls target before
 * clearing the fields, so a second call throws IllegalStateException.
 */
package com.evlavio.account.ui.report;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ReportListActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private ReportListActivity target;

  public ReportListActivity_ViewBinding(ReportListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportListActivity_ViewBinding(ReportListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // message names the field.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    ReportListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tv_no_data = null;
    target.magicIndicator = null;

    super.unbind();
  }
}
