/*
 * Binds LineDetailsActivity's recycler field through ButterKnife after the base class binding has
 * run. unbind clears that field and then delegates to the base unbind.
 */
package com.evlavio.haodaoda.main.ui.navi;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;
import com.evlavio.haodaoda.main.R;

public class LineDetailsActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private LineDetailsActivity target;

  @UiThread
  public LineDetailsActivity_ViewBinding(LineDetailsActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineDetailsActivity_ViewBinding(LineDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id, and names the field in the message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LineDetailsActivity target = this.target;
    // A second unbind call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    super.unbind();
  }
}
