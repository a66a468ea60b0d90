/*
 * Binds AddReportActivity's view fields by id from the given root and wires the location row and
 * the submit button to onClickViewed through debouncing listeners. The single-argument constructor
 * uses the window's decor view as the root. unbind clears the target reference, nulls every bound
 * field and removes both listeners before the base class unbinds; a second call throws.
 */
package com.evlavio.account.ui.report;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;

public class AddReportActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private AddReportActivity target;

  /**
   * Kept only so unbind can remove the click listener from the location row.
   */
  private View viewSelectLocation;

  private View viewCommit;

  public AddReportActivity_ViewBinding(AddReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddReportActivity_ViewBinding(final AddReportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_forbid_title = Utils.findRequiredViewAsType(source, R.id.tv_forbid_title, "field 'tv_forbid_title'", TextView.class);
    // The location row is both a field and a click target, so it is looked up once as a plain
    // view, then cast into the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_select_location, "field 'tv_select_location' and method 'onClickViewed'");
    target.tv_select_location = Utils.castView(view, R.id.tv_select_location, "field 'tv_select_location'", TextView.class);
    viewSelectLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ed_desc = Utils.findRequiredViewAsType(source, R.id.ed_desc, "field 'ed_desc'", EditText.class);
    target.tv_image_title = Utils.findRequiredViewAsType(source, R.id.tv_image_title, "field 'tv_image_title'", TextView.class);
    target.ll_popup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'll_popup'", RelativeLayout.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    // The submit button is only a click target, with no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClickViewed'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddReportActivity target = this.target;
    // A null target means unbind already ran, and a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_forbid_title = null;
    target.tv_select_location = null;
    target.recycler = null;
    target.ed_desc = null;
    target.tv_image_title = null;
    target.ll_popup = null;
    target.ed_phone = null;

    // Listeners are removed so the views no longer call back into the released activity.
    viewSelectLocation.setOnClickListener(null);
    viewSelectLocation = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    super.unbind();
  }
}
