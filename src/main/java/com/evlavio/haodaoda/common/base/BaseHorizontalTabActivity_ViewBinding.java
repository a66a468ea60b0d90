/*
 * Binds and clears BaseHorizontalTabActivity's tabStrip and viewPager, chaining to the action-bar
 * binding for the parent's views. The one-argument constructor searches from the window's decor
 * view. findRequiredViewAsType fails if a view is missing or has the wrong type.
 */
package com.evlavio.haodaoda.common.base;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.widget.PagerSlidingTabStrip;

public class BaseHorizontalTabActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private BaseHorizontalTabActivity target;

  @UiThread
  public BaseHorizontalTabActivity_ViewBinding(BaseHorizontalTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseHorizontalTabActivity_ViewBinding(BaseHorizontalTabActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.pst_tab, "field 'tabStrip'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BaseHorizontalTabActivity target = this.target;
    // A second unbind throws, since target is nulled by the first; the fields are cleared before
    // the parent binding unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabStrip = null;
    target.viewPager = null;

    super.unbind();
  }
}
