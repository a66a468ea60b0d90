/*
 * Binds ExperienceLineForUserActivity's list and empty-state text after the base action-bar
 * binding has run, and on unbind clears them before handing back to the base class.
 */
package com.evlavio.haodaoda.main.ui.experience;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;
import com.evlavio.haodaoda.main.R;

public class ExperienceLineForUserActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private ExperienceLineForUserActivity target;

  @UiThread
  public ExperienceLineForUserActivity_ViewBinding(ExperienceLineForUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceLineForUserActivity_ViewBinding(ExperienceLineForUserActivity target,
      View source) {
    // The base binding runs first, so the action-bar views are set before this class's own.
    super(target, source);

    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    ExperienceLineForUserActivity target = this.target;
    // Fails if unbind has already run for this target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tv_no_data = null;

    // The base unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
