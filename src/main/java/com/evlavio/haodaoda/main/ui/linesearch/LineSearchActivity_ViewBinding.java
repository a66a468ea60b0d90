/*
 * Connects LineSearchActivity to its layout with ButterKnife. The constructor finds the route-code
 * field and the commit view in the source view, and sends commit clicks through a debouncing
 * listener to onClickViewed. unbind undoes this and works only once: a second call finds target
 * null and throws.
 */
package com.evlavio.haodaoda.main.ui.linesearch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;
import com.evlavio.haodaoda.common.widget.AutoClearNoZeroEditText;
import com.evlavio.haodaoda.main.R;

public class LineSearchActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private LineSearchActivity target;

  private View tvCommitView;

  public LineSearchActivity_ViewBinding(LineSearchActivity target) {
    // With no source view given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LineSearchActivity_ViewBinding(final LineSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ed_line_code = Utils.findRequiredViewAsType(source, R.id.ed_line_code, "field 'ed_line_code'", AutoClearNoZeroEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClickViewed'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LineSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_line_code = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;

    super.unbind();
  }
}
