/*
 * Connects LineRankingActivity to its layout: binds the RecyclerView field and sends taps on the
 * action-bar back area to onClickViewed(View); unbind() reverses both. It implements Unbinder
 * directly, so there are no base-class bindings to set up or release.
 */
package com.evlavio.haodaoda.main.ui.experience;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.haodaoda.main.R;

public class LineRankingActivity_ViewBinding implements Unbinder {
  private LineRankingActivity target;

  private View llActionbarLeftView;

  public LineRankingActivity_ViewBinding(LineRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LineRankingActivity_ViewBinding(final LineRankingActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_actionbar_left, "method 'onClickViewed'");
    llActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LineRankingActivity target = this.target;
    // A second unbind() fails at once instead of working on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    llActionbarLeftView.setOnClickListener(null);
    llActionbarLeftView = null;
  }
}
