/*
 * Wires HomeActivity's two view fields from a view tree and clears them again.
 */
package com.evlavio.haodaoda.main.ui.home;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavio.haodaoda.common.widget.NoScrollViewPager;
import com.evlavio.haodaoda.main.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each id is looked up in source and cast to the field's type.
    target.mainTab = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'mainTab'", RadioGroup.class);
    target.mVp_home = Utils.findRequiredViewAsType(source, R.id.mVp_home, "field 'mVp_home'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // unbind works once; a second call throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTab = null;
    target.mVp_home = null;
  }
}
