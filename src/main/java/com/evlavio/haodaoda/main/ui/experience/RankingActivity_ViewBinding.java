/*
 * Connects a RankingActivity to its views. The two-argument constructor looks up the list and
 * title views in the source view and assigns them to the activity's fields. It also attaches
 * debounced click handlers to the action-bar-left area and the add-line text, and both handlers
 * call the activity's onClickViewed. The one-argument constructor uses the window's decor view as
 * the source, so it needs the content view to be set already. unbind later detaches the fields and
 * listeners.
 */
package com.evlavio.haodaoda.main.ui.experience;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavio.haodaoda.main.R;

public class RankingActivity_ViewBinding implements Unbinder {
  private RankingActivity target;

  private View view1044;

  private View view1184;

  public RankingActivity_ViewBinding(RankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankingActivity_ViewBinding(final RankingActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The local view is reused for each clickable view, and each one is kept in its own field so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_actionbar_left, "method 'onClickViewed'");
    view1044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_line, "method 'onClickViewed'");
    view1184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
  }

  @Override
  public void unbind() {
    RankingActivity target = this.target;
    // A binding can be cleared only once: target is nulled next, so a second unbind call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tv_title = null;

    view1044.setOnClickListener(null);
    view1044 = null;
    view1184.setOnClickListener(null);
    view1184 = null;
  }
}
