/*
 * Binds QueryStationActivity's edit box and result list into its fields and sends search-button
 * taps to onClickViewed, on top of the action-bar bindings made by the parent class. unbind clears
 * these and then defers to the parent.
 */
package com.evlavio.haodaoda.main.ui.account;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;
import com.evlavio.haodaoda.common.widget.AutoClearNoZeroEditText;
import com.evlavio.haodaoda.main.R;

public class QueryStationActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private QueryStationActivity target;

  private View view3356;

  @UiThread
  public QueryStationActivity_ViewBinding(QueryStationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryStationActivity_ViewBinding(final QueryStationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if an id is missing or of the wrong type, so the layout must contain both
    // views and the search button.
    target.view_edit_address = Utils.findRequiredViewAsType(source, R.id.view_edit_address, "field 'view_edit_address'", AutoClearNoZeroEditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_name, "method 'onClickViewed'");
    view3356 = view;
    // Quick repeat taps are debounced, so one tap sends at most one even_station event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed();
      }
    });
  }

  @Override
  public void unbind() {
    QueryStationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_edit_address = null;
    target.recycler = null;

    // The listener is detached before super.unbind, so the parent's cleanup runs last.
    view3356.setOnClickListener(null);
    view3356 = null;

    super.unbind();
  }
}
