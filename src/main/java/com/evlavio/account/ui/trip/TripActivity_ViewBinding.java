/*
 * Connects TripActivity's two @BindView fields to the recycler and no-data views found in a root
 * view, and clears them again on unbind. The activity must call unbind at most once.
 */
package com.evlavio.account.ui.trip;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class TripActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private TripActivity target;

  public TripActivity_ViewBinding(TripActivity target) {
    // With no root view given, the activity window's decor view is used.
    this(target, target.getWindow().getDecorView());
  }

  public TripActivity_ViewBinding(TripActivity target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife throws if a view is missing or of the wrong type, and the quoted field name
    // appears in that error.
    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.swipeRecycler, "field 'swipeRecycler'", SwipeRecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    TripActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecycler = null;
    target.tv_no_data = null;

    super.unbind();
  }
}
