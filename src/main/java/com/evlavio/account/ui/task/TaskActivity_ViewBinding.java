/*
 * Binds TaskActivity's indicator and pager fields after the base action-bar binding has bound its
 * own views. The one-argument constructor searches from the window's decor view. unbind clears
 * these two fields, throws IllegalStateException if called twice, and calls the base unbind last,
 * reversing the constructor's order.
 */
package com.evlavio.account.ui.task;

import android.view.View;

import butterknife.internal.Utils;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity_ViewBinding;
import com.evlavio.haodaoda.common.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaskActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private TaskActivity target;

  public TaskActivity_ViewBinding(TaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskActivity_ViewBinding(TaskActivity target, View source) {
    super(target, source);

    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    TaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;

    super.unbind();
  }
}
