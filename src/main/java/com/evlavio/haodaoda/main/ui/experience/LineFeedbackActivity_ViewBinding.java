/*
 * Connects LineFeedbackActivity to its layout. The constructor fills the activity's EditText and
 * RadioGroup fields from the given root view and sends taps on the commit button to
 * onClickViewed(). unbind() undoes all of it. Base-class bindings are set up first and released
 * last.
 */
package com.evlavio.haodaoda.main.ui.experience;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;
import com.evlavio.haodaoda.main.R;

public class LineFeedbackActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private LineFeedbackActivity target;

  private View tvCommitView;

  public LineFeedbackActivity_ViewBinding(LineFeedbackActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LineFeedbackActivity_ViewBinding(final LineFeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ed_feedback_content = Utils.findRequiredViewAsType(source, R.id.ed_feedback_content, "field 'ed_feedback_content'", EditText.class);
    target.rgs = Utils.findRequiredViewAsType(source, R.id.rgs, "field 'rgs'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClickViewed'");
    tvCommitView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed();
      }
    });
  }

  @Override
  public void unbind() {
    LineFeedbackActivity target = this.target;
    // A second unbind() fails at once instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_feedback_content = null;
    target.rgs = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;

    super.unbind();
  }
}
