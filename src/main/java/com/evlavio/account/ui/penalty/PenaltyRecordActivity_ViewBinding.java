/*
 * Binds the views of PenaltyRecordActivity's layout to its fields. The constructor looks up the
 * indicator, the list and the empty-state text in the given root view, and fails if any of them is
 * missing or has the wrong type. unbind clears these fields before passing control to the base
 * binding.
 */
package com.evlavio.account.ui.penalty;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PenaltyRecordActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private PenaltyRecordActivity target;

  public PenaltyRecordActivity_ViewBinding(PenaltyRecordActivity target) {
    // With no root view given, the search runs in the activity window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PenaltyRecordActivity_ViewBinding(PenaltyRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    PenaltyRecordActivity target = this.target;
    // A second unbind fails here, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.recycler = null;
    target.tv_no_data = null;

    super.unbind();
  }
}
