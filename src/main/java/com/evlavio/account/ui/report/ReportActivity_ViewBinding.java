/*
 * Binds ReportActivity's two grid fields by id from the given root and sends taps on the rule link
 * to onClickViewed through a debouncing listener. unbind nulls the target, both grids and the
 * link's listener before the base class unbinds, and throws if called a second time.
 */
package com.evlavio.account.ui.report;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;
import com.evlavio.haodaoda.common.widget.NoScrollGridView;

public class ReportActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private ReportActivity target;

  /**
   * Kept only so unbind can detach the rule link's listener.
   */
  private View viewFeedBackRule;

  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
    target.gridView2 = Utils.findRequiredViewAsType(source, R.id.gridView2, "field 'gridView2'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_feedBack_rule, "method 'onClickViewed'");
    viewFeedBackRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onClickViewed takes no arguments, so the clicked view is not passed on.
        target.onClickViewed();
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.gridView2 = null;

    viewFeedBackRule.setOnClickListener(null);
    viewFeedBackRule = null;

    super.unbind();
  }
}
