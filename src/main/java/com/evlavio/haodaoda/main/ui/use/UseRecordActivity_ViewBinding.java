/*
 * Connects UseRecordActivity's recyclerView field to the R.id.recycler view and clears it again on
 * unbind, layered on the base action-bar bindings.
 */
package com.evlavio.haodaoda.main.ui.use;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;
import com.evlavio.haodaoda.main.R;

public class UseRecordActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private UseRecordActivity target;

  public UseRecordActivity_ViewBinding(UseRecordActivity target) {
    // Searches for the views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UseRecordActivity_ViewBinding(UseRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UseRecordActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
