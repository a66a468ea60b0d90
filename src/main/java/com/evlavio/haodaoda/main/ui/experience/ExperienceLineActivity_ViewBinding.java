/*
 * Connects ExperienceLineActivity to its layout. The constructor looks up the indicator and the
 * pager, stores them in the activity's fields, and wires the back button and the ranking text to
 * onClickViewed through debouncing listeners. unbind reverses this once, clearing the fields and
 * listeners so the views are no longer referenced.
 */
package com.evlavio.haodaoda.main.ui.experience;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.haodaoda.common.widget.NoScrollViewPager;
import com.evlavio.haodaoda.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ExperienceLineActivity_ViewBinding implements Unbinder {
  private ExperienceLineActivity target;

  private View view2131296488;

  private View view2131296672;

  @UiThread
  public ExperienceLineActivity_ViewBinding(ExperienceLineActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceLineActivity_ViewBinding(final ExperienceLineActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted description appears in
    // the error message.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mVp_home = Utils.findRequiredViewAsType(source, R.id.mVp_home, "field 'mVp_home'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.im_actionbar_left, "method 'onClickViewed'");
    // The clicked view is kept so unbind can remove its listener.
    view2131296488 = view;
    // The debouncing listener ignores rapid repeat taps before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ranking, "method 'onClickViewed'");
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExperienceLineActivity target = this.target;
    // A second unbind fails at once; target is nulled right after, so this check catches any
    // repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mVp_home = null;

    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
  }
}
