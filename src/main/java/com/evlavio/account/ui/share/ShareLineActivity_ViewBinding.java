/*
 * Binds ShareLineActivity's fields and click handlers on top of the base action-bar binding. Five
 * views are looked up by id in the given root and cast to their field types. The type selector and
 * the search button get debouncing listeners that call onClickViewed. unbind clears these fields
 * and listeners, then hands over to the base unbind.
 */
package com.evlavio.account.ui.share;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;
import com.evlavio.haodaoda.common.widget.AutoClearNoZeroEditText;

public class ShareLineActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private ShareLineActivity target;

  private View selectTypeView;

  private View searchCommitView;

  public ShareLineActivity_ViewBinding(ShareLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareLineActivity_ViewBinding(final ShareLineActivity target, View source) {
    // The superclass binding runs first, before any of this class's fields are set.
    super(target, source);

    this.target = target;

    View view;
    target.rl_popup = Utils.findRequiredViewAsType(source, R.id.rl_popup, "field 'rl_popup'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_select_type, "field 'cb_select_type' and method 'onClickViewed'");
    // This view is both a field and a click source, so it is looked up once and then cast;
    // castView fails if it is not a TextView.
    target.cb_select_type = Utils.castView(view, R.id.cb_select_type, "field 'cb_select_type'", TextView.class);
    selectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    target.view_edit_line_name = Utils.findRequiredViewAsType(source, R.id.view_edit_line_name, "field 'view_edit_line_name'", AutoClearNoZeroEditText.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_commit, "method 'onClickViewed'");
    searchCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its views can still be
    // nulled afterwards.
    ShareLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_popup = null;
    target.recycler = null;
    target.cb_select_type = null;
    target.view_edit_line_name = null;
    target.tv_no_data = null;

    selectTypeView.setOnClickListener(null);
    selectTypeView = null;
    searchCommitView.setOnClickListener(null);
    searchCommitView = null;

    // The base binding is released last, after this class has cleared its own references.
    super.unbind();
  }
}
